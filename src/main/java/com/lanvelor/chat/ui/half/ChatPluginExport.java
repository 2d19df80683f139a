/*
 * Exposes plugin methods that take a ChatParam and report through a ChatBack, turning them into
 * FNChatUI calls. Lifecycle methods forward straight to FNChatUI. Methods that show or hide UI
 * resolve an Activity through ChatPlugin and post a Runnable to that Activity's UI thread, wrapped
 * in SafeRunnable; they answer -1 with "activity is null" when no Activity is found. Results use
 * code 1 for success and -1 for failure.
 */
package com.lanvelor.chat.ui.half;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lanvelor.chat.lib.sdk.channel.entity.ChannelType;
import com.lanvelor.chat.sdk.kit.ChatBack;
import com.lanvelor.chat.sdk.kit.ChatParam;

public class ChatPluginExport {

	/**
	 * The Context may be null if neither the param nor FNChat supplies one; success is reported as
	 * soon as FNChatUI.init returns.
	 */
	public void init(ChatParam param, ChatBack backInfo) {
		Context context = ChatPlugin.getContext(param);
		FNChatUI.init(context);
		if (backInfo != null) {
			backInfo.onBack(1, "succ", null);
		}
	}

	public void onPause() {
		FNChatUI.onPause();
	}

	public void onResume() {
		FNChatUI.onResume();
	}

	public void onStart() {
		FNChatUI.onStart();
	}

	public void onStop() {
		FNChatUI.onStop();
	}

	public void onDestroy() {
		FNChatUI.onDestroy();
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		FNChatUI.onActivityResult(requestCode, resultCode, data);
	}

	public void showChannelChatUI(ChatParam param, ChatBack backInfo) {
		Activity activity = ChatPlugin.getAtivity(param);
		// The value is cast straight to String; only the three strings tested below are accepted,
		// and any other value, including null, is rejected with -1 before any UI work is
		// scheduled.
		String channelTypeStr = (String) param.getObj("channelType");

		ChannelType channelType;
		if ("shijie".equals(channelTypeStr)) {
			channelType = ChannelType.SHIJIE;
		} else if ("".equals(channelTypeStr)) {
			channelType = ChannelType.DUIWU;
		} else if ("bangpai".equals(channelTypeStr)) {
			channelType = ChannelType.BANGPAI;
		} else {
			if (backInfo != null) {
				backInfo.onBack(-1, "不支持该频道类型聊天", null);
			}
			return;
		}

		if (activity != null) {
			// The channel type is resolved on the calling thread; only the work inside
			// ShowChannelChatUIRunnable runs on the UI thread.
			runOnUiThread(activity, new ShowChannelChatUIRunnable(this, activity, channelType, backInfo));
		} else {
			if (backInfo != null) {
				backInfo.onBack(-1, "activity is null", null);
			}
		}
	}

	public void showChannelTempChatUI(ChatParam param, ChatBack backInfo) {
		Activity activity = ChatPlugin.getAtivity(param);

		String channelTypeStr = (String) param.getObj("channelType");
		String channelIdStr = (String) param.getObj("channelId");
		String channelTitle = (String) param.getObj("title");

		ChannelType channelType;
		// Temporary chat accepts a single type string, which maps to DUIWU_TEMP; channelId and
		// title are passed through to ChannelTempChatOpener without checks.
		if ("".equals(channelTypeStr)) {
			channelType = ChannelType.DUIWU_TEMP;
		} else {
			if (backInfo != null) {
				backInfo.onBack(-1, "不支持该频道类型聊天", null);
			}
			return;
		}

		if (activity != null) {
			runOnUiThread(activity, new ChannelTempChatOpener(this, activity,  channelType, channelIdStr, channelTitle, backInfo));
		} else {
			if (backInfo != null) {
				backInfo.onBack(-1, "activity is null", null);
			}
		}

	}

	public void showChatUI(ChatParam param, ChatBack backInfo) {
		Activity activity = ChatPlugin.getAtivity(param);
		if (activity != null) {
			runOnUiThread(activity, new ShowChatUIRunnable(this, activity, backInfo));
		} else if (backInfo != null) {
			backInfo.onBack(-1, "activity is null", null);
		}
	}

