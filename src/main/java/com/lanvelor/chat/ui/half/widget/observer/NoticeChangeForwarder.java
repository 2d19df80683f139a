package com.lanvelor.chat.ui.half.widget.observer;

import com.lanvelor.chat.lib.sdk.FNObserver;
import com.lanvelor.chat.lib.sdk.notice.entity.NoticeChange;

class NoticeChangeForwarder implements FNObserver<NoticeChange> {
    final ChatEventHub hub;

    NoticeChangeForwarder(ChatEventHub hub) {
        this.hub = hub;
    }

    @Override
    public void onEvent(NoticeChange arg) {
        handleNoticeChange(arg);
    }

    public void handleNoticeChange(NoticeChange arg) {
        hub.dispatchNoticeChange(arg);

    }
}
