package com.lanvelor.chat.ui.half.widget.chat.single.chatlist;

import android.view.View;

import com.lanvelor.chat.lib.sdk.recent.entity.Recent;
import com.lanvelor.chat.ui.half.stat.ChatStats;

class DeleteConfirmListener implements View.OnClickListener {
	final SingleChatListView chatListView;
	private final Recent recent;

	DeleteConfirmListener(SingleChatListView chatListView, Recent recent) {
		this.chatListView = chatListView;
		this.recent = recent;
	}

	@Override
	public void onClick(View v) {
		ChatStats.recordStat("", "");
		chatListView.controller.deleteRecent(recent);
		int row = chatListView.indexOf(recent);
		if (row >= 0) {
			chatListView.adapter.remove(row);
		}
		chatListView.refreshSelection();

	}
}
