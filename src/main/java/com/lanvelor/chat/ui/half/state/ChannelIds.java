/*
 * Holds three volatile channel-id strings. ChatEventHub sets them when a channel is joined and
 * clears them when it is exited. An empty string means none.
 */
package com.lanvelor.chat.ui.half.state;

/**
 * 频道退出或进入时均通过通知更新
 */
public class ChannelIds {

    /**
     * 当前所在的对伍临时频道id
     */
    public static volatile String duiwuTempChannelId = "";

    /**
     * 当前所在的对伍频道id
     */
    public static volatile String duiwuChannelId = "";

    /**
     * 当前所在的世界频道id
     */
    public static volatile String shijieChannelId = "";


    public static void clearChannelIds() {
        duiwuChannelId = "";
        duiwuTempChannelId = "";
        shijieChannelId = "";
    }
}
