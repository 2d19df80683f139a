package com.lanvelor.chat.ui.half.widget.recorder;

/**
 * Receives the three gesture outcomes that the record view reports: press, release and cancel.
 */
public interface RecordTouchListener {

    void onPress();
    void onRelease();
    void onCancel();

}
