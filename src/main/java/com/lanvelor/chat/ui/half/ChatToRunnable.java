/*
 * Holds the activity, target id and ChatBack so a chatTo request starts only when this task is
 * run. The outcome reaches the ChatBack through ChatToCallback.
 */
package com.lanvelor.chat.ui.half;

import android.app.Activity;

import com.lanvelor.chat.sdk.kit.ChatBack;

class ChatToRunnable implements Runnable {
    final ChatPluginExport plugin;

    private final Activity activity;
    private final String targetId;
    private final ChatBack callback;

    ChatToRunnable(ChatPluginExport plugin, Activity activity, String targetId, ChatBack callback) {
        this.plugin = plugin;
        this.activity = activity;
        this.targetId = targetId;
        this.callback = callback;
    }

    @Override
    public void run() {
        FNChatUI.chatTo(activity, targetId, new ChatToCallback(this, callback));
    }
}
