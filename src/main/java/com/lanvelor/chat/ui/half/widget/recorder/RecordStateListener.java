package com.lanvelor.chat.ui.half.widget.recorder;

/**
 * Callbacks that tell the host how a take ended: finished, cancelled or too short.
 */
public interface RecordStateListener {

    void onRecordFinish();

    void onRecordCancel();

    void onRecordTooShort();
}
