/*
 * Turns the press, release and cancel gestures from the record view into three kinds of action:
 * recorder commands, changes to the controller's overlay, and app-wide start and end events. The
 * outcome of a finished take arrives later, through the recorder's own listener.
 */
package com.lanvelor.chat.ui.half.widget.recorder;

import com.lanvelor.chat.lib.sdk.msg.MsgBuilder;
import com.lanvelor.chat.ui.half.UIAction;
import com.lanvelor.chat.ui.half.UIEnv;
import com.lanvelor.chat.ui.lib.tool.AudioRecorder;

class RecordActionHandler implements RecordTouchListener {

    final RecordController controller;

    RecordActionHandler(RecordController controller) {
        this.controller = controller;
    }

    @Override
    public void onPress() {
        controller.showRecordView();

        //开始录音
        String voicePath = MsgBuilder.genVoicePath();
        // Each press gets a fresh file path, and maxDuration lets the recorder end a long take by
        // itself, which is reported through onTimeOut.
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

        controller.hideRecordView();

        if (UIEnv.uiListener != null) UIEnv.uiListener.onEvent(UIAction.ACTION_record_voice_end, null);
        // Only cancel tells the state listener here; finished and too-short takes reach it from
        // the recorder callbacks instead.
        if (controller.stateListener != null) controller.stateListener.onRecordCancel();
    }
}
