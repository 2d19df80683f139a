/*
 * Drives the chat plug-in end to end under Robolectric, as a host app would. The test builds an
 * Activity and starts the SDK with a logged-in user. It joins a world, a team and a union channel
 * and feeds two world messages in through receive. It then registers the chat plug-in and a host
 * plug-in and invokes init, setUIListener and showChatUI with the Activity in one shared
 * ChatParam. Finally it drains the main looper and reads back the open dialog's world tab and its
 * list rows, so each step depends on the ones before it.
 */
package com.lanvelor.chat.ui.half.example;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.lanvelor.chat.lib.sdk.FNChat;
import com.lanvelor.chat.lib.sdk.channel.ChannelManager;
import com.lanvelor.chat.lib.sdk.channel.entity.ChannelType;
import com.lanvelor.chat.lib.sdk.login.entity.UserInfo;
import com.lanvelor.chat.lib.sdk.msg.MsgManager;
import com.lanvelor.chat.lib.sdk.msg.entity.ChatType;
import com.lanvelor.chat.lib.sdk.msg.entity.Msg;
import com.lanvelor.chat.lib.sdk.msg.entity.MsgType;
import com.lanvelor.chat.sdk.kit.ChatBack;
import com.lanvelor.chat.sdk.kit.ChatKit;
import com.lanvelor.chat.sdk.kit.ChatParam;
import com.lanvelor.chat.sdk.kit.sdk.PluginEntry;
import com.lanvelor.chat.ui.half.ChatPlugin;
import com.lanvelor.chat.ui.half.R;
import com.lanvelor.chat.ui.half.widget.bar.ListViewBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import android.widget.ListView;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part, played under Robolectric (the host app itself can't be had): it makes an
 * Activity, starts the chat SDK stand-in with a logged-in user in three channels, registers the
 * plug-in with the plug-in kit and opens the chat the way the host does, printing what it gets.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

	/** The host's own plug-in: it answers "showHomePage". */
	public static class HostExport {
		/**
		 * Only prints and never calls back, so the caller receives no answer.
		 */
		public void showHomePage(ChatParam param, ChatBack back) {
			System.out.println("host: showHomePage for " + param.get("uuid"));
		}
	}

	/** Prints what the plug-in answers. */
	static class PrintBack implements ChatBack {
		private final String call;

		PrintBack(String call) {
			this.call = call;
		}

		@Override
		public void onBack(int code, String desc, ChatParam data) {
			// desc is never printed, and a null data prints the code alone.
			System.out.println("plug-in answered " + call + ": " + code + (data == null ? "" : " " + data));
		}
	}

	@Test
	public void run() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

		FNChat.init(activity);
		FNChat.login(new UserInfo("u1001", "Alice"));
		ChannelManager channels = FNChat.get(ChannelManager.class);
		channels.joinChannel(ChannelType.SHIJIE, "world-1", "World");
		channels.joinChannel(ChannelType.DUIWU, "team-7", "Team");
		channels.joinChannel(ChannelType.BANGPAI, "union-3", "Union");
		receive("u2002", "Bob", "world-1", "Hello, world");
		receive("u3003", "Carol", "world-1", "Anyone for a raid?");

		ChatKit.register("chat", ChatPlugin.getInstance());
		ChatKit.register("host", new PluginEntry(HostExport.class));

		ChatParam param = new ChatParam();
		param.putObj("activity", activity);
		ChatKit.invoke("init", param, new PrintBack("init"));
		ChatKit.invoke("setUIListener", param, new PrintBack("event"));
		ChatKit.invoke("showChatUI", param, new PrintBack("showChatUI"));
		// Runs the work queued on the main looper so far, so whatever showChatUI posted has
		// happened before the dialog is looked up.
		shadowOf(Looper.getMainLooper()).idle();

		// No callback is passed here; the value that invoke returns directly is what gets printed.
		System.out.println("isShowChatUI: " + ChatKit.invoke("isShowChatUI", param, null));
		Dialog dialog = ShadowDialog.getLatestDialog();
		TextView worldTab = (TextView) dialog.findViewById(R.id.fnchat_channel_chat_tv_world);
		boolean worldSelected = dialog.findViewById(R.id.fnchat_channel_chat_btn_world).isSelected();
		System.out.println("dialog shows tab: " + worldTab.getText() + (worldSelected ? " (selected)" : ""));
		// The list bar keeps its ListView under fnchat_bar_listview, and ChannelView set that
		// list's adapter to the tab's ChatMsgAdapter, so each item cast below is a Msg.
		ListViewBar worldList = (ListViewBar) dialog.findViewById(R.id.fnchat_channel_chat_lv_world);
		ListView listView = (ListView) worldList.findViewById(R.id.fnchat_bar_listview);
		for (int i = 0; i < listView.getAdapter().getCount(); i++) {
			Msg msg = (Msg) listView.getAdapter().getItem(i);
			System.out.println("  row " + (i + 1) + ": " + msg.fromName + ": " + msg.content);
		}
	}

	private static void receive(String fromId, String fromName, String channelId, String text) {
		Msg msg = new Msg();
		msg.chatType = ChatType.CHANNEL;
		// Every message is tagged as a world-channel message whatever channelId is passed, so the
		// channel view files it under the world tab and keeps it only if channelId matches that
		// tab's conversation.
		msg.subType = ChannelType.SHIJIE.getValue();
		msg.toId = channelId;
		msg.fromId = fromId;
		msg.fromName = fromName;
		msg.msgType = MsgType.TEXT;
		msg.content = text;
		FNChat.get(MsgManager.class).receiveMsg(msg);
	}
}
