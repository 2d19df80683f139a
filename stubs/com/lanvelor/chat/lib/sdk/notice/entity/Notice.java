/* Stand-in for the chat SDK's (the client of a chat server) notice: in memory, one process. */
package com.lanvelor.chat.lib.sdk.notice.entity;

public class Notice {
    public int noticeType;
    public String desc;
    public String fromId;

    public Notice(int noticeType, String desc, String fromId) {
        this.noticeType = noticeType;
        this.desc = desc;
        this.fromId = fromId;
    }
}
