package com.lanvelor.chat.ui.half.widget.bar;

import android.view.MotionEvent;
import android.view.View;

/**
 * Hands the voice button's touches to the bar's listener.
 */
class VoiceTouchListener implements View.OnTouchListener {

	final ChatInputBar inputBar;

	VoiceTouchListener(ChatInputBar inputBar) {
		this.inputBar = inputBar;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Without a listener this returns false, leaving the event unconsumed.
		return inputBar.listener != null && inputBar.listener.onInputTouch(v, event);
	}
}
