/* Stand-in for the chat SDK's (the client of a chat server) clickable attachment: in memory, one process. */
package com.lanvelor.chat.lib.sdk.msg.entity.attach;

import com.lanvelor.chat.lib.sdk.annotation.KeyMap;

public class MsgAttachClickable extends MsgAttach {
    @KeyMap("desc")
    public String desc;
    @KeyMap("btnText")
    public String btnText;
    @KeyMap("ext")
    public String ext;
    @KeyMap("disableText")
    public String disableText;
    @KeyMap("disable")
    public boolean disable;
    /** Milliseconds since the epoch. */
    @KeyMap("startTime")
    public long startTime;
    /** Milliseconds since the epoch; 0 means no end. */
    @KeyMap("endTime")
    public long endTime;

    public boolean isStartTime() {
        return System.currentTimeMillis() >= startTime;
    }

    public boolean isOvertime() {
        return endTime > 0 && System.currentTimeMillis() > endTime;
    }
}
