/*
 * Observer for channel-invoke events. It hands each one to ChatEventHub.dispatchChannelInvoke,
 * where ChannelIds is updated before the listeners are notified.
 */
package com.lanvelor.chat.ui.half.widget.observer;

import com.lanvelor.chat.lib.sdk.FNObserver;
import com.lanvelor.chat.lib.sdk.channel.entity.ChannelInvoke;

class ChannelInvokeForwarder implements FNObserver<ChannelInvoke> {
    final ChatEventHub hub;

    ChannelInvokeForwarder(ChatEventHub hub) {
        this.hub = hub;
    }

    @Override
    public void onEvent(ChannelInvoke arg) {
        handleChannelInvoke(arg);
    }

    public void handleChannelInvoke(ChannelInvoke arg) {
        hub.dispatchChannelInvoke(arg);
    }
}
