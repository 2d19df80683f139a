/*
 * Captures the activity, channel type and ChatBack so that running this task asks FNChatUI to show
 * that channel's chat UI. ShowChannelChatUICallback turns the outcome into 1 or -1 for the
 * ChatBack.
 */
package com.lanvelor.chat.ui.half;

import android.app.Activity;

import com.lanvelor.chat.lib.sdk.channel.entity.ChannelType;
import com.lanvelor.chat.sdk.kit.ChatBack;

class ShowChannelChatUIRunnable implements Runnable {
    final ChatPluginExport plugin;

    private final Activity activity;
    private final ChannelType type;
    private final ChatBack callback;

    ShowChannelChatUIRunnable(ChatPluginExport plugin, Activity activity, ChannelType type, ChatBack callback) {
        this.plugin = plugin;
        this.activity = activity;
        this.type = type;
        this.callback = callback;
    }

    @Override
    public void run() {
        FNChatUI.showChannelChatUI(activity, type, new ShowChannelChatUICallback(this, callback));
    }
}
