/*
 * Robolectric test of the floating message list: it opens the danmaku popup, feeds messages and
 * reads their contents from the popup list's adapter. It checks that a repeated delivery and the
 * user's own message do not appear, that only the latest ten are kept in arrival order, and that
 * hideDanmaku closes the popup.
 */
package com.lanvelor.chat.ui.half;

import android.widget.ListView;
import android.widget.PopupWindow;

import com.lanvelor.chat.lib.sdk.FNChat;
import com.lanvelor.chat.lib.sdk.channel.entity.ChannelType;
import com.lanvelor.chat.lib.sdk.msg.MsgManager;
import com.lanvelor.chat.lib.sdk.msg.entity.ChatType;
import com.lanvelor.chat.lib.sdk.msg.entity.Msg;
import com.lanvelor.chat.lib.sdk.msg.entity.MsgType;
import com.lanvelor.chat.ui.half.widget.danmaku.DanmakuItem;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The danmaku: others' messages float over the game.
 */
public class DanmakuTest extends PluginTestCase {

	private List<String> shown(PopupWindow popup) {
		// Reads the adapter rather than the visible children, so rows that are not laid out still
		// count.
		ListView listView = find(popup.getContentView(), R.id.danmaku_listview);
		List<String> shown = new ArrayList<String>();
		for (int i = 0; i < listView.getAdapter().getCount(); i++) {
			shown.add(((DanmakuItem) listView.getAdapter().getItem(i)).msg.content);
		}
		return shown;
	}

	@Test
	public void showsTheTenLatestOfOthersMessagesOnceEach() {
		assertEquals(Integer.valueOf(1), invoke("showDanmaku"));
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());

		Msg twice = receive(ChatType.CHANNEL, ChannelType.SHIJIE, WORLD, BOB, MsgType.TEXT, "m0");
		// The same Msg object is delivered twice, yet only one m0 may appear.
		FNChat.get(MsgManager.class).receiveMsg(twice);
		idle();
		invoke("showChatUI");
		// The user's own text sent from the chat window must not reach the danmaku.
		type(find(R.id.fnchat_channel_chat_layout_bottom), "my own");
		assertEquals(Arrays.asList("m0"), shown(popup));

		// After m0, ten more arrive; keeping the ten latest drops m0 and leaves m1 to m10.
		for (int i = 1; i <= 10; i++) {
			receive(ChatType.CHANNEL, ChannelType.DUIWU, TEAM, BOB, MsgType.TEXT, "m" + i);
		}
		List<String> shown = shown(popup);
		assertEquals(10, shown.size());
		assertEquals("m1", shown.get(0));
		assertEquals("m10", shown.get(9));

		assertEquals(Integer.valueOf(1), invoke("hideDanmaku"));
		assertFalse(popup.isShowing());
	}
}
