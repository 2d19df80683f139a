/*
 * Checks the private chat side of the plug-in window. It covers opening a conversation with
 * chatTo, sending and receiving text and voice, and which conversation voice goes to after
 * switching between the channel and private tabs. It also covers the unread tip, paging and
 * deleting in the private chat list, and the confirm dialog's labels. Most tests open the window,
 * move to the private tab, then read views from the latest dialog and messages from the SDK's
 * stores.
 */
package com.lanvelor.chat.ui.half;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.lanvelor.chat.lib.sdk.FNChat;
import com.lanvelor.chat.lib.sdk.LibConfig;
import com.lanvelor.chat.lib.sdk.login.LoginManager;
import com.lanvelor.chat.lib.sdk.login.entity.UserInfo;
import com.lanvelor.chat.lib.sdk.msg.entity.ChatType;
import com.lanvelor.chat.lib.sdk.msg.entity.Msg;
import com.lanvelor.chat.lib.sdk.msg.entity.MsgChange;
import com.lanvelor.chat.lib.sdk.msg.entity.MsgDir;
import com.lanvelor.chat.lib.sdk.msg.entity.MsgType;
import com.lanvelor.chat.lib.sdk.recent.RecentManager;
import com.lanvelor.chat.lib.sdk.recent.entity.Recent;
import com.lanvelor.chat.sdk.kit.ChatParam;
import com.lanvelor.chat.ui.half.dialog.AlertDialogView;
import com.lanvelor.chat.ui.half.widget.blacklist.manager.BlacklistManager;
import com.lanvelor.chat.ui.half.widget.observer.ChatEventHub;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The private chat: chatTo, the conversation's detail, the unread tip and the private chat list.
 */
public class PrivateChatTest extends PluginTestCase {

	/**
	 * A third user for tests that need more than one private conversation; only one test saves a
	 * name for it.
	 */
	static final String CAROL = "u-carol";

	/**
	 * Opens the window on the private tab. The private chat list's rows can't be drawn (their nick
	 * colour string is hidden), so its ListView is kept out of layout and the list is checked
	 * through its data.
	 */
	private void openPrivateTab() {
		invoke("showChatUI");
		find(R.id.fnchat_frame_chat_tv_single_layout).performClick();
		chatList().setVisibility(View.GONE);
		// Advancing the clock a second runs work the tab switch posted with a delay; idle alone
		// runs only what is due now.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	private Integer chatTo(String uuid) {
		// The tab is opened first, so the conversation opens inside a window already on the
		// private tab; the plug-in answers 1 when it opens the conversation and -1 when it
		// refuses, as for the user's own uuid.
		openPrivateTab();
		ChatParam param = param();
		param.put("uuid", uuid);
		return invoke("chatTo", param);
	}

	private ListView chatList() {
		// The private chat list, the one openPrivateTab takes out of layout.
		return find(R.id.fnchat_list_centent);
	}

	@Test
	public void chatToOpensTheConversationOnThePrivateTab() {
		// Received before chatTo, so the conversation's detail already holds the message when it
		// opens.
		receive(ChatType.SINGLE, null, ME, BOB, MsgType.TEXT, "psst");

		assertEquals(Integer.valueOf(1), chatTo(BOB));

		assertTrue(find(R.id.fnchat_frame_chat_tv_single_layout).isSelected());
		assertEquals("Bob", text(R.id.fnchat_private_chat_title));
		assertEquals(BOB, FNChat.get(RecentManager.class).getCurrentRecent().toId);
		assertEquals(Arrays.asList("psst"), contents(find(R.id.fnchat_private_chat_list)));
		// The private chat list keeps only private conversations, not the three channels.
		assertEquals(1, chatList().getAdapter().getCount());
		// Opening the conversation also fetches Bob's black status.
		assertTrue(BlacklistManager.instance().isBlackStatusFetched(BOB));
	}

	@Test
	public void openingTheWindowAgainAsksForBlackStatusAgain() {
		chatTo(BOB);
		// The window is hidden keeping its cache, then shown again; the fetched mark on Bob does
		// not survive that.
		invoke("hideChatUIKeepCache");

		invoke("showChatUI");

		assertFalse(BlacklistManager.instance().isBlackStatusFetched(BOB));
	}

