package com.lanvelor.chat.ui.half.widget.chat.single.chatlist;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener {
	final SingleChatListView chatListView;

	ItemClickListener(SingleChatListView chatListView) {
		this.chatListView = chatListView;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (chatListView.adapter != null) {
			chatListView.controller.onRecentClicked(chatListView.adapter.getItem(position));
			chatListView.adapter.setSelectedRecent(chatListView.adapter.getItem(position));
		}
	}
}