	/**
	 * Reads FNChatUI state directly on the calling thread, with no UI-thread hop; param and
	 * backInfo are ignored.
	 */
	public boolean isShowChatUI(ChatParam param, ChatBack backInfo) {
		return FNChatUI.isShowChatUI();
	}

	public void hideChatUI(ChatParam param, ChatBack backInfo) {
		Activity activity = ChatPlugin.getAtivity(param);

		if (activity != null) {
			runOnUiThread(activity, new HideChatUIRunnable(this, backInfo));
		} else {
			if (backInfo != null) {
				backInfo.onBack(-1, "activity is null", null);
			}
		}

	}

	public void hideChatUIKeepCache(ChatParam param, ChatBack backInfo) {

		Activity activity = ChatPlugin.getAtivity(param);

		if (activity != null) {
			runOnUiThread(activity, new HideChatUIKeepCacheRunnable(this, backInfo));
		} else {
			if (backInfo != null) {
				backInfo.onBack(-1, "activity is null", null);
			}
		}
	}
	
	public void hideChannelTempChatUI(ChatParam param, ChatBack backInfo) {
		Activity activity = ChatPlugin.getAtivity(param);

		if (activity != null) {
			runOnUiThread(activity, new HideChannelTempChatRunnable(this, backInfo));
		} else {
			if (backInfo != null) {
				backInfo.onBack(-1, "activity is null", null);
			}
		}
	}

	/**
	 * Drops the call silently if either argument is null. Activity.runOnUiThread runs the wrapped
	 * runnable at once when the caller is already on the UI thread, and otherwise queues it.
	 */
	private static void runOnUiThread(Activity activity, Runnable runnable) {
		if (activity == null || runnable == null)
			return;
		activity.runOnUiThread(new SafeRunnable(runnable));
	}

	public void chatTo(ChatParam param, ChatBack backInfo) {
		Activity activity = ChatPlugin.getAtivity(param);
		String uuid = param.get("uuid");

		if (activity != null) {
			runOnUiThread(activity, new ChatToRunnable(this, activity, uuid, backInfo));
		} else {
			if (backInfo != null) {
				backInfo.onBack(-1, "activity is null", null);
			}
		}
	}

	public void setUIListener(ChatParam param, ChatBack backInfo) {
		// Installed at once on the calling thread, with no Activity lookup; ChatEventListener
		// wraps backInfo.
		FNChatUI.setUIListener(new ChatEventListener(this, backInfo));
	}

	public void release(ChatBack backInfo) {
		FNChatUI.release();

		if (backInfo != null) {
			backInfo.onBack(1, "succ", null);
		}
	}
	
	public void updateChannelTeamUserCount(ChatParam param,ChatBack callback) {
		// Both counts default to -1 when absent, so a missing key fails the check below. For
		// example, online 3 and total 5 pass, while online 6 and total 5, or any missing key,
		// return -1 with an invalid-argument message.
		int onlineCount = param.get("channelTeamOnlineCount",-1);
		int totalCount = param.get("channelTeamTotalCount",-1);
		if(onlineCount < 0 || totalCount < 0 || onlineCount > totalCount){
			if(callback != null){
				callback.onBack(-1, "传入参数有误", null);
			}
			return;
		}
		// Valid counts go to FNChatUI, and the outcome reaches callback through
		// ChatPluginCallback.
		FNChatUI.updateChannelTeamUserCount(onlineCount, totalCount, new ChatPluginCallback(this, callback));
	}
	
	public void hideDanmaku(ChatParam param,ChatBack callback) {
		// The Activity only gates the post here; unlike showDanmaku, the hide runnable is not
		// given it.
		Activity activity = ChatPlugin.getAtivity(param);
		if (activity != null) {
			runOnUiThread(activity, new HideDanmakuRunnable(this, callback));
		} else {
			if (callback != null) {
				callback.onBack(-1, "activity is null", null);
			}
		}
	}
	
	public void showDanmaku(ChatParam param,ChatBack callback) {
		Activity activity = ChatPlugin.getAtivity(param);
		if (activity != null) {
			runOnUiThread(activity, new ShowDanmakuRunnable(this, activity, callback));
		} else {
			if (callback != null) {
				callback.onBack(-1, "activity is null", null);
			}
		}
	}
}
