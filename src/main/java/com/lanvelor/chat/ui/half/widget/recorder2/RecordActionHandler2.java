/*
 * Turns the record view's gestures into recorder commands, overlay show or hide, and app-wide
 * start and end events. Saved files are reported later by the recorder listener.
 */
package com.lanvelor.chat.ui.half.widget.recorder2;

import com.lanvelor.chat.lib.sdk.msg.MsgBuilder;
import com.lanvelor.chat.ui.half.UIAction;
import com.lanvelor.chat.ui.half.UIEnv;
import com.lanvelor.chat.ui.lib.tool.AudioRecorder;

class RecordActionHandler2 implements RecordTouchListener2 {

    final RecordController2 controller;

    RecordActionHandler2(RecordController2 controller) {
        this.controller = controller;
    }

    @Override
    public void onPress() {
        controller.showRecordView();

        //开始录音
        String voicePath = MsgBuilder.genVoicePath();
        // Each press gets a fresh file path, and maxDuration lets the recorder stop a long take
        // itself, which is reported as a timeout.
        AudioRecorder.getInstance().record(voicePath, controller.maxDuration);

        if (UIEnv.uiListener != null) UIEnv.uiListener.onEvent(UIAction.ACTION_record_voice_start, null);
    }

    @Override
    public void onRelease() {
        //完成录音，放弃取消
        AudioRecorder.getInstance().finish();

        controller.hideRecordView();

        if (UIEnv.uiListener != null) UIEnv.uiListener.onEvent(UIAction.ACTION_record_voice_end, null);
    }

    @Override
    public void onCancel() {
        //取消录音
        AudioRecorder.getInstance().cancel();

        // Cancel only stops the recorder, hides the overlay and posts the end event; the finish
        // listener is not told.
        controller.hideRecordView();

        if (UIEnv.uiListener != null) UIEnv.uiListener.onEvent(UIAction.ACTION_record_voice_end, null);
    }
}
