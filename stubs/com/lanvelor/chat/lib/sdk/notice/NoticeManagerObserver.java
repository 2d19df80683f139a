/* Stand-in for the chat SDK's (the client of a chat server) notice observers: in memory, one process. */
package com.lanvelor.chat.lib.sdk.notice;

import com.lanvelor.chat.lib.sdk.FNObserver;
import com.lanvelor.chat.lib.sdk.ObserverList;
import com.lanvelor.chat.lib.sdk.notice.entity.NoticeChange;

public class NoticeManagerObserver {
    private final ObserverList<NoticeChange> observers = new ObserverList<NoticeChange>();

    public void observeNoticeChange(FNObserver<NoticeChange> observer, boolean register) {
        observers.observe(observer, register);
    }

    public void notifyNoticeChange(NoticeChange change) {
        observers.notifyObservers(change);
    }
}
