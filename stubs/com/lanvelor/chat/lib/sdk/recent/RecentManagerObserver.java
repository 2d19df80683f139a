/* Stand-in for the chat SDK's (the client of a chat server) conversation observers: in memory, one process. */
package com.lanvelor.chat.lib.sdk.recent;

import com.lanvelor.chat.lib.sdk.FNObserver;
import com.lanvelor.chat.lib.sdk.recent.entity.RecentChange;

import java.util.ArrayList;
import java.util.List;

public class RecentManagerObserver {
    private final List<FNObserver<RecentChange>> observers =
            new ArrayList<FNObserver<RecentChange>>();

    /** register true adds (once), false removes. */
    public synchronized void observeRecentChange(FNObserver<RecentChange> observer,
            boolean register) {
        if (observer == null) {
            return;
        }
        if (!register) {
            observers.remove(observer);
        } else if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    /** Tells every observer, on the calling thread. */
    public void notifyRecentChange(RecentChange change) {
        List<FNObserver<RecentChange>> copy;
        synchronized (this) {
            copy = new ArrayList<FNObserver<RecentChange>>(observers);
        }
        for (FNObserver<RecentChange> observer : copy) {
            observer.onEvent(change);
        }
    }
}
