/*
 * Main-thread handler that turns each message into one UI update: it reads the recorder's current
 * amplitude and hands it to the controller's record view, which then picks an animation frame.
 */
package com.lanvelor.chat.ui.half.widget.recorder;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lanvelor.chat.ui.lib.tool.AudioRecorder;

class AmplitudeHandler extends Handler {

    final RecordController controller;

    AmplitudeHandler(RecordController controller, Looper looper) {
        super(looper);
        this.controller = controller;
    }

    @Override
    public void handleMessage(Message msg) {
        controller.view.setMaxAmplitude(AudioRecorder.getInstance().getAmplitude());
    }
}
