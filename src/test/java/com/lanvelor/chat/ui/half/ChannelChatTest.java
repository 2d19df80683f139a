/*
 * Robolectric tests of the channel chat window, driven through the plug-in's invoke calls and the
 * base case's helpers for typing, receiving and reading list rows. They check both what the tab
 * lists show and what the message store holds for each channel, as well as the unread dot, paging
 * of older messages, voice recording and voice playback events.
 */
package com.lanvelor.chat.ui.half;

import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.lanvelor.chat.lib.sdk.FNChat;
import com.lanvelor.chat.lib.sdk.channel.entity.ChannelType;
import com.lanvelor.chat.lib.sdk.msg.MsgManager;
import com.lanvelor.chat.lib.sdk.msg.entity.ChatType;
import com.lanvelor.chat.lib.sdk.msg.entity.Msg;
import com.lanvelor.chat.lib.sdk.msg.entity.MsgType;
import com.lanvelor.chat.lib.sdk.msg.entity.attach.MsgAttachVoice;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The channel chat: text, others' messages and their unread dot, older messages, voice.
 */
public class ChannelChatTest extends PluginTestCase {

	/**
	 * Both the typing helper and the voice-hold helper are pointed at this bar.
	 */
	private View bottomBar() {
		return find(R.id.fnchat_channel_chat_layout_bottom);
	}

	@Test
	public void textSentShowsInTheTabAndReachesTheChannel() {
		invoke("showChatUI");

		// The padded text is expected to arrive trimmed and to clear the field; the all-blank
		// second send must store nothing, which the size check of one below proves.
		type(bottomBar(), "  hello world  ");
		assertEquals("", text(R.id.fnchat_input_bar_edt));
		type(bottomBar(), "   ");

		assertEquals(Arrays.asList("hello world"), contents(find(R.id.fnchat_channel_chat_lv_world)));
		// Reading the message store checks delivery to the WORLD channel, not only what the list
		// shows.
		List<Msg> sent = stored(ChatType.CHANNEL, WORLD);
		assertEquals(1, sent.size());
		assertEquals(ME, sent.get(0).fromId);
	}

	@Test
	public void anotherUsersTeamMessageLightsTheTeamDotUntilTheTabIsSelected() {
		invoke("showChatUI");

		// The team message arrives while the world tab is selected, so only the team dot should
		// light, while the world message shows at once in the visible list.
		receive(ChatType.CHANNEL, ChannelType.DUIWU, TEAM, BOB, MsgType.TEXT, "team up");
		receive(ChatType.CHANNEL, ChannelType.SHIJIE, WORLD, BOB, MsgType.TEXT, "hi all");

		assertEquals(View.VISIBLE, find(R.id.fnchat_channel_chat_team_unread_dot).getVisibility());
		assertEquals(Arrays.asList("hi all"), contents(find(R.id.fnchat_channel_chat_lv_world)));

		find(R.id.fnchat_channel_chat_btn_team).performClick();

		assertEquals(View.GONE, find(R.id.fnchat_channel_chat_team_unread_dot).getVisibility());
		assertEquals(Arrays.asList("team up"), contents(find(R.id.fnchat_channel_chat_lv_team)));
		// Selecting the tab must also zero the DUIWU recent's unread count, not only hide the dot.
		assertEquals(0, ChatUIImpl.getInstance().getRecent(ChannelType.DUIWU).unreadCount);
	}

