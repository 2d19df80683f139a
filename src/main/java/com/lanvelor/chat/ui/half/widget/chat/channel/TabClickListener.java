/*
 * Looks up which of the channel view's tab views was clicked and selects that index; a view that
 * is not a tab changes nothing.
 */
package com.lanvelor.chat.ui.half.widget.chat.channel;

import android.view.View;

/**
 * Selects the clicked channel tab.
 */
class TabClickListener implements View.OnClickListener {

	final ChannelView channelView;

	TabClickListener(ChannelView channelView) {
		this.channelView = channelView;
	}

	@Override
	public void onClick(View v) {
		for (int i = 0; i < channelView.tabs.length; i++) {
			if (v == channelView.tabs[i]) {
				channelView.selectTab(i);
			}
		}
	}
}
