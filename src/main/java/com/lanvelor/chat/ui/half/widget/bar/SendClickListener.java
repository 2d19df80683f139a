package com.lanvelor.chat.ui.half.widget.bar;

import android.view.View;

/**
 * Sends the typed text when the send button is clicked.
 */
class SendClickListener implements View.OnClickListener {

	final ChatInputBar inputBar;

	SendClickListener(ChatInputBar inputBar) {
		this.inputBar = inputBar;
	}

	@Override
	public void onClick(View v) {
		// Blank text is dropped there, so such a click does nothing.
		inputBar.sendText();
	}
}
