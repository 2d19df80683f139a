package com.lanvelor.chat.ui.half.widget.chat.frame;

import android.view.View;

import com.lanvelor.chat.ui.half.widget.observer.ViewEventListener;

/**
 * A world, team or union request selects the channel tab, a private-chat request the private-chat
 * tab; an action on a user opens the look popup.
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
	public void onShowWorld() {
		// World, union and team requests all land on the same channel tab; nothing here tells them
		// apart.
		frame.requestChannel();
	}

	@Override
	public void onShowUnion() {
		frame.requestChannel();
	}

	@Override
	public void onShowTeam() {
		frame.requestChannel();
	}

	@Override
	public void onShowSingleChat() {
		// Only a private-chat request selects the private-chat tab.
		frame.requestSingleChat();
	}
}
