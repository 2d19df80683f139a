/*
 * When run, hides the danmaku UI and then replies 1 with an empty message to the ChatBack, if one
 * was given. The reply does not depend on the hide call.
 */
package com.lanvelor.chat.ui.half;

import com.lanvelor.chat.sdk.kit.ChatBack;

class HideDanmakuRunnable implements Runnable {
    final ChatPluginExport plugin;

    private final ChatBack callback;

    HideDanmakuRunnable(ChatPluginExport plugin, ChatBack callback) {
        this.plugin = plugin;
        this.callback = callback;
    }

    @Override
    public void run() {
        FNChatUI.hideDanmaku();
        if(callback != null){
            callback.onBack(1, "", null);
        }
    }
}
