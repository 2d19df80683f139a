/*
 * Compares the clicked view by identity with the frame's two tabs and hide button and calls the
 * matching frame method; the hide button shows the channel view, and any other view does nothing.
 */
package com.lanvelor.chat.ui.half.widget.chat.frame;

import android.view.View;

/**
 * The frame's tabs and close button.
 */
class FrameClickListener implements View.OnClickListener {

	final ChatFrame frame;

	FrameClickListener(ChatFrame frame) {
		this.frame = frame;
	}

	@Override
	public void onClick(View v) {
		if (v == frame.channelTab) {
			frame.requestChannel();
		} else if (v == frame.singleTab) {
			frame.requestSingleChat();
		} else if (v == frame.hideButton) {
			frame.showChannelView();
		}
	}
}
