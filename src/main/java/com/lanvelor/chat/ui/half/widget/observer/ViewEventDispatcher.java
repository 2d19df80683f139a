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

    public void dispatchAction(View view, String type) {
        for (ViewEventListener listener : listeners) {
            listener.onAction(view, type);
        }
    }

    public void addListener(ViewEventListener listener) {
        listeners.add(listener);
    }

    public void dispatchShow() {
        for (ViewEventListener listener : listeners) {
            listener.onShow();
        }
    }

    public void removeListener(ViewEventListener listener) {
        listeners.remove(listener);
    }

    public void dispatchPause() {
        for (ViewEventListener listener : listeners) {
            listener.onPause();
        }
    }

    public void dispatchHide() {
        for (ViewEventListener listener : listeners) {
            listener.onHide();
        }
    }

    public void dispatchResume() {
        for (ViewEventListener listener : listeners) {
            listener.onResume();
        }
    }

    public void clearListeners() {
        this.listeners.clear();
    }
}
