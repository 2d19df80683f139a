/*
 * Holds the single, eagerly created ChatEventHub that ChatEventHub.instance() returns.
 */
package com.lanvelor.chat.ui.half.widget.observer;

final class ChatEventHubHolder {

    public static volatile ChatEventHub instance = new ChatEventHub();
}
