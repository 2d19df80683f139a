package com.lanvelor.chat.ui.half;

import com.lanvelor.chat.lib.sdk.FNCallback;
import com.lanvelor.chat.ui.half.widget.observer.SizeTracker;

class ShowWidgetRunnable implements Runnable {
    final ChatUIImpl chatUI;

    private final int x;
    private final int y;
    private final FNCallback callback;

    ShowWidgetRunnable(ChatUIImpl chatUI, int x, int y, FNCallback callback) {
        this.chatUI = chatUI;
        this.x = x;
        this.y = y;
        this.callback = callback;
    }

    @Override
    public void run() {
        SizeTracker.instance().setSize(x, y);

        if (callback != null) {
            callback.callback(1, "", null);
        }
    }
}
