/*
 * SDK observer for channel-change events. Each event is passed unchanged to
 * ChatEventHub.dispatchChannelChange, which sends it on to the listeners.
 */
package com.lanvelor.chat.ui.half.widget.observer;

import com.lanvelor.chat.lib.sdk.FNObserver;
import com.lanvelor.chat.lib.sdk.channel.entity.ChannelChange;

class ChannelChangeForwarder implements FNObserver<ChannelChange> {
    final ChatEventHub hub;

    ChannelChangeForwarder(ChatEventHub hub) {
        this.hub = hub;
    }

    @Override
    public void onEvent(ChannelChange arg) {
        handleChannelChange(arg);
    }

    public void handleChannelChange(ChannelChange arg) {
        hub.dispatchChannelChange(arg);
    }
}
