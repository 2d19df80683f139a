/* Stand-in for the chat SDK's (the client of a chat server) system hooks: in memory, one process. */
package com.lanvelor.chat.lib.sdk.system;

import com.lanvelor.chat.lib.sdk.system.listener.OnBeforeLoadMsgDataListener;

public class SystemManager {
    // Kept across FNChat.init.
    private static volatile OnBeforeLoadMsgDataListener listener;

    public static void set(OnBeforeLoadMsgDataListener beforeLoad) {
        listener = beforeLoad;
    }

    /** Read by FNChat.login. */
    public static OnBeforeLoadMsgDataListener getListener() {
        return listener;
    }
}
