package com.lanvelor.chat.ui.half.widget.observer;

import java.util.ArrayList;
import java.util.List;

public class SizeTracker {

    public static SizeTracker instance() {
        return SizeTrackerHolder.instance;
    }

    private List<SizeListener> listeners = new ArrayList<>();
    private int width = -1;
    private int height = -1;

    SizeTracker() {
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        // 通知尺寸变化
        for (SizeListener listener : listeners) {
            listener.onSizeChanged(width, height);
        }
    }

    public void addListener(SizeListener listener) {
        listeners.add(listener);
    }

    public int getWidth() {
        return width;
    }

    public void removeListener(SizeListener listener) {
        listeners.remove(listener);
    }

    public int getHeight() {
        return height;
    }
}
