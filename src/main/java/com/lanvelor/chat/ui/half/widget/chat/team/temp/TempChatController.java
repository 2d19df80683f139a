/*
 * Drives one temporary team conversation, held in recent. It loads that conversation's messages
 * from MsgManager into the panel, clears its unread count, pages in older messages, and sends text
 * and voice. It registers a MsgChangeListener with the event hub on construction, and the listener
 * classes read teamView and recent directly.
 */
package com.lanvelor.chat.ui.half.widget.chat.team.temp;

import android.content.Context;

import com.lanvelor.chat.lib.sdk.FNChat;
import com.lanvelor.chat.lib.sdk.msg.MsgManager;
import com.lanvelor.chat.lib.sdk.msg.entity.Msg;
import com.lanvelor.chat.lib.sdk.recent.RecentManager;
import com.lanvelor.chat.lib.sdk.recent.entity.Recent;
import com.lanvelor.chat.ui.half.util.ToastHelper;
import com.lanvelor.chat.ui.half.widget.chat.common.MsgSender;
import com.lanvelor.chat.ui.half.widget.observer.ChatEventHub;
import com.lanvelor.chat.ui.half.widget.observer.ChatEventListener;

import java.util.List;

/**
 * 临时队伍聊天逻辑
 */
public class TempChatController {
	ChatTeamTemp teamView;
	Recent recent;

	/**
	 * Field initialisers run before the constructor body, so this listener already exists when
	 * registerListener is called.
	 */
	private ChatEventListener listener = new MsgChangeListener(this);

	private Context context;

	public TempChatController(Context context, ChatTeamTemp teamView) {
		this.teamView = teamView;
		this.context = context;

		registerListener();
	}

	void refreshMsgs(int jumpTo) {
		MsgManager msgMgr = FNChat.get(MsgManager.class);
		List<Msg> msgs = msgMgr.getMsgs(recent);

		teamView.setMsgs(msgs);
		// setMsgs has already scrolled to the end, and the jump overrides that only for an index
		// inside the re-read list. For example, jumpTo 9 with 30 messages selects 9, while with 5
		// messages it does nothing.
		if (jumpTo >= 0 && msgs != null && msgs.size() > 0 && jumpTo < msgs.size()) {
			teamView.setSelection(jumpTo);
		}
	}

	private void registerListener() {
		ChatEventHub.instance().addListener(listener);
	}

	private void loadAndClearUnread() {
		MsgManager msgMgr = FNChat.get(MsgManager.class);

		List<Msg> msgs = msgMgr.getMsgs(recent);
		teamView.setMsgs(msgs);

		RecentManager recentMgr = FNChat.get(RecentManager.class);
		recentMgr.clearUnreadCount(recent);
	}

	public void loadMore() {
		if (recent == null) {
			// With no conversation, the pending refresh is ended at once and no request is made.
			teamView.setRefreshComplete();
			return;
		}

		MsgManager msgMgr = FNChat.get(MsgManager.class);
		msgMgr.loadMoreMsgs(recent).setCallback(new LoadMoreCallback(this));
	}

	public void setRecent(Recent recent) {
		if (recent == null) {
			return;
		}

		// Passing the same toId again neither reloads nor clears unread messages; a different toId
		// replaces the conversation.
		if (this.recent == null || !recent.toId.equals(this.recent.toId)) {
			this.recent = recent;
			loadAndClearUnread();
		}
	}

	public void sendText(String text) {
		if (this.recent == null) {
			ToastHelper.show(context, "发送失败，您还没有加入该频道");
			return;
		}

		MsgSender.getInstance().sendText(recent, text);
	}

	public void sendVoice(String path, long duration) {
		if (this.recent == null) {
			ToastHelper.show(context, "发送失败，您还没有加入该频道");
			return;
		}

		MsgSender.getInstance().sendVoice(recent, path, duration);
	}

	public void unregisterListener() {
		ChatEventHub.instance().removeListener(listener);
	}
}
