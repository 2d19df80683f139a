package com.lanvelor.chat.ui.half.widget.bar;

import android.view.View;

/**
 * Reports the start of typing when the text field gains focus.
 */
class InputFocusListener implements View.OnFocusChangeListener {

	final ChatInputBar inputBar;

	InputFocusListener(ChatInputBar inputBar) {
		this.inputBar = inputBar;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Only gaining focus is reported; losing focus does nothing, and neither does a missing
		// listener.
		if (hasFocus && inputBar.listener != null) {
			inputBar.listener.onInputStart();
		}
	}
}
