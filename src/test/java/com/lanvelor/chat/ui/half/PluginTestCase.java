/*
 * Sets up and drives the chat plug-in the way a host app would, for the test classes that extend
 * it. Before each test an Activity is built and the SDK is initialised. Alice is logged in, Bob is
 * saved as a known user and three channels are joined. The plug-in and a recording host plug-in
 * are then registered with the kit, the plug-in is initialised and a UI listener is attached.
 * After each test the plug-in is destroyed. Calls go through invoke, which runs the main looper so
 * posted work finishes before the answer is read. The helpers read views from the latest dialog
 * and data from the SDK's managers.
 */
package com.lanvelor.chat.ui.half;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvelor.chat.lib.sdk.FNChat;
import com.lanvelor.chat.lib.sdk.channel.ChannelManager;
import com.lanvelor.chat.lib.sdk.channel.entity.ChannelType;
import com.lanvelor.chat.lib.sdk.login.LoginManager;
import com.lanvelor.chat.lib.sdk.login.entity.UserInfo;
import com.lanvelor.chat.lib.sdk.msg.MsgManager;
import com.lanvelor.chat.lib.sdk.msg.entity.ChatType;
import com.lanvelor.chat.lib.sdk.msg.entity.Msg;
import com.lanvelor.chat.lib.sdk.msg.entity.MsgType;
import com.lanvelor.chat.lib.sdk.recent.entity.Recent;
import com.lanvelor.chat.sdk.kit.ChatBack;
import com.lanvelor.chat.sdk.kit.ChatKit;
import com.lanvelor.chat.sdk.kit.ChatParam;
import com.lanvelor.chat.sdk.kit.sdk.PluginEntry;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The plug-in as the host drives it: an Activity, the SDK stand-in with a logged-in user in a
 * world, a team and a union channel, the plug-in registered with the kit, init and a UI listener.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PluginTestCase {

	/**
	 * User and channel ids shared by the setup and the tests; ME is the logged-in user, so a
	 * message built with toId ME is addressed to this user.
	 */
	static final String ME = "u-me";
	static final String BOB = "u-bob";
	static final String WORLD = "world-1";
	static final String TEAM = "team-1";
	static final String UNION = "union-1";

	/** The host's own plug-in: records the uuids it is asked to show. */
	public static class HostExport {
		/**
		 * Static, so tests can read it without any instance, since the kit is given only the
		 * class; startHost clears it so one test's pages don't carry into the next.
		 */
		static final List<String> homePages = new ArrayList<String>();

		public void showHomePage(ChatParam param, ChatBack back) {
			homePages.add(param.get("uuid"));
		}
	}

	/** Records what the plug-in answers. */
	static class Answers implements ChatBack {
		/**
		 * codes and data grow together, one entry per onBack call, so index i in each belongs to
		 * the same answer.
		 */
		final List<Integer> codes = new ArrayList<Integer>();
		final List<ChatParam> data = new ArrayList<ChatParam>();

		@Override
		public void onBack(int code, String desc, ChatParam param) {
			codes.add(code);
			data.add(param);
		}

		List<String> actions() {
			List<String> actions = new ArrayList<String>();
			for (ChatParam param : data) {
				actions.add(param.get("action"));
			}
			return actions;
		}

		/**
		 * Gives the first answer whose "action" matches, or null when none does; an answer without
		 * an action never matches.
		 */
		ChatParam event(String action) {
			for (ChatParam param : data) {
				if (action.equals(param.get("action"))) {
					return param;
				}
			}
			return null;
		}
	}

	Activity activity;
	/**
	 * Collects the UI listener's answers for the whole test; tests look up the actions it reported
	 * here.
	 */
	final Answers events = new Answers();

	@Before
	public void startHost() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// init runs before the login, user and channel calls that follow.
		FNChat.init(activity);
		FNChat.login(new UserInfo(ME, "Alice"));
		// Bob is saved as a known user so a conversation with him has the name "Bob" to show as
		// its title.
		FNChat.get(LoginManager.class).saveUserInfo(new UserInfo(BOB, "Bob"));
		ChannelManager channels = FNChat.get(ChannelManager.class);
		channels.joinChannel(ChannelType.SHIJIE, WORLD, "World");
		channels.joinChannel(ChannelType.DUIWU, TEAM, "Team");
		channels.joinChannel(ChannelType.BANGPAI, UNION, "Union");

		ChatKit.clear();
		ChatKit.register("chat", ChatPlugin.getInstance());
		ChatKit.register("host", new PluginEntry(HostExport.class));
		HostExport.homePages.clear();

		// The plug-in is initialised before the listener is set, and both calls use param(), which
		// carries this test's Activity.
		invoke("init");
		// Called on the kit directly rather than through invoke, so the listener's answers collect
		// in events for the whole test instead of being limited to one.
		ChatKit.invoke("setUIListener", param(), events);
	}

	@After
	public void stopHost() {
		invoke("onDestroy");
		// Cleared here because the field is static and would otherwise keep this test's listener
		// for the next test.
		UIEnv.uiListener = null;
	}

	ChatParam param() {
		ChatParam param = new ChatParam();
		param.putObj("activity", activity);
		return param;
	}

	/** Calls the plug-in through the kit, runs what it posted, and gives its one answer (null when none). */
	Integer invoke(String name, ChatParam param) {
		// A fresh Answers per call keeps this call's answer apart from the UI listener's events.
		// idle runs what the call posted before the count is checked, so an answer that arrives
		// through the looper is counted too. More than one answer fails the test.
		Answers answers = new Answers();
		ChatKit.invoke(name, param, answers);
		idle();
		assertTrue(name + " answered " + answers.codes, answers.codes.size() <= 1);
		return answers.codes.isEmpty() ? null : answers.codes.get(0);
	}

	Integer invoke(String name) {
		return invoke(name, param());
	}

	static void idle() {
		// Runs every task already due on the main looper without moving its clock; delayed tasks
		// wait for idleFor.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static Msg receive(ChatType chatType, ChannelType channelType, String toId, String fromId, MsgType type, String text) {
		Msg msg = new Msg();
		msg.chatType = chatType;
		// A private message has no channel, so its subType is 0; for a channel message it is the
		// channel type's value.
		msg.subType = channelType == null ? 0 : channelType.getValue();
		msg.toId = toId;
		msg.fromId = fromId;
		msg.fromName = "Bob";
		msg.msgType = type;
		msg.content = text;
		FNChat.get(MsgManager.class).receiveMsg(msg);
		// idle lets whatever the receive posted to the main looper run, so the UI has caught up
		// when this returns.
		idle();
		return msg;
	}

	static Dialog dialog() {
		return ShadowDialog.getLatestDialog();
	}

	static <T extends View> T find(View root, int id) {
		// Unchecked cast: a view of another type surfaces as a ClassCastException where the caller
		// uses the result.
		return (T) root.findViewById(id);
	}

	static <T extends View> T find(int id) {
		// Searches the dialog shown last, so once another dialog opens it no longer finds the chat
		// window's views.
		return (T) dialog().findViewById(id);
	}

	/** The messages a list bar shows. */
	static List<Msg> rows(View listBar) {
		// Reads the adapter's data rather than drawn rows, so it also works for a list kept out of
		// layout; every item must be a Msg.
		ListView listView = find(listBar, R.id.fnchat_bar_listview);
		List<Msg> rows = new ArrayList<Msg>();
		for (int i = 0; i < listView.getAdapter().getCount(); i++) {
			rows.add((Msg) listView.getAdapter().getItem(i));
		}
		return rows;
	}

	static List<String> contents(View listBar) {
		List<String> contents = new ArrayList<String>();
		for (Msg msg : rows(listBar)) {
			contents.add(msg.content);
		}
		return contents;
	}

	/** Holds the voice button for some seconds, then lets it go. */
	static void holdVoiceButton(View inputBar, int seconds) {
		View button = find(inputBar, R.id.fnchat_input_bar_btn_send_voice);
		// ACTION_DOWN at (1,1), with down and event time 0, starts the hold.
		button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		// Moves the looper clock forward by the given seconds and runs what falls due during the
		// hold; for example, 3 advances it 3 s before the release.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
		button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
		// idle runs what the release posted before the caller checks the result.
		idle();
	}

	static void type(View inputBar, String text) {
		((EditText) find(inputBar, R.id.fnchat_input_bar_edt)).setText(text);
		// The click comes after the text is set; idle then runs what the send posted.
		find(inputBar, R.id.fnchat_input_bar_btn_send_text).performClick();
		idle();
	}

	/** The messages stored for a conversation. */
	static List<Msg> stored(ChatType chatType, String toId) {
		// A Recent with only chatType and toId set is the key the message store is asked with for
		// that conversation.
		Recent recent = new Recent();
		recent.chatType = chatType;
		recent.toId = toId;
		return FNChat.get(MsgManager.class).getMsgs(recent);
	}

	static String lastToast() {
		// Reads the text view inside the latest toast's custom view, so it only fits toasts built
		// from the plug-in's layout.
		return ((TextView) find(ShadowToast.getLatestToast().getView(), R.id.fnchat_toast_tv_content)).getText().toString();
	}

	static String text(int id) {
		// Looks up the view in the latest dialog through find.
		return ((TextView) find(id)).getText().toString();
	}
}
