/*
 * A Runnable that deletes one channel's CHANNEL-type messages older than a given number of days,
 * using the SDK's message manager.
 */
package com.lanvelor.chat.ui.half;

import com.lanvelor.chat.lib.sdk.FNChat;
import com.lanvelor.chat.lib.sdk.msg.MsgManager;
import com.lanvelor.chat.lib.sdk.msg.entity.ChatType;

class ClearHistoryTask implements Runnable {
    final ChatUIImpl chatUI;
    private final String channelId;
    private final int days;

    ClearHistoryTask(ChatUIImpl chatUI, String channelId, int days) {
        this.chatUI = chatUI;
        this.channelId = channelId;
        this.days = days;
    }

    public void run() {
        MsgManager msgManager = FNChat.get(MsgManager.class);
        // The 24L literal makes the product long before it is multiplied. In int arithmetic, 25
        // days would already overflow. For example, days = 7 subtracts 604,800,000 ms from now.
        long before = System.currentTimeMillis() - days * 24L * 3600 * 1000;// 相对当前时间前days天
        msgManager.deleteMsgsBeforeTime(channelId, ChatType.CHANNEL, before);
    }
}
