/*
 * Forwards a list bar's load-more request to the channel view, which loads older messages for the
 * selected tab; list-start is ignored.
 */
package com.lanvelor.chat.ui.half.widget.chat.channel;

import com.lanvelor.chat.ui.half.widget.bar.ListViewBarListener;

/**
 * Loads older messages of the tab shown.
 */
class ChannelListListener implements ListViewBarListener {

	final ChannelView channelView;

	ChannelListListener(ChannelView channelView) {
		this.channelView = channelView;
	}

	@Override
	public void onListStart() {
	}

	@Override
	public void onLoadMore() {
		channelView.loadMore();
	}
}