	@Test
	public void textAndVoiceReachTheUserAndRepliesJoinTheList() {
		chatTo(BOB);
		View inputBar = find(R.id.fnchat_private_chat_inputbar);

		// The stored list follows this order: index 0 is the text sent to Bob, index 1 his reply
		// and index 2 the voice held for 3 seconds.
		type(inputBar, "hi Bob");
		receive(ChatType.SINGLE, null, ME, BOB, MsgType.TEXT, "hi Alice");
		holdVoiceButton(inputBar, 3);

		List<Msg> stored = stored(ChatType.SINGLE, BOB);
		assertEquals(3, stored.size());
		assertEquals(BOB, stored.get(0).toId);
		assertEquals(MsgType.VOICE, stored.get(2).msgType);
		// The voice row's content is the empty string here.
		assertEquals(Arrays.asList("hi Bob", "hi Alice", ""), contents(find(R.id.fnchat_private_chat_list)));
	}

	@Test
	public void voiceOnAChannelTabAfterAPrivateChatGoesToTheChannel() {
		chatTo(BOB);
		find(R.id.fnchat_frame_chat_tv_channel_layout).performClick();
		// The channel tab's input bar, not the private one, takes the next messages.
		View inputBar = find(R.id.fnchat_channel_chat_layout_bottom);

		// The text changes the world recent, which the hidden private list reloads the detail for.
		type(inputBar, "hi world");
		holdVoiceButton(inputBar, 2);

		// Both the text and the voice go to the world channel, which the channel tab sends to
		// here, and none goes to Bob.
		assertEquals(2, stored(ChatType.CHANNEL, WORLD).size());
		assertEquals(0, stored(ChatType.SINGLE, BOB).size());
	}

	@Test
	public void voiceOnThePrivateTabAfterTheChannelsGoesToTheUser() {
		chatTo(BOB);
		find(R.id.fnchat_frame_chat_tv_channel_layout).performClick();
		// Back on the private tab, its input bar sends to Bob again.
		find(R.id.fnchat_frame_chat_tv_single_layout).performClick();

		holdVoiceButton(find(R.id.fnchat_private_chat_inputbar), 2);

		assertEquals(1, stored(ChatType.SINGLE, BOB).size());
		assertEquals(0, stored(ChatType.CHANNEL, WORLD).size());
	}

	@Test
	public void aHiddenWindowsConversationTakesNoMoreMessages() {
		chatTo(BOB);
		// Kept before hiding, because find reads the latest dialog and the test checks this very
		// list afterwards.
		View detailList = find(R.id.fnchat_private_chat_list);
		invoke("hideChatUI");
		// Straight to the hub: the private chat list keeps a listener of its own (left as it is), which
		// reloads the detail on a recent change.
		Msg msg = new Msg();
		msg.chatType = ChatType.SINGLE;
		msg.direct = MsgDir.RECEIVE;
		msg.fromId = BOB;

		ChatEventHub.instance().dispatchMsgChange(new MsgChange(Arrays.asList(msg)));

		// No row is added to the hidden window's detail list.
		assertEquals(0, rows(detailList).size());
	}

	@Test
	public void chatToOneselfIsRefused() {
		assertEquals(Integer.valueOf(-1), chatTo(ME));
	}

	@Test
	public void noPrivateConversationShowsTheEmptyView() {
		// No message has been received, so there is no private conversation and the list stays in
		// layout.
		invoke("showChatUI");

		find(R.id.fnchat_frame_chat_tv_single_layout).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

		assertEquals(View.VISIBLE, find(R.id.fnchat_private_chat_empty).getVisibility());
	}

	@Test
	public void privateMessageRaisesTheTipWhileTheChannelsShow() {
		// showChatUI opens on the channels, so both private messages arrive while the private tab
		// is not shown.
		invoke("showChatUI");

		receive(ChatType.SINGLE, null, ME, BOB, MsgType.TEXT, "one");
		receive(ChatType.SINGLE, null, ME, BOB, MsgType.TEXT, "two");

		assertEquals(View.VISIBLE, find(R.id.fnchat_single_chat_unread_tips).getVisibility());
		// The tip counts the unread private messages: two received give "2".
		assertEquals("2", text(R.id.fnchat_single_chat_unread_tips));
	}

