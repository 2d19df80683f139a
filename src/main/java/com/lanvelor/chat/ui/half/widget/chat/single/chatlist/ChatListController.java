package com.lanvelor.chat.ui.half.widget.chat.single.chatlist;

import android.content.Context;

import com.lanvelor.chat.lib.sdk.FNChat;
import com.lanvelor.chat.lib.sdk.LibConfig;
import com.lanvelor.chat.lib.sdk.login.LoginManager;
import com.lanvelor.chat.lib.sdk.msg.entity.ChatType;
import com.lanvelor.chat.lib.sdk.recent.RecentManager;
import com.lanvelor.chat.lib.sdk.recent.entity.Recent;
import com.lanvelor.chat.lib.sdk.recent.entity.RecentChange;
import com.lanvelor.chat.ui.half.widget.blacklist.manager.BlacklistManager;

import java.util.ArrayList;
import java.util.List;

public class ChatListController {
	private Context context;
	SingleChatListView chatListView;
	private Recent deletingRecent;

	public ChatListController(Context context, SingleChatListView singleChatListView) {
		this.context = context;
		this.chatListView = singleChatListView;
	}

	private boolean isSingleChat(Recent recent) {

		if (recent.chatType == ChatType.SINGLE) {
			return true;
		}
		return false;
	}

	/** 获取更多的历史记录 */
	public void loadMoreRecents() {
		FNChat.get(RecentManager.class).loadMoreRecents()
				.setCallback(new RecentsLoadCallback(this));
	}

	public void onRecentClicked(Recent recent) {
		if (!BlacklistManager.instance().isBlackStatusFetched(recent.toId)) {
			FNChat.get(LoginManager.class).fetchUserInfo(recent.toId)
					.setCallback(new BlacklistCheckCallback(this));
		}
		chatListView.onRecentSelected(recent);
		FNChat.get(RecentManager.class).clearUnreadCount(recent);
	}

	/**
	 * <p>
	 * Function: 历史记录变化时的回调
	 * </p>
	 * 
	 * @param change
	 */
	public void onRecentChanged(RecentChange change) {
		if (deletingRecent != change.recent) {
			showRecents(FNChat.get(RecentManager.class).getRecents());
		}
	}

	public void loadRecents(List<Recent> data) {
		if (data == null) {
			data = FNChat.get(RecentManager.class).getRecents();
		}
		showRecents(data);
		if (data != null
				&& data.size() < ((Integer) LibConfig.getConfig("recent_count_init", 70))) {
			chatListView.setRecentListIsNeedLoadMore(false);
		}
	}

	/**
	 * <p>
	 * Function: 删除历史记录
	 * </p>
	 * 
	 * @param recent
	 */
	public void deleteRecent(Recent recent) {
		deletingRecent = recent;
		FNChat.get(RecentManager.class).deleteRecent(recent);
	}

	public void showRecents(List<Recent> data) {
		if (data == null || data.size() == 0) {
			return;
		}
		List<Recent> singleChatRecents = new ArrayList<Recent>();
		for (int i = 0; i < data.size(); i++) {

			if (isSingleChat(data.get(i))) {
				singleChatRecents.add(data.get(i));
			}
		}

		if (singleChatRecents.size() != 0) {
			chatListView.setData(singleChatRecents);
		}

	}

}
