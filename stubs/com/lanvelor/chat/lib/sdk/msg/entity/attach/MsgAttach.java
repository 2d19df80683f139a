/* Stand-in for the chat SDK's (the client of a chat server) message attachment base: in memory, one process. */
package com.lanvelor.chat.lib.sdk.msg.entity.attach;

import com.lanvelor.chat.lib.sdk.FNEntity;

public abstract class MsgAttach extends FNEntity {
}
