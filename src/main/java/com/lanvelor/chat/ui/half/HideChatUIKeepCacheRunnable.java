/*
 * When run, hides the chat UI through the keep-cache variant and then replies 1 to the ChatBack,
 * if one was given. That reply is fixed and is not derived from the hide call.
 */
package com.lanvelor.chat.ui.half;

import com.lanvelor.chat.sdk.kit.ChatBack;

class HideChatUIKeepCacheRunnable implements Runnable {
    final ChatPluginExport plugin;

    private final ChatBack callback;

    HideChatUIKeepCacheRunnable(ChatPluginExport plugin, ChatBack callback) {
        this.plugin = plugin;
        this.callback = callback;
    }

    @Override
    public void run() {
        FNChatUI.hideChatUIKeepCache();
        if(callback != null){
            callback.onBack(1, "", null);
        }
    }
}
