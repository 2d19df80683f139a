package com.lanvelor.chat.ui.half.widget.chat.channel;

import android.view.View;

import com.lanvelor.chat.ui.half.widget.observer.ViewEventListener;

/**
 * Show selects the world tab, pause the team tab, hide the union tab.
 */
class ChannelTabEventListener implements ViewEventListener {

	final ChannelView channelView;

	ChannelTabEventListener(ChannelView channelView) {
		this.channelView = channelView;
	}

	@Override
	public void onAction(View view, String type) {
	}

	@Override
	public void onShow() {
		channelView.selectTab(0);
	}

	@Override
	public void onPause() {
		channelView.selectTab(1);
	}

	@Override
	public void onHide() {
		channelView.selectTab(2);
	}

	@Override
	public void onResume() {
	}
}
