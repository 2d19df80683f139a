/* Stand-in for the chat SDK's (the client of a chat server) notice delivery: in memory, one process. */
package com.lanvelor.chat.lib.sdk.notice;

import com.lanvelor.chat.lib.sdk.FNChat;
import com.lanvelor.chat.lib.sdk.notice.entity.Notice;
import com.lanvelor.chat.lib.sdk.notice.entity.NoticeChange;

import java.util.ArrayList;
import java.util.List;

public class NoticeManager {

    /** A notice arrives: observers get NoticeChange([notice]). */
    public void receiveNotice(Notice notice) {
        List<Notice> notices = new ArrayList<Notice>();
        notices.add(notice);
        FNChat.get(NoticeManagerObserver.class).notifyNoticeChange(new NoticeChange(notices));
    }
}