	@Test
	public void scrollingToTheTopLoadsOlderMessagesOnce() {
		// Messages m0 to m24 exist before the window opens; the first page shows the latest 20, so
		// the top row is m5 (25 - 20 = 5).
		for (int i = 0; i < 25; i++) {
			receive(ChatType.CHANNEL, ChannelType.SHIJIE, WORLD, BOB, MsgType.TEXT, "m" + i);
		}
		invoke("showChatUI");
		View worldList = find(R.id.fnchat_channel_chat_lv_world);
		assertEquals(20, rows(worldList).size());
		assertEquals("m5", rows(worldList).get(0).content);

		ListView listView = find(worldList, R.id.fnchat_bar_listview);
		// The scroll listener is called directly: a touch-scroll state, then a scroll with first
		// visible item 0 of 20, the top of the list, which should load the five older rows.
		AbsListView.OnScrollListener scroll = shadowOf(listView).getOnScrollListener();
		scroll.onScrollStateChanged(listView, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
		scroll.onScroll(listView, 0, 5, 20);

		assertEquals(25, rows(worldList).size());
		assertEquals("m0", rows(worldList).get(0).content);
	}

	@Test
	public void voiceRecordedOnATabGoesToItsChannelWithoutText() {
		invoke("showChatUI");
		// Selecting the team tab first makes the recording go to TEAM rather than WORLD.
		find(R.id.fnchat_channel_chat_btn_team).performClick();

		// Holds for two seconds; the stored voice message must carry a duration of 2 and an empty
		// text body.
		holdVoiceButton(bottomBar(), 2);

		List<Msg> sent = stored(ChatType.CHANNEL, TEAM);
		assertEquals(1, sent.size());
		assertEquals(MsgType.VOICE, sent.get(0).msgType);
		assertEquals("", sent.get(0).content);
		assertEquals(2f, ((MsgAttachVoice) sent.get(0).attach).duration, 0f);
		assertEquals(MsgType.VOICE, rows(find(R.id.fnchat_channel_chat_lv_team)).get(0).msgType);
		// containsAll ignores order and any other events, so only that both start and end were
		// fired is checked.
		assertTrue(events.actions().containsAll(Arrays.asList(UIAction.ACTION_record_voice_start,
				UIAction.ACTION_record_voice_end)));
	}

	@Test
	public void tooShortARecordingIsRefused() {
		invoke("showChatUI");

		// A zero-length hold must store nothing and show the expected toast.
		holdVoiceButton(bottomBar(), 0);

		assertEquals(Collections.<Msg>emptyList(), stored(ChatType.CHANNEL, WORLD));
		assertEquals("录音时间过短", lastToast());
	}

	@Test
	public void receivedVoicePlaysWithStartAndEndEvents() throws IOException {
		// An empty file is enough: the shadow player is told this path lasts 1000 ms with no
		// preparation delay, so playback needs no real audio.
		File file = new File(activity.getFilesDir(), "bob.amr");
		new FileOutputStream(file).close();
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
		Msg msg = new Msg();
		MsgAttachVoice voice = new MsgAttachVoice();
		voice.path = file.getPath();
		voice.duration = 1;
		msg.attach = voice;
		msg.chatType = ChatType.CHANNEL;
		msg.subType = ChannelType.SHIJIE.getValue();
		msg.toId = WORLD;
		msg.fromId = BOB;
		msg.fromName = "Bob";
		msg.msgType = MsgType.VOICE;
		FNChat.get(MsgManager.class).receiveMsg(msg);
		invoke("showChatUI");
		ListView listView = find(find(R.id.fnchat_channel_chat_lv_world), R.id.fnchat_bar_listview);
		View row = listView.getChildAt(0);
		// An unplayed received voice row shows its red point; clicking the length view starts
		// playback and marks the attachment as listened.
		assertEquals(View.VISIBLE, find(row, R.id.fnchat_chat_row_recv_voice_iv_red_point).getVisibility());

		find(row, R.id.fnchat_chat_row_recv_voice_tv_length).performClick();
		assertTrue(events.actions().contains(UIAction.ACTION_play_voice_start));
		assertTrue(voice.isListen);
		// Idling the main looper for two seconds runs past the 1000 ms playback, so completion can
		// fire the end event.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

		assertTrue(events.actions().contains(UIAction.ACTION_play_voice_end));
	}
}
