package com.lanvelor.chat.ui.half.widget.recorder2;

/**
 * Receives the three gesture outcomes that the record view reports: press, release and cancel.
 */
public interface RecordTouchListener2 {

    void onPress();
    void onRelease();
    void onCancel();

}
