/* Stand-in for the chat SDK's (the client of a chat server) clickable-message click record: in memory, one process. */
package com.lanvelor.chat.lib.sdk.msg.entity.attach;

import com.lanvelor.chat.lib.sdk.FNEntity;
import com.lanvelor.chat.lib.sdk.annotation.KeyMap;
import com.lanvelor.chat.lib.sdk.msg.entity.Msg;

public class MsgAttachClickableOnClickItem extends FNEntity {
    @KeyMap("clickExt")
    public String clickExt;
    @KeyMap("clickUuid")
    public String clickUuid;
    @KeyMap("clickMsgid")
    public String clickMsgid;
    @KeyMap("clickIdx")
    public int clickIdx;
    public Msg clickMsg;
}
