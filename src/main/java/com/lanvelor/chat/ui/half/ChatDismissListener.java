/*
 * When the chat dialog is dismissed, reports the hide-chat-UI action to the global listener in
 * UIEnv, if one has been registered.
 */
package com.lanvelor.chat.ui.half;

import android.content.DialogInterface;

class ChatDismissListener implements DialogInterface.OnDismissListener{
    final ChatUIImpl chatUI;

    ChatDismissListener(ChatUIImpl chatUI){
        this.chatUI = chatUI;
    }
    @Override
    public void onDismiss(DialogInterface dialog) {
        if(UIEnv.uiListener != null){
            UIEnv.uiListener.onEvent(UIAction.ACTION_on_hide_chat_ui, null);
        }
    }
}
