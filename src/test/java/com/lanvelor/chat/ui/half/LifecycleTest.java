package com.lanvelor.chat.ui.half;

import com.lanvelor.chat.sdk.kit.ChatKit;
import com.lanvelor.chat.sdk.kit.ChatParam;
import com.lanvelor.chat.ui.half.widget.observer.ChatEventHub;
import com.lanvelor.chat.ui.half.widget.observer.SizeTracker;
import com.lanvelor.chat.ui.half.widget.observer.ViewEventDispatcher;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/**
 * init, release and onDestroy, and what the plug-in does before init.
 */
public class LifecycleTest extends PluginTestCase {

	@Test
	public void beforeInitOnlyShowChatUIAndShowDanmakuAnswer() {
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

		assertEquals(Integer.valueOf(1), invoke("release"));

		assertEquals(Integer.valueOf(1), invoke("showChatUI"));
		assertEquals(UIAction.ACTION_on_show_chat_ui, events.actions().get(0));
	}

	@Test
	public void showingAndHidingTheWindowAgainAddsNoListeners() throws Exception {
		invoke("showChatUI");
		invoke("hideChatUI");
		List<Integer> first = listenerCounts();

		for (int i = 0; i < 2; i++) {
			invoke("showChatUI");
			invoke("hideChatUI");
		}

		assertEquals(first, listenerCounts());
	}

	private static List<Integer> listenerCounts() throws Exception {
		List<Integer> counts = new ArrayList<Integer>();
		for (Object hub : new Object[] {ViewEventDispatcher.instance(), SizeTracker.instance(), ChatEventHub.instance()}) {
			Field listeners = hub.getClass().getDeclaredField("listeners");
			listeners.setAccessible(true);
			counts.add(((List<?>) listeners.get(hub)).size());
		}
		return counts;
	}

	@Test
	public void onDestroyClosesTheWindowAndStopsTheCalls() {
		invoke("showChatUI");

		invoke("onDestroy");

		assertFalse(dialog().isShowing());
		assertEquals(Integer.valueOf(-1), invoke("showChatUI"));
	}
}
