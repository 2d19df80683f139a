/* Stand-in for the chat SDK's observer registry (the client of a chat server): in memory, one process. */
package com.lanvelor.chat.lib.sdk;

import java.util.ArrayList;
import java.util.List;

/** Observers of one kind of event; they are told on the calling thread. */
public class ObserverList<T> {
    private final List<FNObserver<T>> observers = new ArrayList<FNObserver<T>>();

    /** register true adds (once), false removes. */
    public synchronized void observe(FNObserver<T> observer, boolean register) {
        if (observer == null) {
            return;
        }
        if (!register) {
            observers.remove(observer);
        } else if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void notifyObservers(T event) {
        List<FNObserver<T>> copy;
        synchronized (this) {
            copy = new ArrayList<FNObserver<T>>(observers);
        }
        for (FNObserver<T> observer : copy) {
            observer.onEvent(event);
        }
    }
}
