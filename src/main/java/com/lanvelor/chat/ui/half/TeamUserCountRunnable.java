/*
 * When run, pushes the online and total team member counts into the shared SizeTracker, then
 * reports code 1 with null data to the optional FNCallback.
 */
package com.lanvelor.chat.ui.half;

import com.lanvelor.chat.lib.sdk.FNCallback;
import com.lanvelor.chat.ui.half.widget.observer.SizeTracker;

class TeamUserCountRunnable implements Runnable {
    final ChatUIImpl chatUI;

    private final int onlineCount;
    private final int totalCount;
    private final FNCallback callback;

    TeamUserCountRunnable(ChatUIImpl chatUI, int onlineCount, int totalCount, FNCallback callback) {
        this.chatUI = chatUI;
        this.onlineCount = onlineCount;
        this.totalCount = totalCount;
        this.callback = callback;
    }

    @Override
    public void run() {
        SizeTracker.instance().setSize(onlineCount, totalCount);

        // Success is reported unconditionally once the counts are set.
        if (callback != null) {
            callback.callback(1, "", null);
        }
    }
}
