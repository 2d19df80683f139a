package com.lanvelor.chat.ui.half.widget.chat.single.chatlist;

import com.lanvelor.chat.lib.sdk.FNCallback;
import com.lanvelor.chat.lib.sdk.FNChat;
import com.lanvelor.chat.lib.sdk.LibConfig;
import com.lanvelor.chat.lib.sdk.recent.RecentManager;
import com.lanvelor.chat.lib.sdk.recent.entity.Recent;

import java.util.List;

class RecentsLoadCallback implements FNCallback<List<Recent>> {

	final ChatListController controller;

	RecentsLoadCallback(ChatListController controller) {
		this.controller = controller;
	}

	@Override
	public void callback(int retCode, String message, List<Recent> data) {

		if (data.size() < ((Integer) LibConfig.getConfig("recent_count_more", 30))) {
			controller.chatListView.setRecentListIsNeedLoadMore(false);
		}
		List<Recent> newData = FNChat.get(RecentManager.class).getRecents();
		controller.showRecents(newData);
		controller.chatListView.setRecentListLoadCompelete();
	}
}
