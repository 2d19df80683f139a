/*
 * Tests that the world list's adapter builds a different row view for each message kind and that
 * clickable messages report button clicks to the host. Messages are stored through the message
 * manager before the window opens, and rows are built straight from the adapter by position.
 */
package com.lanvelor.chat.ui.half;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvelor.chat.lib.sdk.FNChat;
import com.lanvelor.chat.lib.sdk.channel.entity.ChannelType;
import com.lanvelor.chat.lib.sdk.msg.MsgManager;
import com.lanvelor.chat.lib.sdk.msg.entity.ChatType;
import com.lanvelor.chat.lib.sdk.msg.entity.Msg;
import com.lanvelor.chat.lib.sdk.msg.entity.MsgType;
import com.lanvelor.chat.lib.sdk.msg.entity.attach.MsgAttach;
import com.lanvelor.chat.lib.sdk.msg.entity.attach.MsgAttachClickable;
import com.lanvelor.chat.lib.sdk.msg.entity.attach.MsgAttachVoice;
import com.lanvelor.chat.sdk.kit.ChatParam;
import com.lanvelor.chat.ui.half.widget.chat.row.ChatRowClickable;
import com.lanvelor.chat.ui.half.widget.chat.row.ChatRowRecvText;
import com.lanvelor.chat.ui.half.widget.chat.row.ChatRowRecvUndefine;
import com.lanvelor.chat.ui.half.widget.chat.row.ChatRowRecvVoice;
import com.lanvelor.chat.ui.half.widget.chat.row.ChatRowSendText;
import com.lanvelor.chat.ui.half.widget.chat.row.ChatRowTip;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Each kind of message gets its own row, and clickable messages reach the host.
 */
public class MessageRowsTest extends PluginTestCase {

	/**
	 * Builds a message from BOB to the WORLD channel, stores it and idles so the UI has seen it,
	 * then returns it so tests can use its id.
	 */
	private Msg receiveInWorld(MsgType type, String text, MsgAttach attach) {
		Msg msg = new Msg();
		msg.chatType = ChatType.CHANNEL;
		msg.subType = ChannelType.SHIJIE.getValue();
		msg.toId = WORLD;
		msg.fromId = BOB;
		msg.fromName = "Bob";
		msg.msgType = type;
		msg.content = text;
		msg.attach = attach;
		FNChat.get(MsgManager.class).receiveMsg(msg);
		idle();
		return msg;
	}

	/**
	 * btnText lists the buttons: "yes|no" gives two buttons and "ok" gives one, as the click on
	 * the second button with index 1 below shows.
	 */
	private static MsgAttachClickable invite(String buttons) {
		MsgAttachClickable clickable = new MsgAttachClickable();
		clickable.desc = "Join my team";
		clickable.btnText = buttons;
		clickable.ext = "team=7";
		return clickable;
	}

	/** The row the world list's adapter makes for a position. */
	private View row(int position) {
		// Calls getView with no view to reuse, so a fresh row is built each time, even for
		// positions that are not on screen.
		ListView listView = find(find(R.id.fnchat_channel_chat_lv_world), R.id.fnchat_bar_listview);
		return listView.getAdapter().getView(position, null, listView);
	}

	@Test
	public void eachMessageKindShowsItsOwnRow() {
		MsgAttachVoice voice = new MsgAttachVoice();
		voice.duration = 3;
		receiveInWorld(MsgType.TEXT, "text", null);
		receiveInWorld(MsgType.VOICE, "", voice);
		receiveInWorld(MsgType.TIP, "tip", null);
		// This TEXT message has a clickable attachment and must get the clickable row, so the
		// attachment takes precedence over the message type.
		receiveInWorld(MsgType.TEXT, "", invite("ok"));
		// CUSTOM has no row of its own and is expected to fall back to ChatRowRecvUndefine.
		receiveInWorld(MsgType.CUSTOM, "?", null);
		invoke("showChatUI");
		// The user's own message comes last, at position 5, and gets the send row.
		type(find(R.id.fnchat_channel_chat_layout_bottom), "mine");

		List<Class<?>> kinds = new ArrayList<Class<?>>();
		// ids[i] is the root view expected in row i, in the order the messages were stored.
		int[] ids = {R.id.fnchat_item_msg_recv_text, R.id.fnchat_item_msg_recv_voice, R.id.fnchat_item_msg_tip,
				R.id.fnchat_item_msg_clickable, R.id.fnchat_item_msg_recv_undefine, R.id.fnchat_item_msg_send_text};
		for (int i = 0; i < ids.length; i++) {
			kinds.add(find(row(i), ids[i]).getClass());
		}

		assertEquals(ChatRowRecvText.class, kinds.get(0));
		assertEquals(ChatRowRecvVoice.class, kinds.get(1));
		assertEquals(ChatRowTip.class, kinds.get(2));
		assertEquals(ChatRowClickable.class, kinds.get(3));
		assertEquals(ChatRowRecvUndefine.class, kinds.get(4));
		assertEquals(ChatRowSendText.class, kinds.get(5));
		// A 3-second voice shows its length as 3 followed by a double quote.
		assertEquals("3\"", ((TextView) find(row(1), R.id.fnchat_chat_row_recv_voice_tv_length)).getText().toString());
	}

	@Test
	public void clickableButtonsReachTheHostWithTheirIndex() {
		Msg msg = receiveInWorld(MsgType.TEXT, "", invite("yes|no"));
		invoke("showChatUI");

		// The second button reports index 1, counting from zero, and the event carries the current
		// user ME as uuid rather than the sender.
		find(row(0), R.id.fnchat_chat_row_clickable_btn2).performClick();

		ChatParam event = events.event(UIAction.ACTION_click_msg_clickable);
		assertEquals("1", event.get("idx"));
		assertEquals(ME, event.get("uuid"));
		assertEquals(msg.msgId, event.get("msgid"));
		assertEquals(msg.msgId, ((ChatParam) event.getObj("msg")).get("msgId"));
	}

	@Test
	public void disabledOrExpiredInvitesToastAndSendNothing() {
		MsgAttachClickable disabled = invite("ok");
		disabled.disable = true;
		disabled.disableText = "Team is full";
		MsgAttachClickable expired = invite("ok");
		// An endTime one second in the past makes the invite expired.
		expired.endTime = System.currentTimeMillis() - 1000;
		receiveInWorld(MsgType.TEXT, "", disabled);
		receiveInWorld(MsgType.TEXT, "", expired);
		invoke("showChatUI");

		View disabledButton = find(row(0), R.id.fnchat_chat_row_clickable_btn1);
		// performClick calls the listener even on a disabled view, so the click shows the
		// disableText toast.
		assertTrue(!disabledButton.isEnabled());
		disabledButton.performClick();
		assertEquals("Team is full", lastToast());
		find(row(1), R.id.fnchat_chat_row_clickable_btn1).performClick();
		assertEquals("邀请已过期", lastToast());

		// Neither click may send the clickable event.
		assertNull(events.event(UIAction.ACTION_click_msg_clickable));
	}
}
