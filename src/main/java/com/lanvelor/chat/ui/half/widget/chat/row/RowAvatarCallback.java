/*
 * Loads a user's avatar into a ChatRow's avatar view when a user lookup reports back; callback
 * forwards the result to loadAvatar.
 */
package com.lanvelor.chat.ui.half.widget.chat.row;

import com.lanvelor.chat.lib.sdk.FNCallback;
import com.lanvelor.chat.lib.sdk.login.entity.UserInfo;
import com.lanvelor.chat.ui.half.FNChatUI;

class RowAvatarCallback implements FNCallback<UserInfo> {

	final ChatRow chatRow;
	
	RowAvatarCallback(ChatRow chatRow) {
		this.chatRow = chatRow;
    }

	public void loadAvatar(int code, String error, UserInfo userInfo) {
		// Only code 1 reads userInfo.avatar; any other code passes an empty string, so userInfo
		// may be null on failure.
		if (code == 1) {
			FNChatUI.getImageLoader(this.chatRow.getContext()).load(userInfo.avatar, this.chatRow.avatarView);
		} else {
			FNChatUI.getImageLoader(this.chatRow.getContext()).load("", this.chatRow.avatarView);
		}
	}

	@Override
	public void callback(int code, String error, UserInfo userInfo) {
		loadAvatar(code, error, userInfo);
	}
}
