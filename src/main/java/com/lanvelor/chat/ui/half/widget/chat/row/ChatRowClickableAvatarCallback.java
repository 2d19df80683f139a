/*
 * Loads a user's avatar into the avatar view of a ChatRowClickable once a user lookup reports
 * back; callback forwards the result to loadAvatar.
 */
package com.lanvelor.chat.ui.half.widget.chat.row;

import com.lanvelor.chat.lib.sdk.FNCallback;
import com.lanvelor.chat.lib.sdk.login.entity.UserInfo;
import com.lanvelor.chat.ui.half.FNChatUI;

class ChatRowClickableAvatarCallback implements FNCallback<UserInfo> {

	final ChatRowClickable clickable;
	
	ChatRowClickableAvatarCallback(ChatRowClickable clickable) {
		this.clickable = clickable;
    }

	public void loadAvatar(int code, String error, UserInfo userInfo) {
		// Only code 1 reads userInfo.avatar; any other code passes an empty string, so userInfo is
		// never read on failure and may be null.
		if (code == 1) {
			FNChatUI.getImageLoader(clickable.getContext()).load(userInfo.avatar, clickable.avatarView);
		} else {
			FNChatUI.getImageLoader(clickable.getContext()).load("", clickable.avatarView);
		}
	}

	@Override
	public void callback(int code, String error, UserInfo userInfo) {
		loadAvatar(code, error, userInfo);
	}
}
