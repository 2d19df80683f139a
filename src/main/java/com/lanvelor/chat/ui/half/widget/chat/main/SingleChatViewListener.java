package com.lanvelor.chat.ui.half.widget.chat.main;

/**
 * Listener for the single-chat view; channel requests from it are ignored.
 */
class SingleChatViewListener implements ChatUIViewListener {
    final ChatUIView chatUIView;

    SingleChatViewListener(ChatUIView chatUIView) {
        this.chatUIView = chatUIView;
    }

    @Override
    public void onSingleChatRequested() {
        chatUIView.updateSingleChatTip();
    }

    @Override
    public void onChannelRequested() {

    }
}
