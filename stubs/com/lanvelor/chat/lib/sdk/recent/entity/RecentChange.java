/* Stand-in for the chat SDK's (the client of a chat server) conversation event: in memory, one process. */
package com.lanvelor.chat.lib.sdk.recent.entity;

public class RecentChange {
    public static final int STATE_UPDATE = 1;
    public static final int STATE_DELETE = 2;
    public static final int STATE_ON_USERINFO_CHANGE = 3;

    public int state;
    public Recent recent;

    public RecentChange(int state, Recent recent) {
        this.state = state;
        this.recent = recent;
    }
}
