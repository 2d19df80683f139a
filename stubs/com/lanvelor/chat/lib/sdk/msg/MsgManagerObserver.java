/* Stand-in for the chat SDK's (the client of a chat server) message observers: in memory, one process. */
package com.lanvelor.chat.lib.sdk.msg;

import com.lanvelor.chat.lib.sdk.FNObserver;
import com.lanvelor.chat.lib.sdk.msg.entity.MsgChange;

import java.util.ArrayList;
import java.util.List;

public class MsgManagerObserver {
    private final List<FNObserver<MsgChange>> observers = new ArrayList<FNObserver<MsgChange>>();

    /** register true adds (once), false removes. */
    public synchronized void observeMsgChange(FNObserver<MsgChange> observer, boolean register) {
        if (observer == null) {
            return;
        }
        if (!register) {
            observers.remove(observer);
        } else if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    /** Tells every observer, on the calling thread. */
    public void notifyMsgChange(MsgChange change) {
        List<FNObserver<MsgChange>> copy;
        synchronized (this) {
            copy = new ArrayList<FNObserver<MsgChange>>(observers);
        }
        for (FNObserver<MsgChange> observer : copy) {
            observer.onEvent(change);
        }
    }
}