	@Test
	public void chatListLoadsTheNextPageAtItsEnd() {
		// With a first page of 2 recents, three senders give 2 rows, and the third conversation
		// needs a next page.
		LibConfig.setConfig("recent_count_init", 2);
		for (String uuid : new String[] {BOB, CAROL, "u-dave"}) {
			// Each sender gives one private conversation, and Bob's is received first.
			receive(ChatType.SINGLE, null, ME, uuid, MsgType.TEXT, "hi");
		}
		openPrivateTab();
		assertEquals(2, chatList().getAdapter().getCount());

		// firstVisibleItem 0 plus visibleItemCount 2 equals totalItemCount 2, so the list reports
		// its end and the next page loads.
		shadowOf(chatList()).getOnScrollListener().onScroll(chatList(), 0, 2, 2);

		assertEquals(3, chatList().getAdapter().getCount());
		// The added row is the oldest conversation, Bob's, at the end, since newer conversations
		// come first.
		assertEquals(BOB, ((Recent) chatList().getAdapter().getItem(2)).toId);
	}

	@Test
	public void deleteAsksForConfirmationAndItsPositiveButtonRemovesTheConversation() {
		// Carol is saved with a name; her conversation and Bob's make the two rows.
		FNChat.get(LoginManager.class).saveUserInfo(new UserInfo(CAROL, "Carol"));
		receive(ChatType.SINGLE, null, ME, CAROL, MsgType.TEXT, "from Carol");
		chatTo(BOB);
		// chatTo leaves Bob's conversation selected, with Carol's, received earlier, as the other
		// row.
		assertEquals(2, chatList().getAdapter().getCount());

		find(R.id.fnchat_btn_chatlist_delete).performClick();
		View confirm = ShadowDialog.getLatestDialog().findViewById(R.id.fnchat_alert_dialog_btn_positive);
		assertEquals(View.VISIBLE, confirm.getVisibility());
		// Nothing is removed until the confirm button is clicked.
		assertEquals(2, FNChat.get(RecentManager.class).getRecentsWithType(ChatType.SINGLE, 0).size());

		confirm.performClick();

		List<Recent> left = FNChat.get(RecentManager.class).getRecentsWithType(ChatType.SINGLE, 0);
		assertEquals(1, left.size());
		// Only the selected conversation, Bob's, is removed, and the dialog closes.
		assertEquals(CAROL, left.get(0).toId);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void deleteRemovesTheSelectedConversationsRowAfterANewOneComesFirst() {
		receive(ChatType.SINGLE, null, ME, CAROL, MsgType.TEXT, "from Carol");
		chatTo(BOB);
		// Dave's message arrives after Bob's conversation is selected and takes the first row.
		receive(ChatType.SINGLE, null, ME, "u-dave", MsgType.TEXT, "from Dave");
		ListView chatList = chatList();
		assertEquals("u-dave", ((Recent) chatList.getAdapter().getItem(0)).toId);

		// Delete still removes Bob's selected conversation, not the first row.
		find(R.id.fnchat_btn_chatlist_delete).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.fnchat_alert_dialog_btn_positive).performClick();
		// idle runs what the removal posted before the rows are read.
		idle();

		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < chatList.getAdapter().getCount(); i++) {
			rows.add(((Recent) chatList.getAdapter().getItem(i)).toId);
		}
		assertEquals(Arrays.asList("u-dave", CAROL), rows);
	}

	@Test
	public void confirmButtonsTakeTheGivenLabels() {
		AlertDialogView dialogView = new AlertDialogView(activity);
		// The listeners are null here; only the labels are checked.
		dialogView.setPositiveButton("Delete", null);
		dialogView.setNegativeButton("Keep", null);
		// show makes this the latest dialog, which is where text looks up the buttons.
		dialogView.show();

		assertEquals("Delete", text(R.id.fnchat_alert_dialog_btn_positive));
		assertEquals("Keep", text(R.id.fnchat_alert_dialog_btn_negative));
	}
}
