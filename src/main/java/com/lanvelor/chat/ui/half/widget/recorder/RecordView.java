package com.lanvelor.chat.ui.half.widget.recorder;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch-driven record overlay that reports gestures to one listener and shows the current input
 * level.
 */
public interface RecordView extends Listenable<RecordTouchListener> {

    boolean onTouch(View v, MotionEvent event);

    void setMaxAmplitude(int amplitude);		//最大录音振幅的改变

}
