/*
 * When the temporary chat dialog is dismissed, sends the hide-temp-chat action to the global UIEnv
 * listener, if one is registered.
 */
package com.lanvelor.chat.ui.half;

import android.content.DialogInterface;

class TempChatDismissListener implements DialogInterface.OnDismissListener{
    final ChatUIImpl chatUI;

    TempChatDismissListener(ChatUIImpl chatUI){
        this.chatUI = chatUI;
    }
    @Override
    public void onDismiss(DialogInterface dialog) {
        if(UIEnv.uiListener != null){
            UIEnv.uiListener.onEvent(UIAction.ACTION_on_hide_temp_chat_ui, null);
        }
    }
}
