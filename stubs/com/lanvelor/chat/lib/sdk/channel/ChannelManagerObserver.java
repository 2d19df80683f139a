/* Stand-in for the chat SDK's (the client of a chat server) channel observers: in memory, one process. */
package com.lanvelor.chat.lib.sdk.channel;

import com.lanvelor.chat.lib.sdk.FNObserver;
import com.lanvelor.chat.lib.sdk.channel.entity.ChannelChange;
import com.lanvelor.chat.lib.sdk.channel.entity.ChannelInvoke;

import java.util.ArrayList;
import java.util.List;

public class ChannelManagerObserver {
    private final List<FNObserver<ChannelChange>> changeObservers =
            new ArrayList<FNObserver<ChannelChange>>();
    private final List<FNObserver<ChannelInvoke>> invokeObservers =
            new ArrayList<FNObserver<ChannelInvoke>>();

    private static <T> void register(List<FNObserver<T>> list, FNObserver<T> observer,
            boolean register) {
        if (observer == null) {
            return;
        }
        if (!register) {
            list.remove(observer);
        } else if (!list.contains(observer)) {
            list.add(observer);
        }
    }

    public synchronized void observeChannelChange(FNObserver<ChannelChange> observer,
            boolean register) {
        register(changeObservers, observer, register);
    }

    public synchronized void observeChannelInvoke(FNObserver<ChannelInvoke> observer,
            boolean register) {
        register(invokeObservers, observer, register);
    }

    /** Tells every observer, on the calling thread. */
    public void notifyChannelChange(ChannelChange change) {
        List<FNObserver<ChannelChange>> copy;
        synchronized (this) {
            copy = new ArrayList<FNObserver<ChannelChange>>(changeObservers);
        }
        for (FNObserver<ChannelChange> observer : copy) {
            observer.onEvent(change);
        }
    }

    /** Tells every observer, on the calling thread. */
    public void notifyChannelInvoke(ChannelInvoke invoke) {
        List<FNObserver<ChannelInvoke>> copy;
        synchronized (this) {
            copy = new ArrayList<FNObserver<ChannelInvoke>>(invokeObservers);
        }
        for (FNObserver<ChannelInvoke> observer : copy) {
            observer.onEvent(invoke);
        }
    }
}
