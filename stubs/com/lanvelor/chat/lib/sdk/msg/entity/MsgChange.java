/* Stand-in for the chat SDK's (the client of a chat server) message event: in memory, one process. */
package com.lanvelor.chat.lib.sdk.msg.entity;

import java.util.List;

public class MsgChange {
    public List<Msg> msgs;

    public MsgChange(List<Msg> msgs) {
        this.msgs = msgs;
    }
}
