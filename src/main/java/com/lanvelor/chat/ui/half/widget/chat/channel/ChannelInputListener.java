package com.lanvelor.chat.ui.half.widget.chat.channel;

import android.view.MotionEvent;
import android.view.View;

import com.lanvelor.chat.ui.half.widget.bar.ChatInputBarListener;

/**
 * Sends typed text to the tab's channel and hands voice-button touches to the recorder, which
 * sends to the current conversation.
 */
class ChannelInputListener implements ChatInputBarListener {

	final ChannelView channelView;

	ChannelInputListener(ChannelView channelView) {
		this.channelView = channelView;
	}

	@Override
	public void onInputStart() {
	}

	@Override
	public void onInputText(String text) {
		channelView.sendText(text);
	}

	@Override
	public boolean onInputTouch(View v, MotionEvent event) {
		// Voice touches go to the recorder with the cover layout. It sends to whichever recent is
		// current, and selectTab and attaching set that.
		return channelView.recorder.dispatchTouch(channelView.coverLayout, v, event);
	}
}
