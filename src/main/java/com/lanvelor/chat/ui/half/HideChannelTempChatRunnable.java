/*
 * When run, hides the temporary channel chat UI and then replies 1 with an empty message to the
 * ChatBack, if one was given. The reply is sent after the hide call returns, whatever it did.
 */
package com.lanvelor.chat.ui.half;

import com.lanvelor.chat.sdk.kit.ChatBack;

class HideChannelTempChatRunnable implements Runnable {
    final ChatPluginExport plugin;

    private final ChatBack callback;

    HideChannelTempChatRunnable(ChatPluginExport plugin, ChatBack callback) {
        this.plugin = plugin;
        this.callback = callback;
    }

    @Override
    public void run() {
        FNChatUI.hideChannelTempChatUI();

        if (callback != null) {
            callback.onBack(1, "", null);
        }
    }
}
