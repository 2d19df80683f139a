package com.lanvelor.chat.ui.half.widget.chat.main;

import com.lanvelor.chat.lib.sdk.FNChat;
import com.lanvelor.chat.lib.sdk.msg.entity.ChatType;
import com.lanvelor.chat.lib.sdk.recent.RecentManager;
import com.lanvelor.chat.lib.sdk.recent.entity.Recent;

import java.util.List;

/**
 * Looks through recent conversations for any unread single chat and, if one exists, refreshes the
 * single-chat tip.
 */
class RecentUnreadCheckTask implements Runnable {
    final ChatUIView chatUIView;

    RecentUnreadCheckTask(ChatUIView chatUIView) {
        this.chatUIView = chatUIView;
    }

    @Override
    public void run() {
        List<Recent> recents = FNChat.get(RecentManager.class).getRecents();
        for (Recent recent : recents) {
            // Only single chats with a positive unread count matter; the first match is enough, so
            // the loop stops there.
            if (recent.unreadCount > 0 && recent.chatType == ChatType.SINGLE) {
                // Once the single-chat view exists the tip is left alone, matching
                // ChannelViewListener.
                if (chatUIView.singleChatView == null) {
                    chatUIView.updateSingleChatTip();
                }
                break;
            }
        }
    }
}
