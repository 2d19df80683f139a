/*
 * Captures everything needed to open a temporary channel chat, so the FNChatUI call happens only
 * when this runnable is executed. The result comes back through a ChannelTempChatCallback, which
 * turns it into a 1 or -1 reply on the ChatBack.
 */
package com.lanvelor.chat.ui.half;

import android.app.Activity;

import com.lanvelor.chat.lib.sdk.channel.entity.ChannelType;
import com.lanvelor.chat.sdk.kit.ChatBack;

class ChannelTempChatOpener implements Runnable {
    final ChatPluginExport plugin;

    private final Activity activity;
    private final ChannelType channelType;
    private final String channelId;
    private final String title;
    private final ChatBack callback;

    ChannelTempChatOpener(ChatPluginExport plugin, Activity activity, ChannelType channelType, String channelId, String title, ChatBack callback) {
        this.plugin = plugin;
        this.activity = activity;
        this.channelType = channelType;
        this.channelId = channelId;
        this.title = title;
        this.callback = callback;
    }

    @Override
    public void run() {
        FNChatUI.showChannelTempChatUI(activity, channelType, channelId, title, new ChannelTempChatCallback(this, callback));
    }
}
