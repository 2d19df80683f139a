/* Stand-in for the chat SDK's (the client of a chat server) message observers: in memory, one process. */
package com.lanvelor.chat.lib.sdk.msg;

import com.lanvelor.chat.lib.sdk.FNObserver;
import com.lanvelor.chat.lib.sdk.ObserverList;
import com.lanvelor.chat.lib.sdk.msg.entity.MsgChange;

public class MsgManagerObserver {
    private final ObserverList<MsgChange> observers = new ObserverList<MsgChange>();

    public void observeMsgChange(FNObserver<MsgChange> observer, boolean register) {
        observers.observe(observer, register);
    }

    public void notifyMsgChange(MsgChange change) {
        observers.notifyObservers(change);
    }
}
