/* Stand-in for the chat SDK's (the client of a chat server) conversation entry: in memory, one process. */
package com.lanvelor.chat.lib.sdk.recent.entity;

import com.lanvelor.chat.lib.sdk.FNEntity;
import com.lanvelor.chat.lib.sdk.annotation.KeyMap;
import com.lanvelor.chat.lib.sdk.msg.entity.ChatType;

public class Recent extends FNEntity {
    @KeyMap("chatType")
    public ChatType chatType;
    @KeyMap("subType")
    public int subType;
    @KeyMap("toId")
    public String toId;
    @KeyMap("toName")
    public String toName;
    @KeyMap("unreadCount")
    public int unreadCount;
    @KeyMap("time")
    public long time;

    /** Same chat type and the same toId. */
    public boolean isSame(Recent other) {
        if (other == null || other.chatType != chatType) {
            return false;
        }
        return toId == null ? other.toId == null : toId.equals(other.toId);
    }
}
