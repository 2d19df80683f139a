/*
 * Bridges the SDK's before-load hook to the chat UI: each time message data is about to load, the
 * held ChatUIImpl deletes its record first.
 */
package com.lanvelor.chat.ui.half;

import com.lanvelor.chat.lib.sdk.system.listener.OnBeforeLoadMsgDataListener;

class BeforeLoadMsgDataListener implements OnBeforeLoadMsgDataListener {
    final ChatUIImpl chatUI;

    BeforeLoadMsgDataListener(ChatUIImpl chatUI){
        this.chatUI = chatUI;
    }
    @Override
    public void onBeforeLoadMsgData() {
        chatUI.deleteRecord();
    }
}
