package com.lanvelor.chat.ui.half;

import com.lanvelor.chat.sdk.kit.ChatKit;
import com.lanvelor.chat.sdk.kit.ChatParam;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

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
	public void onDestroyClosesTheWindowAndStopsTheCalls() {
		invoke("showChatUI");

		invoke("onDestroy");

		assertFalse(dialog().isShowing());
		assertEquals(Integer.valueOf(-1), invoke("showChatUI"));
	}
}
