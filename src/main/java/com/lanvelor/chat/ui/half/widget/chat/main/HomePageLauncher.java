package com.lanvelor.chat.ui.half.widget.chat.main;

import android.content.Context;

import com.lanvelor.chat.sdk.kit.ChatKit;
import com.lanvelor.chat.sdk.kit.ChatParam;

/**
 * Opens a user's home page through ChatKit, passing the stored context as the "activity"
 * parameter.
 */
public class HomePageLauncher {
	private Context context;

	public HomePageLauncher(Context context) {
		this.context = context;
	}

	public void openHomePage(String uuid) {
		// Null, empty or whitespace-only uuids are dropped without invoking anything.
		if (uuid == null || uuid.trim().length() == 0) {
			return;
		}

		ChatParam param = new ChatParam();
		param.putObj("activity", context);
		param.put("uuid", uuid);

		ChatKit.invoke("showHomePage", param, null);
	}
}
