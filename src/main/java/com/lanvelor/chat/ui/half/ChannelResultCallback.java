/*
 * Wraps a caller's FNCallback for a channel request: on code 1 it picks which view to show from
 * the channel type fixed at construction, then forwards the result unchanged.
 */
package com.lanvelor.chat.ui.half;

import com.lanvelor.chat.lib.sdk.FNCallback;
import com.lanvelor.chat.lib.sdk.channel.entity.ChannelType;
import com.lanvelor.chat.ui.half.widget.observer.ViewEventDispatcher;

class ChannelResultCallback implements FNCallback<Void> {
    final ChatUIImpl chatUI;

    private final ChannelType channelType;
    private final FNCallback callback;

    ChannelResultCallback(ChatUIImpl chatUI, ChannelType channelType, FNCallback callback) {
        this.chatUI = chatUI;
        this.channelType = channelType;
        this.callback = callback;
    }

    public void handleResult(int code, String desc, Void data) {
        // Only code 1 switches views: SHIJIE shows the world view, DUIWU the team view, BANGPAI
        // the union view, and any other type switches nothing.
        if (code == 1) {
            if (channelType == ChannelType.SHIJIE) {
                ViewEventDispatcher.instance().dispatchShowWorld();
            } else if (channelType == ChannelType.DUIWU) {
                ViewEventDispatcher.instance().dispatchShowTeam();
            } else if(channelType == ChannelType.BANGPAI) {
                ViewEventDispatcher.instance().dispatchShowUnion();
            }
        }

        // The caller is notified for every code, after any view switch.
        if (callback != null) {
            callback.callback(code, desc, data);
        }
    }

    @Override
    public void callback(int code, String desc, Void data) {
        handleResult(code, desc, data);
    }
}
