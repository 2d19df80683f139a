package com.lanvelor.chat.ui.half.widget.chat.single.chatlist;

import android.util.Log;

import com.lanvelor.chat.lib.sdk.FNCallback;
import com.lanvelor.chat.lib.sdk.login.entity.UserInfo;
import com.lanvelor.chat.ui.half.widget.blacklist.manager.BlacklistManager;

/**
 * <p>
 * Function: 判断是否是黑名单用户
 * </p>
 * 
 */
class BlacklistCheckCallback implements FNCallback<UserInfo> {
	final ChatListController controller;

	BlacklistCheckCallback(ChatListController controller) {
		this.controller = controller;
	}

	@Override
	public void callback(int retCode, String message, UserInfo userInfo) {
		if (retCode == 1) {
			BlacklistManager.instance().markBlackStatusFetched(userInfo.uuid);
			Log.e("fnchat", "======" + userInfo.isBeBlacked);
			Log.e("fnchat", "======" + userInfo.isBlacked);
			if (userInfo.isBeBlacked) {
				BlacklistManager.instance().addBeBlacked(userInfo.uuid);
			}
			if (userInfo.isBlacked) {
				BlacklistManager.instance().addBlacked(userInfo.uuid);
			}
		}
	}
}
