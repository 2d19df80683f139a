package com.lanvelor.chat.ui.half.widget.chat.single.chatlist;

import com.lanvelor.chat.lib.sdk.FNCallback;
import com.lanvelor.chat.lib.sdk.login.entity.UserInfo;
import com.lanvelor.chat.ui.half.FNChatUI;
import com.lanvelor.chat.ui.half.widget.avatar.ChatAvatarView;
import com.lanvelor.chat.ui.lib.util.FNLog;

class AvatarLoadCallback implements FNCallback<UserInfo> {

	final ChatListAdapter adapter;
	private final ChatAvatarView avatarView;

	AvatarLoadCallback(ChatListAdapter adapter, ChatAvatarView avatarView) {
		this.adapter = adapter;
		this.avatarView = avatarView;
	}

	@Override
	public void callback(int retCode, String message, UserInfo userInfo) {

		if (retCode == 1) {
			if (userInfo != null && userInfo.avatar != null && userInfo.avatar.trim().length() > 0) {
				FNChatUI.getImageLoader(adapter.context).load(userInfo.avatar, avatarView);
			} else {
				FNChatUI.getImageLoader(adapter.context).load("", avatarView);
			}
		} else {
			FNLog.i("" + message);
			FNChatUI.getImageLoader(adapter.context).load("", avatarView);
		}

	}
}
