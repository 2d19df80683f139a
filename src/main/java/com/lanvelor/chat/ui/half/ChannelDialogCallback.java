/*
 * Wraps a caller's FNCallback so that code 1 first tells the view dispatcher to show the single
 * chat, then passes code, desc and data on unchanged.
 */
package com.lanvelor.chat.ui.half;

import com.lanvelor.chat.lib.sdk.FNCallback;
import com.lanvelor.chat.ui.half.widget.observer.ViewEventDispatcher;

class ChannelDialogCallback implements FNCallback<Void> {
    final ChatUIImpl chatUI;

    private final FNCallback callback;

    ChannelDialogCallback(ChatUIImpl chatUI, FNCallback callback) {
        this.chatUI = chatUI;
        this.callback = callback;
    }

    @Override
    public void callback(int code, String desc, Void data) {
        handleResult(code, desc, data);
    }

    public void handleResult(int code, String desc, Void data){
        if (code == 1) {
            ViewEventDispatcher.instance().dispatchShowSingleChat();
        }

        // Forwarding happens for every code, success or not; a null callback is skipped.
        if (callback != null) {
            callback.callback(code, desc, data);
        }
    }
}
