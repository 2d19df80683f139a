package com.lanvelor.chat.ui.half.widget.observer;

import com.lanvelor.chat.lib.sdk.FNObserver;
import com.lanvelor.chat.lib.sdk.msg.entity.MsgChange;

class MsgChangeForwarder implements FNObserver<MsgChange> {
    final ChatEventHub hub;

    MsgChangeForwarder(ChatEventHub hub) {
        this.hub = hub;
    }

    @Override
    public void onEvent(MsgChange arg) {
        handleMsgChange(arg);
    }

    public void handleMsgChange(MsgChange arg) {
        hub.dispatchMsgChange(arg);
    }
}
