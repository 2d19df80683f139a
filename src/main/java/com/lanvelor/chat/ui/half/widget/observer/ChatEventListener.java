/*
 * Callback interface for ChatEventHub listeners. Each method receives the SDK event object
 * unchanged from the matching forwarder, and onChannelInvoke runs after ChannelIds has been
 * updated for joins and exits. Null entries are never called, but an implementation added twice
 * receives every event twice.
 */
package com.lanvelor.chat.ui.half.widget.observer;

import com.lanvelor.chat.lib.sdk.channel.entity.ChannelChange;
import com.lanvelor.chat.lib.sdk.channel.entity.ChannelInvoke;
import com.lanvelor.chat.lib.sdk.msg.entity.MsgChange;
import com.lanvelor.chat.lib.sdk.notice.entity.NoticeChange;
import com.lanvelor.chat.lib.sdk.recent.entity.RecentChange;

public interface ChatEventListener {

    /**
     * 消息改变
     *
     * @param arg
     */
    void onMsgChange(MsgChange arg);

    /**
     * 最近改变
     *
     * @param arg
     */
    void onRecentChange(RecentChange arg);

    /**
     * 频道改变
     *
     * @param arg
     */
    void onChannelChange(ChannelChange arg);

    /**
     * 频道调用
     *
     * @param arg
     */
    void onChannelInvoke(ChannelInvoke arg);

    /**
     * 通知改变
     *
     * @param arg
     */
    void onNoticeChange(NoticeChange arg);
}
