package com.lanvelor.chat.ui.half.widget.chat.main;

/**
 * Callbacks from a child chat view back to ChatUIView.
 */
public interface ChatUIViewListener {
    void onSingleChatRequested();

    void onChannelRequested();
}
