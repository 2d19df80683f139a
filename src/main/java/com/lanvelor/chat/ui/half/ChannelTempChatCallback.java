/*
 * Turns the SDK's result for opening a temporary channel chat into a ChatBack reply: code 1
 * becomes 1 with an empty message, and any other code becomes -1 carrying the SDK's desc.
 */
package com.lanvelor.chat.ui.half;

import com.lanvelor.chat.lib.sdk.FNCallback;
import com.lanvelor.chat.sdk.kit.ChatBack;

class ChannelTempChatCallback implements FNCallback<Void> {
    final ChannelTempChatOpener opener;

    private final ChatBack callback;

    ChannelTempChatCallback(ChannelTempChatOpener opener, ChatBack callback) {
        this.opener = opener;
        this.callback = callback;
    }

    public void handleResult(int code, String desc, Void data) {
        // With no ChatBack the result is dropped.
        if (callback != null) {

            if (code == 1) {
                callback.onBack(1, "", null);
            } else {
                callback.onBack(-1, desc, null);
            }
        }
    }

    @Override
    public void callback(int code, String desc, Void data) {
        handleResult(code, desc, data);
    }
}
