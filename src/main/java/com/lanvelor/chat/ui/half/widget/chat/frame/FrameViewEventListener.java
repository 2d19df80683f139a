package com.lanvelor.chat.ui.half.widget.chat.frame;

import android.view.View;

import com.lanvelor.chat.ui.half.widget.observer.ViewEventListener;

/**
 * Show, pause and hide select the channel tab, resume the private-chat tab; an action on a user
 * opens the look popup.
 */
class FrameViewEventListener implements ViewEventListener {

	final ChatFrame frame;

	FrameViewEventListener(ChatFrame frame) {
		this.frame = frame;
	}

	@Override
	public void onAction(View view, String uuid) {
		frame.showLookPopup(view, uuid);
	}

	@Override
	public void onShow() {
		frame.requestChannel();
	}

	@Override
	public void onHide() {
		frame.requestChannel();
	}

	@Override
	public void onPause() {
		frame.requestChannel();
	}

	@Override
	public void onResume() {
		frame.requestSingleChat();
	}
}
