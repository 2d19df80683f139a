package com.lanvelor.chat.ui.half.widget.recorder;

import com.lanvelor.chat.lib.sdk.FNCallback;
import com.lanvelor.chat.lib.sdk.msg.entity.MsgStatus;

/**
 * Receives the send status of the voice message. A code of -1 produces no visible effect.
 */
class SendStatusCallback implements FNCallback<MsgStatus> {

    final SpeechResultCallback speechCallback;

    SendStatusCallback(SpeechResultCallback callback) {
        this.speechCallback = callback;
    }

    public void onSendResult(int code, String message, MsgStatus status) {
        if (code == -1) {
            message.equals("不是成员");
        }
    }

    @Override
    public void callback(int code, String message, MsgStatus status) {
        onSendResult(code, message, status);
    }
}
