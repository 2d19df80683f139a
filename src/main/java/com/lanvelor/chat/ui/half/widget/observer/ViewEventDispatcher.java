/*
 * Singleton that relays view-level requests to every registered ViewEventListener in registration
 * order. These are an action that carries a view and a uuid string, and the four requests
 * onShowWorld, onShowTeam, onShowUnion and onShowSingleChat. clearListeners() drops all listeners
 * at once.
 */
package com.lanvelor.chat.ui.half.widget.observer;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ViewEventDispatcher {

    public static ViewEventDispatcher instance() {
        return ViewEventDispatcherHolder.instance;
    }

    private List<ViewEventListener> listeners = new ArrayList<>();

    ViewEventDispatcher() {
    }

    public void dispatchAction(View view, String uuid) {
        // Each dispatch loop uses the list's iterator, so adding or removing a listener while a
        // dispatch runs throws ConcurrentModificationException.
        for (ViewEventListener listener : listeners) {
            listener.onAction(view, uuid);
        }
    }

    public void addListener(ViewEventListener listener) {
        listeners.add(listener);
    }

    public void dispatchShowWorld() {
        for (ViewEventListener listener : listeners) {
            listener.onShowWorld();
        }
    }

    public void removeListener(ViewEventListener listener) {
        listeners.remove(listener);
    }

    public void dispatchShowTeam() {
        for (ViewEventListener listener : listeners) {
            listener.onShowTeam();
        }
    }

    public void dispatchShowUnion() {
        for (ViewEventListener listener : listeners) {
            listener.onShowUnion();
        }
    }

    public void dispatchShowSingleChat() {
        for (ViewEventListener listener : listeners) {
            listener.onShowSingleChat();
        }
    }

    public void clearListeners() {
        this.listeners.clear();
    }
}
