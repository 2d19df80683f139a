package com.lanvelor.chat.ui.half.widget.chat.single.chatdetail;

import android.view.MotionEvent;
import android.view.View;

import com.lanvelor.chat.lib.sdk.FNChat;
import com.lanvelor.chat.lib.sdk.recent.RecentManager;
import com.lanvelor.chat.ui.half.widget.bar.ChatInputBarListener;

/**
 * Sends typed text to the conversation's user and hands voice-button touches to the recorder,
 * which sends to the current conversation: a press makes this one current.
 */
class DetailInputListener implements ChatInputBarListener {

	final SingleChatDetail detail;

	DetailInputListener(SingleChatDetail detail) {
		this.detail = detail;
	}

	@Override
	public void onInputStart() {
	}

	@Override
	public void onInputText(String text) {
		detail.sendText(text);
	}

	@Override
	public boolean onInputTouch(View v, MotionEvent event) {
		// Only the press makes this conversation current, so a recording started here goes to it.
		// With no recent, the current conversation is left as it was.
		if (event.getAction() == MotionEvent.ACTION_DOWN && detail.recent != null) {
			FNChat.get(RecentManager.class).setCurrentRecent(detail.recent);
		}
		// Every touch goes to the recorder, not only the press, and its answer is returned as is.
		return detail.recorder.dispatchTouch(detail.coverLayout, v, event);
	}
}
