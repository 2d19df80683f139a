/* Stand-in for the chat SDK's (the client of a chat server) callback type: in memory, one process. */
package com.lanvelor.chat.lib.sdk;

public interface FNCallback<T> {
    /** code 1 = success, -1 = failure. */
    void callback(int code, String desc, T data);
}
