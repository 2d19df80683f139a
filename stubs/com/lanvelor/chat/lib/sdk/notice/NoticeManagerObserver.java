/* Stand-in for the chat SDK's (the client of a chat server) notice observers: in memory, one process. */
package com.lanvelor.chat.lib.sdk.notice;

import com.lanvelor.chat.lib.sdk.FNObserver;
import com.lanvelor.chat.lib.sdk.notice.entity.NoticeChange;

import java.util.ArrayList;
import java.util.List;

public class NoticeManagerObserver {
    private final List<FNObserver<NoticeChange>> observers =
            new ArrayList<FNObserver<NoticeChange>>();

    /** register true adds (once), false removes. */
    public synchronized void observeNoticeChange(FNObserver<NoticeChange> observer,
            boolean register) {
        if (observer == null) {
            return;
        }
        if (!register) {
            observers.remove(observer);
        } else if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    /** Tells every observer, on the calling thread. */
    public void notifyNoticeChange(NoticeChange change) {
        List<FNObserver<NoticeChange>> copy;
        synchronized (this) {
            copy = new ArrayList<FNObserver<NoticeChange>>(observers);
        }
        for (FNObserver<NoticeChange> observer : copy) {
            observer.onEvent(change);
        }
    }
}
