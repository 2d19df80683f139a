/* Stand-in for the chat SDK's (the client of a chat server) channel observers: in memory, one process. */
package com.lanvelor.chat.lib.sdk.channel;

import com.lanvelor.chat.lib.sdk.FNObserver;
import com.lanvelor.chat.lib.sdk.ObserverList;
import com.lanvelor.chat.lib.sdk.channel.entity.ChannelChange;
import com.lanvelor.chat.lib.sdk.channel.entity.ChannelInvoke;

public class ChannelManagerObserver {
    private final ObserverList<ChannelChange> changeObservers = new ObserverList<ChannelChange>();
    private final ObserverList<ChannelInvoke> invokeObservers = new ObserverList<ChannelInvoke>();

    public void observeChannelChange(FNObserver<ChannelChange> observer, boolean register) {
        changeObservers.observe(observer, register);
    }

    public void observeChannelInvoke(FNObserver<ChannelInvoke> observer, boolean register) {
        invokeObservers.observe(observer, register);
    }

    public void notifyChannelChange(ChannelChange change) {
        changeObservers.notifyObservers(change);
    }

    public void notifyChannelInvoke(ChannelInvoke invoke) {
        invokeObservers.notifyObservers(invoke);
    }
}
