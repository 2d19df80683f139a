/*
 * Holds the eagerly created ViewEventDispatcher that ViewEventDispatcher.instance() returns.
 */
package com.lanvelor.chat.ui.half.widget.observer;

final class ViewEventDispatcherHolder {

    public static volatile ViewEventDispatcher instance = new ViewEventDispatcher();
}
