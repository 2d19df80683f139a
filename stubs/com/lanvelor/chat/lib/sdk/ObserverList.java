/* Stand-in for the chat SDK's observer registry (the client of a chat server): in memory, one process. */
package com.lanvelor.chat.lib.sdk;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/** Observers of one kind of event; they are told on the main thread, after the call that caused it. */
public class ObserverList<T> {
    private final List<FNObserver<T>> observers = new ArrayList<FNObserver<T>>();

    /** Tells the observers of one event. */
    private static final class Delivery<T> implements Runnable {
        private final List<FNObserver<T>> observers;
        private final T event;

        Delivery(List<FNObserver<T>> observers, T event) {
            this.observers = observers;
            this.event = event;
        }

        @Override
        public void run() {
            for (FNObserver<T> observer : observers) {
                observer.onEvent(event);
            }
        }
    }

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
        new Handler(Looper.getMainLooper()).post(new Delivery<T>(copy, event));
    }
}
