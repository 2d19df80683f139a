/*
 * The main chat view: after the base class switches to the channel view, it records a stat and
 * dismisses the chat dialog if one exists.
 */
package com.lanvelor.chat.ui.half;

import android.content.Context;

import com.lanvelor.chat.ui.half.stat.ChatStats;
import com.lanvelor.chat.ui.half.widget.chat.main.ChatUIView;

class ChatUIViewImpl extends ChatUIView {
    final ChatUIImpl chatUI;

    ChatUIViewImpl(ChatUIImpl chatUI, Context context) {
        super(context);

        this.chatUI = chatUI;
    }

    @Override
    public void showChannelView() {
        super.showChannelView();

        if (chatUI.mChatDialog != null) {
            ChatStats.recordStat("", "");
            chatUI.mChatDialog.dismiss();
        }

    }
}
