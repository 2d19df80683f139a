package com.lanvelor.chat.ui.half.widget.bar;

import android.view.MotionEvent;
import android.view.View;

/**
 * What the input bar reports: typing starts, text to send, touches on the voice button.
 */
public interface ChatInputBarListener {
	void onInputStart();

	void onInputText(String text);

	/**
	 * Its result becomes the touch listener's result: true consumes the event.
	 */
	boolean onInputTouch(View v, MotionEvent event);
}
