package com.lanvelor.chat.ui.half.widget.recorder2;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch-driven record overlay that reports gestures to one listener and shows the input level.
 */
public interface RecordView2 extends Listenable2<RecordTouchListener2> {

    boolean onTouch(View v, MotionEvent event);

    void setMaxAmplitude(int amplitude);		//最大录音振幅的改变

}
