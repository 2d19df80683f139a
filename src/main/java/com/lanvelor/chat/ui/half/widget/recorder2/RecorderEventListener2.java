/*
 * Receives the shared recorder's callbacks. Start launches the amplitude poller thread, and cancel
 * or failure hides the overlay. A saved or timed-out take is passed with its path and duration to
 * the finish listener unless it is too short.
 */
package com.lanvelor.chat.ui.half.widget.recorder2;

import com.lanvelor.chat.ui.half.util.ToastHelper;
import com.lanvelor.chat.ui.lib.tool.AudioRecorder;
import com.lanvelor.chat.ui.lib.util.FNLog;

import java.io.File;

class RecorderEventListener2 implements AudioRecorder.AudioRecorderListener {

    final RecordController2 controller;

    RecorderEventListener2(RecordController2 controller) {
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
        // A duration under 1, such as 0, is too short: the file is deleted and a toast is shown,
        // and no listener is called.
        if (duration < 1) {
            new File(savePath).delete();
            ToastHelper.show(controller.context, "录音时间过短");
        } else {
            if (controller.finishListener != null) controller.finishListener.onRecordFinish(savePath, duration);
        }
    }

    @Override
    public void onTimeOut(String savePath, long duration, int maxDuration) {
        FNLog.i("recording time out: " + maxDuration);
        // The overlay is hidden here because the finger may still be down when the recorder stops
        // at its limit.
        controller.hideRecordView();
        if (controller.finishListener != null) controller.finishListener.onRecordFinish(savePath, duration);
    }
}
