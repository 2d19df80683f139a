/*
 * Robolectric tests of the chat window's public calls: showing and hiding through the plug-in's
 * invoke names, tab selection by channel type, the team count text and the avatar popup's two
 * buttons. Results are checked through the returned codes, 1 for done and -1 for refused, along
 * with the dialog state, selected views and the events the host receives.
 */
package com.lanvelor.chat.ui.half;

import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.lanvelor.chat.lib.sdk.channel.entity.ChannelType;
import com.lanvelor.chat.lib.sdk.msg.entity.ChatType;
import com.lanvelor.chat.lib.sdk.msg.entity.MsgType;
import com.lanvelor.chat.sdk.kit.ChatKit;
import com.lanvelor.chat.sdk.kit.ChatParam;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The chat window: showing and hiding it, its channel tabs, the team count and the avatar popup.
 */
public class ChatWindowTest extends PluginTestCase {

	/**
	 * A tab counts as current when its view is selected.
	 */
	private boolean selected(int tabId) {
		return find(tabId).isSelected();
	}

	@Test
	public void showChatUIOpensTheFrameOnTheWorldTab() {
		assertEquals(Integer.valueOf(1), invoke("showChatUI"));

		assertTrue(dialog().isShowing());
		// isShowChatUI is asked through ChatKit directly and answers a Boolean rather than a
		// result code.
		assertEquals(Boolean.TRUE, ChatKit.invoke("isShowChatUI", param(), null));
		assertTrue(selected(R.id.fnchat_frame_chat_tv_channel_layout));
		assertTrue(selected(R.id.fnchat_channel_chat_btn_world));
		// The event list must hold exactly the show event, so opening fires nothing else.
		assertEquals(Arrays.asList(UIAction.ACTION_on_show_chat_ui), events.actions());
	}

	@Test
	public void backKeySendsPressBackAndCloses() {
		invoke("showChatUI");

		dialog().onBackPressed();
		// Idling lets posted work run; the events must then be show, back press and hide, in that
		// order.
		idle();

		assertFalse(dialog().isShowing());
		assertFalse(ChatUIImpl.getInstance().isShowChatUI());
		assertEquals(Arrays.asList(UIAction.ACTION_on_show_chat_ui, UIAction.ACTION_press_back,
				UIAction.ACTION_on_hide_chat_ui), events.actions());
	}

	@Test
	public void hideChatUIDropsTheViewAndKeepCacheKeepsIt() {
		invoke("showChatUI");
		// The view object is kept so that the keep-cache hide can be checked by identity to reuse
		// it.
		Object view = ChatUIImpl.getInstance().mChatUIView;

		assertEquals(Integer.valueOf(1), invoke("hideChatUIKeepCache"));
		assertFalse(dialog().isShowing());
		invoke("showChatUI");
		assertSame(view, ChatUIImpl.getInstance().mChatUIView);

		assertEquals(Integer.valueOf(1), invoke("hideChatUI"));
		assertFalse(dialog().isShowing());
		// A plain hide drops the cached view, so the next show has to build a new one.
		assertNull(ChatUIImpl.getInstance().mChatUIView);
		assertTrue(events.actions().contains(UIAction.ACTION_on_hide_chat_ui));
	}

	@Test
	public void closeButtonClosesTheWindow() {
		invoke("showChatUI");

		find(R.id.fnchat_frame_chat_iv_hide).performClick();
		idle();

		assertFalse(dialog().isShowing());
	}

	@Test
	public void channelTypesOpenTheirTabs() {
		ChatParam param = param();
		// An empty channelType selects the team tab.
		param.put("channelType", "");
		assertEquals(Integer.valueOf(1), invoke("showChannelChatUI", param));
		assertTrue(selected(R.id.fnchat_channel_chat_btn_team));

		param.put("channelType", "bangpai");
		// Each call moves the selection, so the tab selected before is deselected.
		invoke("showChannelChatUI", param);
		assertTrue(selected(R.id.fnchat_channel_chat_btn_union));
		assertFalse(selected(R.id.fnchat_channel_chat_btn_team));

		param.put("channelType", "shijie");
		invoke("showChannelChatUI", param);
		assertTrue(selected(R.id.fnchat_channel_chat_btn_world));

		// An unknown type such as duiwu_temp is refused with -1.
		param.put("channelType", "duiwu_temp");
		assertEquals(Integer.valueOf(-1), invoke("showChannelChatUI", param));
	}

	@Test
	public void showToTeamOpensTheTeamTab() {
		FNChatUI.showToTeam(activity, null);
		idle();

		assertTrue(dialog().isShowing());
		assertTrue(selected(R.id.fnchat_channel_chat_btn_team));
	}

	@Test
	public void teamUserCountIsShownAndBadCountsAreRefused() {
		invoke("showChatUI");
		ChatParam param = param();
		// Online 3 of total 5 gives the text 3/5; an online count above the total (6 of 5) or
		// below zero (-1) is refused and leaves the text unchanged.
		param.put("channelTeamOnlineCount", "3");
		param.put("channelTeamTotalCount", "5");
		assertEquals(Integer.valueOf(1), invoke("updateChannelTeamUserCount", param));
		assertEquals("3/5", text(R.id.fnchat_channel_chat_team_online_count));

		param.put("channelTeamOnlineCount", "6");
		assertEquals(Integer.valueOf(-1), invoke("updateChannelTeamUserCount", param));
		param.put("channelTeamOnlineCount", "-1");
		assertEquals(Integer.valueOf(-1), invoke("updateChannelTeamUserCount", param));
		assertEquals("3/5", text(R.id.fnchat_channel_chat_team_online_count));
	}

	/**
	 * Clicks the avatar on the first row of the world list, which holds BOB's message, and returns
	 * the newest popup, which must be showing.
	 */
	private PopupWindow openAvatarPopup() {
		receive(ChatType.CHANNEL, ChannelType.SHIJIE, WORLD, BOB, MsgType.TEXT, "hi");
		invoke("showChatUI");
		ListView listView = find(find(R.id.fnchat_channel_chat_lv_world), R.id.fnchat_bar_listview);
		View avatar = find(listView.getChildAt(0), R.id.fnchat_chat_row_recv_iv_avatar);

		avatar.performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertNotNull(popup);
		assertTrue(popup.isShowing());
		return popup;
	}

	@Test
	public void avatarPopupLooksUpTheUserAtTheHost() {
		PopupWindow popup = openAvatarPopup();

		find(popup.getContentView(), R.id.fnchat_popwindow_look_btn_look).performClick();

		// The look button hands BOB's uuid to the host's home-page call and closes the popup.
		assertEquals(Arrays.asList(BOB), HostExport.homePages);
		assertFalse(popup.isShowing());
	}

	@Test
	public void avatarPopupAppliesToJoin() {
		PopupWindow popup = openAvatarPopup();

		find(popup.getContentView(), R.id.fnchat_popwindow_apply_team).performClick();

		// The other button sends the apply-to-join event with the user's uuid nested under the
		// user parameter.
		ChatParam event = events.event(UIAction.ACTION_click_user_head_apply_join_guild);
		assertNotNull(event);
		assertEquals(BOB, ((ChatParam) event.getObj("user")).get("uuid"));
	}
}
