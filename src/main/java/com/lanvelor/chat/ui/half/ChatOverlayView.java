/*
 * Extends ChatUIView so that each time the channel view is shown, the owning ChatUIImpl's chat
 * dialog is also closed.
 */
package com.lanvelor.chat.ui.half;

import android.content.Context;

import com.lanvelor.chat.ui.half.widget.chat.main.ChatUIView;

class ChatOverlayView extends ChatUIView {
    final ChatUIImpl chatUI;

    ChatOverlayView(ChatUIImpl chatUI, Context context) {
        super(context);
        this.chatUI = chatUI;
    }

    @Override
    public void showChannelView() {
        super.showChannelView();
        // The null check lets the channel view be shown when no dialog has been set.
        if (chatUI.mChatDialog != null) {// 关闭Dialog
            chatUI.mChatDialog.dismiss();
        }
    }
}
