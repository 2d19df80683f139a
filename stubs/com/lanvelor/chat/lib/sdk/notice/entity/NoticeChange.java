/* Stand-in for the chat SDK's (the client of a chat server) notice event: in memory, one process. */
package com.lanvelor.chat.lib.sdk.notice.entity;

import java.util.List;

public class NoticeChange {
    public List<Notice> notices;

    public NoticeChange(List<Notice> notices) {
        this.notices = notices;
    }
}
