/*
 * Passes size changes from the tracker to the channel view, which redraws the team count label as
 * online over total in two colours.
 */
package com.lanvelor.chat.ui.half.widget.chat.channel;

import com.lanvelor.chat.ui.half.widget.observer.SizeListener;

/**
 * The team channel's user count: online and total.
 */
class TeamSizeListener implements SizeListener {

	final ChannelView channelView;

	TeamSizeListener(ChannelView channelView) {
		this.channelView = channelView;
	}

	@Override
	public void onSizeChanged(int onlineCount, int totalCount) {
		channelView.showTeamCount(onlineCount, totalCount);
	}
}
