package com.lanvelor.chat.ui.half.widget.chat.main;

/**
 * Forwards channel-view requests to the owning ChatUIView.
 */
class ChannelViewListener implements ChatUIViewListener {
    final ChatUIView chatUIView;

    ChannelViewListener(ChatUIView chatUIView) {
        this.chatUIView = chatUIView;
    }

    @Override
    public void onSingleChatRequested() {
        chatUIView.requestSingleChat();
    }

    @Override
    public void onChannelRequested() {
        // The single-chat tip is refreshed only while the single-chat view has never been created.
        if (chatUIView.singleChatView == null) {
            chatUIView.updateSingleChatTip();
        }
    }
}
