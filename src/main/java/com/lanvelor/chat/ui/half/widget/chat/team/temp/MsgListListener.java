/*
 * Ties the message list to the controller: a load-more request from the list calls
 * controller.loadMore, and onListStart does nothing.
 */
package com.lanvelor.chat.ui.half.widget.chat.team.temp;

import com.lanvelor.chat.ui.half.widget.bar.ListViewBarListener;

class MsgListListener implements ListViewBarListener {

	final ChatTeamTemp chatTeam;

	MsgListListener(ChatTeamTemp chatTeam) {
		this.chatTeam = chatTeam;
	}

	@Override
	public void onListStart() {
	}

	@Override
	public void onLoadMore() {
		chatTeam.controller.loadMore();
	}

}
