/*
 * Receives the shared recorder's callbacks. Start launches the amplitude poller thread, and cancel
 * or failure hides the overlay. A saved or timed-out take goes to speech recognition unless it is
 * too short.
 */
package com.lanvelor.chat.ui.half.widget.recorder;

import com.lanvelor.chat.ui.half.util.ToastHelper;
import com.lanvelor.chat.ui.lib.tool.AudioRecorder;
import com.lanvelor.chat.ui.lib.util.FNLog;

import java.io.File;

class RecorderEventListener implements AudioRecorder.AudioRecorderListener {

    final RecordController controller;

    RecorderEventListener(RecordController controller) {
        this.controller = controller;
    }

    @Override
    public void onCancel() {
        FNLog.i("cancel recording");
        controller.hideRecordView();
    }

    @Override
    public void onFail() {
        FNLog.i("recording fail");
        controller.hideRecordView();
    }

    @Override
    public void onStart() {
        FNLog.i("recording start");
        new Thread(controller.amplitudePoller).start();
    }

    @Override
    public void onSucc(String savePath, long duration) {
        FNLog.i("recording succ savepath: " + savePath + " duration: " + duration);
        // A duration under 1, such as 0, counts as too short: the file is deleted, a toast is
        // shown and the state listener is told.
        if (duration < 1) {
            new File(savePath).delete();
            ToastHelper.show(controller.context, "录音时间过短");
            if (controller.stateListener != null) controller.stateListener.onRecordTooShort();
        } else {
            controller.recognizeSpeech(savePath, duration);
        }
    }

    @Override
    public void onTimeOut(String savePath, long duration, int maxDuration) {
        FNLog.i("recording time out: " + maxDuration);
        // The overlay is hidden here because the finger may still be down when the recorder stops
        // at its limit.
        controller.hideRecordView();
        controller.recognizeSpeech(savePath, duration);
    }
}
