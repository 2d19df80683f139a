/*
 * Captures the activity and ChatBack so that running this task shows danmaku. ShowDanmakuCallback
 * reduces the outcome to 1 or -1 for the ChatBack.
 */
package com.lanvelor.chat.ui.half;

import android.app.Activity;

import com.lanvelor.chat.sdk.kit.ChatBack;

class ShowDanmakuRunnable implements Runnable {
    final ChatPluginExport plugin;

    private final Activity activity;
    private final ChatBack callback;

    ShowDanmakuRunnable(ChatPluginExport plugin, Activity activity, ChatBack callback) {
        this.plugin = plugin;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void run() {
        FNChatUI.showDanmaku(activity, new ShowDanmakuCallback(this, callback));
    }
}
