/*
 * Main-thread handler that turns each message into one level update by passing the recorder's
 * current amplitude to the controller's record view.
 */
package com.lanvelor.chat.ui.half.widget.recorder2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lanvelor.chat.ui.lib.tool.AudioRecorder;

class AmplitudeHandler2 extends Handler {

    final RecordController2 controller;

    AmplitudeHandler2(RecordController2 controller, Looper looper) {
        super(looper);
        this.controller = controller;
    }

    @Override
    public void handleMessage(Message msg) {
        controller.view.setMaxAmplitude(AudioRecorder.getInstance().getAmplitude());
    }
}
