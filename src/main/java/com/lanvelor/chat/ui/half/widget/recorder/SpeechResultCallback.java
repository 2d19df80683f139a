/*
 * Carries a take's file path and duration to the speech-to-text result. It then builds and sends
 * one voice message for the current recent conversation, using the recognized text as content when
 * recognition succeeds.
 */
package com.lanvelor.chat.ui.half.widget.recorder;

import com.lanvelor.chat.lib.sdk.FNCallback;
import com.lanvelor.chat.lib.sdk.FNChat;
import com.lanvelor.chat.lib.sdk.msg.MsgBuilder;
import com.lanvelor.chat.lib.sdk.msg.MsgManager;
import com.lanvelor.chat.lib.sdk.msg.entity.Msg;
import com.lanvelor.chat.lib.sdk.recent.RecentManager;
import com.lanvelor.chat.ui.lib.util.FNLog;

class SpeechResultCallback implements FNCallback<String> {

    final RecordController controller;

    private final String voicePath;
    private final long duration;

    SpeechResultCallback(RecordController controller, String voicePath, long duration) {
        this.controller = controller;
        this.voicePath = voicePath;
        this.duration = duration;
    }

    public void onResult(int code, String message, String result) {
        //构建语音消息
        Msg msg = MsgBuilder.createMsgVoice(FNChat.get(RecentManager.class).getCurrentRecent(), voicePath, duration);
        // Code 1 is treated as success. Any other code is logged and the message is still sent,
        // only without text.
        if (code == 1) {
            if (result.length() > 0) {
                // A trailing full-width comma is dropped: a result of length 4 that ends in one
                // keeps its first 3 characters.
                if (result.charAt(result.length() -1) == '，') {
                    msg.content = result.substring(0, result.length() - 1);
                } else {
                    msg.content = result;
                }
            }
        } else {
            FNLog.e("语音转文字失败： " + message);
        }

        FNChat.get(MsgManager.class).sendMsg(msg).setCallback(new SendStatusCallback(this));
    }

    @Override
    public void callback(int code, String message, String result) {
        onResult(code, message, result);
    }
}
