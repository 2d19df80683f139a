/*
 * When the temporary chat dialog is shown, sends the show-temp-chat action to the global UIEnv
 * listener, if one is registered.
 */
package com.lanvelor.chat.ui.half;

import android.content.DialogInterface;

class TempChatShowListener implements DialogInterface.OnShowListener{
    final ChatUIImpl chatUI;

    TempChatShowListener(ChatUIImpl chatUI){
        this.chatUI = chatUI;
    }
    @Override
    public void onShow(DialogInterface dialog) {
        if(UIEnv.uiListener != null){
            UIEnv.uiListener.onEvent(UIAction.ACTION_on_show_temp_chat_ui, null);
        }
    }
}
