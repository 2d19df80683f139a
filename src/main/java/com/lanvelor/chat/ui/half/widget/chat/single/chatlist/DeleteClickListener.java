package com.lanvelor.chat.ui.half.widget.chat.single.chatlist;

import android.view.View;

import com.lanvelor.chat.ui.half.stat.ChatStats;

class DeleteClickListener implements View.OnClickListener {
	final SingleChatListView chatListView;

	DeleteClickListener(SingleChatListView chatListView) {
		this.chatListView = chatListView;
	}

	@Override
	public void onClick(View v) {
		if (chatListView.adapter.getCount() > 0) {
			ChatStats.recordStat("", "");
			chatListView.showDeleteConfirm(chatListView.adapter.getSelectedRecent());
		}
	}
}
