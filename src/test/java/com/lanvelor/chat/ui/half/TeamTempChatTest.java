/*
 * Checks the temporary team chat panel that showChannelTempChatUI opens. It refuses a channel that
 * was not joined, and shows the given title and the channel's messages. It sends text and voice to
 * the channel and closes by its button or by hideChannelTempChatUI. After onDestroy and init it
 * opens again on a new Activity. Before each test the temporary team channel is joined on top of
 * PluginTestCase's setup, whose @Before runs first.
 */
package com.lanvelor.chat.ui.half;

import android.app.Activity;
import android.content.ContextWrapper;
import android.os.Looper;
import android.view.View;

import com.lanvelor.chat.lib.sdk.FNChat;
import com.lanvelor.chat.lib.sdk.channel.ChannelManager;
import com.lanvelor.chat.lib.sdk.channel.entity.ChannelType;
import com.lanvelor.chat.lib.sdk.msg.entity.ChatType;
import com.lanvelor.chat.lib.sdk.msg.entity.Msg;
import com.lanvelor.chat.lib.sdk.msg.entity.MsgType;
import com.lanvelor.chat.sdk.kit.ChatParam;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The temporary team chat panel.
 */
public class TeamTempChatTest extends PluginTestCase {

	static final String TEMP = "temp-9";

	@Before
	public void joinTempTeam() {
		FNChat.get(ChannelManager.class).joinChannel(ChannelType.DUIWU_TEMP, TEMP, "Raid");
		// idle runs what the join posted before the test opens the panel.
		idle();
	}

	private Integer open(String channelId) {
		ChatParam param = param();
		param.put("channelType", "");
		param.put("channelId", channelId);
		// The panel shows this title rather than the name the channel was joined with.
		param.put("title", "Raid party");
		// Answers 1 when the panel opens and -1 for a channel not joined.
		return invoke("showChannelTempChatUI", param);
	}

	@Test
	public void opensOnAJoinedChannelWithItsTitleAndMessages() {
		// Received before opening, so the panel's list starts with it.
		receive(ChatType.CHANNEL, ChannelType.DUIWU_TEMP, TEMP, BOB, MsgType.TEXT, "ready?");

		assertEquals(Integer.valueOf(1), open(TEMP));

		assertTrue(dialog().isShowing());
		assertEquals("Raid party", text(R.id.fnchat_chat_team_temp_title));
		assertEquals(Arrays.asList("ready?"), contents(find(R.id.fnchat_chat_team_temp_list)));
		// Opening the panel is reported to the UI listener.
		assertTrue(events.actions().contains(UIAction.ACTION_on_show_temp_chat_ui));
	}

	@Test
	public void aChannelNotJoinedIsRefused() {
		assertEquals(Integer.valueOf(-1), open("temp-unknown"));
	}

	@Test
	public void textAndVoiceAreSentToTheChannel() {
		open(TEMP);
		View inputBar = find(R.id.fnchat_chat_team_temp_inputbar);

		type(inputBar, "go go");
		// An empty text is not sent, so only "go go" and the voice are stored.
		type(inputBar, "");
		holdVoiceButton(inputBar, 2);

		List<Msg> sent = stored(ChatType.CHANNEL, TEMP);
		assertEquals(2, sent.size());
		assertEquals(MsgType.VOICE, sent.get(1).msgType);
		List<Msg> rows = rows(find(R.id.fnchat_chat_team_temp_list));
		assertEquals("go go", rows.get(0).content);
		assertEquals(MsgType.VOICE, rows.get(1).msgType);
	}

	@Test
	public void closeButtonSlidesThePanelOutAndClosesTheDialog() {
		open(TEMP);

		find(R.id.fnchat_chat_team_temp_iv_hide).performClick();
		// The dialog still shows right after the click; it closes only once the clock has moved
		// 600 ms.
		assertTrue(dialog().isShowing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

		assertFalse(dialog().isShowing());
		assertTrue(events.actions().contains(UIAction.ACTION_on_hide_temp_chat_ui));
	}

	@Test
	public void hideChannelTempChatUIClosesIt() {
		open(TEMP);

		assertEquals(Integer.valueOf(1), invoke("hideChannelTempChatUI"));

		assertFalse(dialog().isShowing());
	}

	@Test
	public void afterOnDestroyItOpensInTheNextActivity() {
		open(TEMP);
		invoke("onDestroy");
		// param() reads this field, so from here on the calls pass the new Activity.
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		invoke("init");

		assertEquals(Integer.valueOf(1), open(TEMP));

		// The dialog's context wraps the new Activity, so the panel is built on it rather than on
		// the destroyed one.
		assertSame(activity, ((ContextWrapper) dialog().getContext()).getBaseContext());
		assertSame(activity, find(R.id.fnchat_chat_team_temp_title).getContext());
		assertTrue(dialog().isShowing());
	}
}
