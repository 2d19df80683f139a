package com.lanvelor.chat.ui.half;

import android.app.Activity;

import com.lanvelor.chat.lib.sdk.channel.entity.ChannelType;
import com.lanvelor.chat.sdk.kit.ChatBack;

class ChannelTempChatOpener implements Runnable {
    final ChatPluginExport plugin;

    private final Activity activity;
    private final ChannelType channelType;
    private final String targetId;
    private final String extra;
    private final ChatBack callback;

    ChannelTempChatOpener(ChatPluginExport plugin, Activity activity, ChannelType channelType, String targetId, String extra, ChatBack callback) {
        this.plugin = plugin;
        this.activity = activity;
        this.channelType = channelType;
        this.targetId = targetId;
        this.extra = extra;
        this.callback = callback;
    }

    @Override
    public void run() {
        FNChatUI.showChannelTempChatUI(activity, channelType, targetId, extra, new ChannelTempChatCallback(this, callback));
    }
}
