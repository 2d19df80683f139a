/*
 * Maps the result of showing the chat UI to a ChatBack reply: 1 for code 1, otherwise -1. The
 * message is empty either way, so any desc from the SDK is dropped.
 */
package com.lanvelor.chat.ui.half;

import com.lanvelor.chat.lib.sdk.FNCallback;
import com.lanvelor.chat.sdk.kit.ChatBack;

class ShowChatUICallback implements FNCallback<Void> {
    final ShowChatUIRunnable task;

    private final ChatBack callback;

    ShowChatUICallback(ShowChatUIRunnable task, ChatBack callback) {
        this.task = task;
        this.callback = callback;
    }

    @Override
    public void callback(int code, String desc, Void unused) {
        handleResult(code, desc, unused);
    }

    public void handleResult(int code, String desc, Void unused){
        if(callback != null){

            if(code == 1){
                callback.onBack(1, "", null);
            }else{
                callback.onBack(-1, "", null);
            }
        }
    }
}
