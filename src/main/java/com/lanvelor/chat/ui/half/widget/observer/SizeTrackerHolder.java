/*
 * Holds the eagerly created SizeTracker that SizeTracker.instance() returns.
 */
package com.lanvelor.chat.ui.half.widget.observer;

final class SizeTrackerHolder {

    public static volatile SizeTracker instance = new SizeTracker();
}
