package com.lanvelor.chat.ui.half.widget.chat.single.chatlist;

import android.util.Log;

import com.lanvelor.chat.lib.sdk.FNChat;
import com.lanvelor.chat.lib.sdk.channel.entity.ChannelChange;
import com.lanvelor.chat.lib.sdk.channel.entity.ChannelInvoke;
import com.lanvelor.chat.lib.sdk.msg.entity.ChatType;
import com.lanvelor.chat.lib.sdk.msg.entity.MsgChange;
import com.lanvelor.chat.lib.sdk.notice.entity.Notice;
import com.lanvelor.chat.lib.sdk.notice.entity.NoticeChange;
import com.lanvelor.chat.lib.sdk.recent.RecentManager;
import com.lanvelor.chat.lib.sdk.recent.entity.RecentChange;
import com.lanvelor.chat.ui.half.widget.blacklist.manager.BlacklistManager;
import com.lanvelor.chat.ui.half.widget.observer.ChatEventListener;

class RecentChangeListener implements ChatEventListener {

	final SingleChatListView chatListView;

	RecentChangeListener(SingleChatListView chatListView) {
		this.chatListView = chatListView;
	}

	@Override
	public void onChannelChange(ChannelChange data) {
	}

	@Override
	public void onChannelInvoke(ChannelInvoke data) {
	}

	@Override
	public void onMsgChange(MsgChange data) {
	}

	@Override
	public void onNoticeChange(NoticeChange data) {
		if (data != null && data.notices != null && data.notices.size() > 0) {
			for (Notice notice : data.notices) {
				// 黑名单管理
				if (notice.noticeType == 8) {
					if (notice.desc.equals("")) {
						BlacklistManager.instance().removeBeBlacked(notice.fromId);
					}
					if (notice.desc.equals("")) {
						BlacklistManager.instance().addBeBlacked(notice.fromId);
					}
					if (notice.desc.equals("你拉黑了别人")) {
						BlacklistManager.instance().addBlacked(notice.fromId);
					}
					if (notice.desc.equals("你取消了拉黑别人")) {
						BlacklistManager.instance().removeBlacked(notice.fromId);
					}
				}
			}
		}
	}

	@Override
	public void onRecentChange(RecentChange data) {
		Log.e("fnchat", "data.state" + data.state);
		if (data == null || data.state != RecentChange.STATE_ON_USERINFO_CHANGE) {
			if (chatListView.controller != null) {
				chatListView.controller.onRecentChanged(data);
			}
			if (chatListView.adapter != null && chatListView.adapter.getCount() == 1) {
				chatListView.refreshSelection();
			}
			if (FNChat.get(RecentManager.class).getCurrentRecent() != null
					&& FNChat.get(RecentManager.class).getCurrentRecent().chatType == ChatType.SINGLE
					&& FNChat.get(RecentManager.class).getCurrentRecent()
							.isSame(data.recent)) {
				chatListView.selectRecent(data.recent);
			}
			if (chatListView.chatUIViewListener != null) {
				synchronized (chatListView.chatUIViewListener) {
					if (data.recent.chatType == ChatType.SINGLE) {
						chatListView.chatUIViewListener.onSingleChatRequested();
					}
				}
			}
		}
	}
}
