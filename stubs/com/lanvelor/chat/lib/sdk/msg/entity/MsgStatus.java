/* Stand-in for the chat SDK's (the client of a chat server) send status: in memory, one process. */
package com.lanvelor.chat.lib.sdk.msg.entity;

public enum MsgStatus {
    SUCCESS, FAIL
}
