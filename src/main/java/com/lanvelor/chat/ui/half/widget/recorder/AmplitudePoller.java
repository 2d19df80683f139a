/*
 * Background loop that runs while the shared recorder reports it is recording. Each pass posts an
 * empty message to the controller's main-looper handler and then sleeps 100 ms. The amplitude
 * reads and view changes therefore happen on the UI thread, about ten times a second, and the loop
 * ends once recording stops.
 */
package com.lanvelor.chat.ui.half.widget.recorder;

import android.os.Message;

import com.lanvelor.chat.ui.lib.tool.AudioRecorder;

class AmplitudePoller implements Runnable {

    final RecordController controller;

    AmplitudePoller(RecordController controller) {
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
