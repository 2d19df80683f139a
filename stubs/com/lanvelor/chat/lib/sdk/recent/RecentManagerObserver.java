/* Stand-in for the chat SDK's (the client of a chat server) conversation-list observers: in memory, one process. */
package com.lanvelor.chat.lib.sdk.recent;

import com.lanvelor.chat.lib.sdk.FNObserver;
import com.lanvelor.chat.lib.sdk.ObserverList;
import com.lanvelor.chat.lib.sdk.recent.entity.RecentChange;

public class RecentManagerObserver {
    private final ObserverList<RecentChange> observers = new ObserverList<RecentChange>();

    public void observeRecentChange(FNObserver<RecentChange> observer, boolean register) {
        observers.observe(observer, register);
    }

    public void notifyRecentChange(RecentChange change) {
        observers.notifyObservers(change);
    }
}
