/*
 * Singleton that stores the latest online and total counts and pushes each update to the
 * registered SizeListeners. Both counts read -1 until the first setSize().
 */
package com.lanvelor.chat.ui.half.widget.observer;

import java.util.ArrayList;
import java.util.List;

public class SizeTracker {

    public static SizeTracker instance() {
        return SizeTrackerHolder.instance;
    }

    private List<SizeListener> listeners = new ArrayList<>();
    private int onlineCount = -1;
    private int totalCount = -1;

    SizeTracker() {
    }

    public void setSize(int onlineCount, int totalCount) {
        this.onlineCount = onlineCount;
        this.totalCount = totalCount;
        // 通知人数变化
        for (SizeListener listener : listeners) {
            listener.onSizeChanged(onlineCount, totalCount);
        }
    }

    public void addListener(SizeListener listener) {
        listeners.add(listener);
    }

    public int getOnlineCount() {
        return onlineCount;
    }

    public void removeListener(SizeListener listener) {
        listeners.remove(listener);
    }

    public int getTotalCount() {
        return totalCount;
    }
}
