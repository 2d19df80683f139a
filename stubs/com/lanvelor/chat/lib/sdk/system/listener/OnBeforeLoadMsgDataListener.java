/* Stand-in for the chat SDK's (the client of a chat server) login hook: in memory, one process. */
package com.lanvelor.chat.lib.sdk.system.listener;

public interface OnBeforeLoadMsgDataListener {
    void onBeforeLoadMsgData();
}
