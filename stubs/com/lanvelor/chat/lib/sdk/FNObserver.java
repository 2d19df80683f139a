/* Stand-in for the chat SDK's (the client of a chat server) observer type: in memory, one process. */
package com.lanvelor.chat.lib.sdk;

public interface FNObserver<T> {
    void onEvent(T arg);
}
