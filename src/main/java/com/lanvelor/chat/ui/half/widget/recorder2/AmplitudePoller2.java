/*
 * Background loop that runs while the shared recorder is recording. Each pass posts an empty
 * message to the controller's main-looper handler and then sleeps 100 ms, so the level shown on
 * the UI thread refreshes about ten times a second until recording stops.
 */
package com.lanvelor.chat.ui.half.widget.recorder2;

import android.os.Message;

import com.lanvelor.chat.ui.lib.tool.AudioRecorder;

class AmplitudePoller2 implements Runnable {

    final RecordController2 controller;

    AmplitudePoller2(RecordController2 controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        while (AudioRecorder.getInstance().isRecording()) {
            Message msg = controller.amplitudeHandler.obtainMessage();
            controller.amplitudeHandler.sendMessage(msg);
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
