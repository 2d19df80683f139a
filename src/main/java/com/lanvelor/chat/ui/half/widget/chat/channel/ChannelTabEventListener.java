/*
 * Maps the dispatcher's world, team and union requests onto tab indexes 0, 1 and 2, the order of
 * ChannelView.TYPES; actions and single-chat requests are ignored.
 */
package com.lanvelor.chat.ui.half.widget.chat.channel;

import android.view.View;

import com.lanvelor.chat.ui.half.widget.observer.ViewEventListener;

/**
 * Selects the world, team or union tab asked for.
 */
class ChannelTabEventListener implements ViewEventListener {

	final ChannelView channelView;

	ChannelTabEventListener(ChannelView channelView) {
		this.channelView = channelView;
	}

	@Override
	public void onAction(View view, String uuid) {
	}

	@Override
	public void onShowWorld() {
		channelView.selectTab(0);
	}

	@Override
	public void onShowTeam() {
		channelView.selectTab(1);
	}

	@Override
	public void onShowUnion() {
		channelView.selectTab(2);
	}

	@Override
	public void onShowSingleChat() {
	}
}
