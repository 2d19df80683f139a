/*
 * Tests the plug-in's lifecycle calls: refusals after onDestroy and with no logged-in user, init
 * and release both returning 1, and onDestroy closing the window and stopping the event hub. One
 * test reads the listener lists of three singleton hubs by reflection to show that repeated show
 * and hide cycles register nothing extra.
 */
package com.lanvelor.chat.ui.half;

import com.lanvelor.chat.lib.sdk.FNChat;
import com.lanvelor.chat.lib.sdk.channel.entity.ChannelChange;
import com.lanvelor.chat.lib.sdk.channel.entity.ChannelInvoke;
import com.lanvelor.chat.lib.sdk.msg.entity.MsgChange;
import com.lanvelor.chat.lib.sdk.notice.NoticeManager;
import com.lanvelor.chat.lib.sdk.notice.entity.Notice;
import com.lanvelor.chat.lib.sdk.notice.entity.NoticeChange;
import com.lanvelor.chat.lib.sdk.recent.entity.RecentChange;
import com.lanvelor.chat.sdk.kit.ChatKit;
import com.lanvelor.chat.sdk.kit.ChatParam;
import com.lanvelor.chat.ui.half.widget.observer.ChatEventHub;
import com.lanvelor.chat.ui.half.widget.observer.ChatEventListener;
import com.lanvelor.chat.ui.half.widget.observer.SizeTracker;
import com.lanvelor.chat.ui.half.widget.observer.ViewEventDispatcher;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * init, release and onDestroy, and what the plug-in does before init.
 */
public class LifecycleTest extends PluginTestCase {

	@Test
	public void beforeInitOnlyShowChatUIAndShowDanmakuAnswer() {
		// After onDestroy, showChatUI and showDanmaku must answer -1, chatTo null and isShowChatUI
		// false, and no dialog may be created.
		invoke("onDestroy");
		ChatParam param = param();
		param.put("uuid", BOB);

		assertEquals(Integer.valueOf(-1), invoke("showChatUI"));
		assertEquals(Integer.valueOf(-1), invoke("showDanmaku"));
		assertNull(invoke("chatTo", param));
		assertEquals(Boolean.FALSE, ChatKit.invoke("isShowChatUI", param, null));
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void initAnswersAndReleaseKeepsThePlugInWorking() {
		assertEquals(Integer.valueOf(1), invoke("init"));

		// After release, showChatUI still answers 1 and the show event is the first one recorded.
		assertEquals(Integer.valueOf(1), invoke("release"));

		assertEquals(Integer.valueOf(1), invoke("showChatUI"));
		assertEquals(UIAction.ACTION_on_show_chat_ui, events.actions().get(0));
	}

	@Test
	public void withNoUserTheWindowAndTheDanmakuAreRefused() {
		// Logging in with a null user makes both the window and the danmaku refuse, with neither a
		// dialog nor a popup made.
		FNChat.login(null);

		assertEquals(Integer.valueOf(-1), invoke("showChatUI"));
		assertEquals(Integer.valueOf(-1), invoke("showDanmaku"));
		assertNull(ShadowDialog.getLatestDialog());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
	}

	@Test
	public void showingAndHidingTheWindowAndTheDanmakuAgainAddsNoListeners() throws Exception {
		// One warm-up cycle runs first so that anything registered once for the plug-in's life is
		// in the baseline; two more cycles must leave the counts unchanged.
		invoke("showChatUI");
		invoke("hideChatUI");
		invoke("showDanmaku");
		invoke("hideDanmaku");
		List<Integer> first = listenerCounts();

		for (int i = 0; i < 2; i++) {
			invoke("showChatUI");
			invoke("hideChatUI");
			invoke("showDanmaku");
			invoke("hideDanmaku");
		}

		assertEquals(first, listenerCounts());
	}

	private static List<Integer> listenerCounts() throws Exception {
		List<Integer> counts = new ArrayList<Integer>();
		for (Object hub : new Object[] {ViewEventDispatcher.instance(), SizeTracker.instance(), ChatEventHub.instance()}) {
			// Reads each hub's private listeners field by reflection; a renamed field or a value
			// that is not a List fails the test with an exception.
			Field listeners = hub.getClass().getDeclaredField("listeners");
			listeners.setAccessible(true);
			counts.add(((List<?>) listeners.get(hub)).size());
		}
		return counts;
	}

	/** Counts the notices the hub hands on. */
	static class NoticeProbe implements ChatEventListener {
		/**
		 * Incremented once for each notice the hub hands on.
		 */
		int notices;

		@Override
		public void onMsgChange(MsgChange arg) {
		}

		@Override
		public void onRecentChange(RecentChange arg) {
		}

		@Override
		public void onChannelChange(ChannelChange arg) {
		}

		@Override
		public void onChannelInvoke(ChannelInvoke arg) {
		}

		@Override
		public void onNoticeChange(NoticeChange arg) {
			notices++;
		}
	}

	@Test
	public void afterOnDestroyTheHubHandsOnNoNotices() {
		invoke("onDestroy");
		NoticeProbe probe = new NoticeProbe();
		// The probe is added after onDestroy, so a count of zero shows the hub handing nothing on,
		// not a missing listener.
		ChatEventHub.instance().addListener(probe);

		FNChat.get(NoticeManager.class).receiveNotice(new Notice(8, "", BOB));
		// Idling runs any posted delivery before the count is read.
		idle();

		assertEquals(0, probe.notices);
	}

	@Test
	public void onDestroyClosesTheWindowAndStopsTheCalls() {
		invoke("showChatUI");

		invoke("onDestroy");

		// onDestroy must close the open dialog, and later show calls are refused with -1.
		assertFalse(dialog().isShowing());
		assertEquals(Integer.valueOf(-1), invoke("showChatUI"));
	}
}
