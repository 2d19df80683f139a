/*
 * When the chat dialog is shown, sends the show-chat-UI action to the global UIEnv listener,
 * skipping it if none is registered.
 */
package com.lanvelor.chat.ui.half;

import android.content.DialogInterface;

class ChatShowListener implements DialogInterface.OnShowListener{
    final ChatUIImpl chatUI;

    ChatShowListener(ChatUIImpl chatUI){
        this.chatUI = chatUI;
    }
    @Override
    public void onShow(DialogInterface dialog) {
        if(UIEnv.uiListener != null){
            UIEnv.uiListener.onEvent(UIAction.ACTION_on_show_chat_ui, null);
        }
    }
}
