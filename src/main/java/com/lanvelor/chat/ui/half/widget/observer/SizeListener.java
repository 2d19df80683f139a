/*
 * Receives the online and total counts from SizeTracker on every setSize() call.
 */
package com.lanvelor.chat.ui.half.widget.observer;

public interface SizeListener {

    void onSizeChanged(int onlineCount, int totalCount);
}
