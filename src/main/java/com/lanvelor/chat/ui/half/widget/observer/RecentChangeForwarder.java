package com.lanvelor.chat.ui.half.widget.observer;

import com.lanvelor.chat.lib.sdk.FNObserver;
import com.lanvelor.chat.lib.sdk.recent.entity.RecentChange;

class RecentChangeForwarder implements FNObserver<RecentChange> {
    final ChatEventHub hub;

    RecentChangeForwarder(ChatEventHub hub) {
        this.hub = hub;
    }

    @Override
    public void onEvent(RecentChange arg) {
        handleRecentChange(arg);
    }

    public void handleRecentChange(RecentChange arg) {
        hub.dispatchRecentChange(arg);
    }
}
