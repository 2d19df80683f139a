package com.lanvelor.chat.ui.half.widget.chat.single.chatlist;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.lanvelor.chat.lib.sdk.FNChat;
import com.lanvelor.chat.lib.sdk.login.LoginManager;
import com.lanvelor.chat.lib.sdk.login.entity.UserInfo;
import com.lanvelor.chat.lib.sdk.recent.RecentManager;
import com.lanvelor.chat.lib.sdk.recent.entity.Recent;
import com.lanvelor.chat.ui.half.FNChatUI;
import com.lanvelor.chat.ui.half.R;
import com.lanvelor.chat.ui.half.widget.avatar.ChatAvatarView;
import com.lanvelor.chat.ui.lib.util.quickadapter.FNBaseAdapterHelper;
import com.lanvelor.chat.ui.lib.util.quickadapter.FNQuickAdapter;

public class ChatListAdapter extends FNQuickAdapter<Recent> {
	Context context;
	private Recent selectedRecent;

	public ChatListAdapter(Context context) {
		super(context, R.layout.fnchat_item_chatlist);
		this.context = context;
	}

	public Recent getSelectedRecent() {
		return selectedRecent;
	}

	public void setSelectedRecent(Recent selectedRecent) {
		if (!selectedRecent.isSame(this.selectedRecent)) {
			this.selectedRecent = selectedRecent;
			this.notifyDataSetChanged();
		}
	}

	protected void bindItem(FNBaseAdapterHelper baseAdapterHelper, Recent item) {
		TextView tvChatNick = baseAdapterHelper.getView(R.id.fnchat_tv_chatlist_single_nick);

		if (item.isSame(selectedRecent)) {
			baseAdapterHelper.setBackgroundRes(R.id.fnchat_chatlist_item_container,
					R.drawable.fnchat_bg_single_chatlist_selected);
			tvChatNick.setTextColor(Color.parseColor(""));

		} else {
			baseAdapterHelper.setBackgroundRes(R.id.fnchat_chatlist_item_container,
					R.drawable.fnchat_bg_item_row);
			tvChatNick.setTextColor(Color.parseColor(""));
		}

		ChatAvatarView avatarView = (ChatAvatarView) baseAdapterHelper
				.getView(R.id.fnchat_iv_chatlist_single_picture);
		UserInfo userInfo = FNChat.get(LoginManager.class)
				.getUserInfo(item.toId);

		if (userInfo != null && userInfo.avatar != null && userInfo.avatar.trim().length() > 0) {
			FNChatUI.getImageLoader(context).load(userInfo.avatar,avatarView);
		} else {
			FNChat.get(LoginManager.class).fetchUserInfo(item.toId).setCallback(new AvatarLoadCallback(this, avatarView));
		}

		if (avatarView != null) {
			avatarView.setOnClickListener(new AvatarClickListener(this));
		}

		String name = item.toName;
		if (name == null || name.trim().length() == 0) {
			userInfo = FNChat.get(RecentManager.class)
					.getRecentUser(item);
			if (userInfo != null && userInfo.nick != null && userInfo.nick.trim().length() > 0) {
				name = userInfo.nick;
			} else {
				name = "" + item.toId;
			}
		}
		if (tvChatNick != null) {
			tvChatNick.setText(name);
		}

		TextView tvChatlistFriendMsgNumber = baseAdapterHelper
				.getView(R.id.fnchat_tv_chatlist_friend_msg_number);
		if (item.unreadCount > 0) {
			tvChatlistFriendMsgNumber.setVisibility(View.VISIBLE);
			baseAdapterHelper.setText(R.id.fnchat_tv_chatlist_friend_msg_number,
					String.valueOf(item.unreadCount));
		} else {
			tvChatlistFriendMsgNumber.setVisibility(View.GONE);
		}
	}

	@Override
	protected void convert(FNBaseAdapterHelper helper, Recent item) {
		bindItem(helper, item);
	}
}
