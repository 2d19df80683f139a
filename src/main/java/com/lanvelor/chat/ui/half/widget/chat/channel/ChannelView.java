/*
 * Shows the channel chat: one tab per entry of TYPES, each with its own list bar and
 * ChatMsgAdapter, plus a shared input bar and voice recorder. Selecting a tab reloads its list
 * from the message store and makes its conversation the current recent. Live messages arrive
 * through ChannelMsgListener, tab requests through ChannelTabEventListener and team sizes through
 * TeamSizeListener. All three are registered on shared singletons in the constructor, and destroy
 * removes them.
 */
package com.lanvelor.chat.ui.half.widget.chat.channel;

import android.content.Context;
import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lanvelor.chat.lib.sdk.FNChat;
import com.lanvelor.chat.lib.sdk.channel.entity.ChannelType;
import com.lanvelor.chat.lib.sdk.msg.MsgManager;
import com.lanvelor.chat.lib.sdk.msg.entity.Msg;
import com.lanvelor.chat.lib.sdk.recent.RecentManager;
import com.lanvelor.chat.lib.sdk.recent.entity.Recent;
import com.lanvelor.chat.ui.half.ChatUIImpl;
import com.lanvelor.chat.ui.half.R;
import com.lanvelor.chat.ui.half.util.ToastHelper;
import com.lanvelor.chat.ui.half.widget.bar.ChatInputBar;
import com.lanvelor.chat.ui.half.widget.bar.ListViewBar;
import com.lanvelor.chat.ui.half.widget.chat.common.ChatMsgAdapter;
import com.lanvelor.chat.ui.half.widget.chat.common.LoadMoreMsgsCallback;
import com.lanvelor.chat.ui.half.widget.chat.common.MsgSender;
import com.lanvelor.chat.ui.half.widget.chat.main.ChatUIViewListener;
import com.lanvelor.chat.ui.half.widget.observer.ChatEventHub;
import com.lanvelor.chat.ui.half.widget.observer.SizeTracker;
import com.lanvelor.chat.ui.half.widget.observer.ViewEventDispatcher;
import com.lanvelor.chat.ui.half.widget.recorder.RecordController;
import com.lanvelor.chat.ui.lib.tool.AudioPlayer;

import java.util.ArrayList;

/**
 * Channel chat with a world, a team and a union tab; each tab shows the first joined channel of
 * its type.
 */
public class ChannelView extends FrameLayout {

	/**
	 * The position in this array is the tab index. Every per-tab array below and the layout id
	 * arrays in the constructor follow this order, and indexOf maps a message's subType onto it.
	 */
	static final ChannelType[] TYPES = {ChannelType.SHIJIE, ChannelType.DUIWU, ChannelType.BANGPAI};

	View[] tabs = new View[TYPES.length];
	private TextView[] tabTexts = new TextView[TYPES.length];
	private View[] unreadDots = new View[TYPES.length];
	ListViewBar[] lists = new ListViewBar[TYPES.length];
	ChatMsgAdapter[] adapters = new ChatMsgAdapter[TYPES.length];
	private TextView teamCountView;
	FrameLayout coverLayout;
	RecordController recorder;
	ChatUIViewListener chatUIViewListener;
	/**
	 * Stays -1 only until the constructor's selectTab(0); reloadTab checks it before indexing
	 * TYPES.
	 */
	int selected = -1;
	/**
	 * The listeners are kept in fields so destroy can remove the very instances that were added.
	 */
	private final ChannelTabEventListener tabEventListener = new ChannelTabEventListener(this);
	private final TeamSizeListener teamSizeListener = new TeamSizeListener(this);
	private final ChannelMsgListener msgListener = new ChannelMsgListener(this);

	public ChannelView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.fnchat_view_channel_chat, this);

		int[] tabIds = {R.id.fnchat_channel_chat_btn_world, R.id.fnchat_channel_chat_btn_team,
				R.id.fnchat_channel_chat_btn_union};
		int[] textIds = {R.id.fnchat_channel_chat_tv_world, R.id.fnchat_channel_chat_tv_team,
				R.id.fnchat_channel_chat_tv_union};
		int[] listIds = {R.id.fnchat_channel_chat_lv_world, R.id.fnchat_channel_chat_lv_team,
				R.id.fnchat_channel_chat_lv_union};
		TabClickListener tabListener = new TabClickListener(this);
		ChannelListListener listListener = new ChannelListListener(this);
		// Pull-up is turned off on every list, so only reaching the top asks for older messages.
		// The one shared list listener always loads for the selected tab.
		for (int i = 0; i < TYPES.length; i++) {
			tabs[i] = findViewById(tabIds[i]);
			tabs[i].setOnClickListener(tabListener);
			tabTexts[i] = (TextView) findViewById(textIds[i]);
			adapters[i] = new ChatMsgAdapter(context);
			lists[i] = (ListViewBar) findViewById(listIds[i]);
			lists[i].setAdapter(adapters[i]);
			lists[i].setPullUpEnabled(false);
			lists[i].setViewListener(listListener);
		}
		// The world tab has no unread dot; unreadDots[0] stays null, and the null checks in
		// selectTab and onChannelMsg skip it.
		unreadDots[1] = findViewById(R.id.fnchat_channel_chat_team_unread_dot);
		unreadDots[2] = findViewById(R.id.fnchat_channel_chat_union_unread_dot);
		teamCountView = (TextView) findViewById(R.id.fnchat_channel_chat_team_online_count);
		coverLayout = (FrameLayout) findViewById(R.id.fnchat_layout_cover_chat);

		ChatInputBar inputBar = (ChatInputBar) findViewById(R.id.fnchat_channel_chat_layout_bottom);
		inputBar.setViewListener(new ChannelInputListener(this));
		recorder = new RecordController();
		recorder.init(context);

		// The singletons hold these listeners, and so this view, until destroy is called.
		ViewEventDispatcher.instance().addListener(tabEventListener);
		SizeTracker.instance().addListener(teamSizeListener);
		ChatEventHub.instance().addListener(msgListener);

		// A negative online count is not shown; the label is then filled only once the tracker
		// reports a size.
		if (SizeTracker.instance().getOnlineCount() >= 0) {
			showTeamCount(SizeTracker.instance().getOnlineCount(), SizeTracker.instance().getTotalCount());
		}
		// Must come last, since it uses the tabs, lists and adapters set up above.
		selectTab(0);
	}

	public void setChatUIViewListener(ChatUIViewListener chatUIViewListener) {
		this.chatUIViewListener = chatUIViewListener;
	}

	/**
	 * Stops any playing audio and hides the recorder's view when the chat is hidden.
	 */
	public void onHide() {
		if (AudioPlayer.getInstance().isPlaying()) {
			AudioPlayer.getInstance().stop();
		}
		recorder.hideRecordView();
	}

	public void destroy() {
		ViewEventDispatcher.instance().removeListener(tabEventListener);
		SizeTracker.instance().removeListener(teamSizeListener);
		ChatEventHub.instance().removeListener(msgListener);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The recorder is shared and sends to the current recent; the view on screen takes its
		// events, for the tab it shows.
		recorder.init(getContext());
		// By this point selected is at least 0, because the constructor selected tab 0.
		FNChat.get(RecentManager.class).setCurrentRecent(getRecent(selected));
	}

	/**
	 * Returns -1 when no tab has this subType; for example, the value of DUIWU gives 1.
	 */
	private static int indexOf(int subType) {
		for (int i = 0; i < TYPES.length; i++) {
			if (TYPES[i].getValue() == subType) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * A null result means there is no conversation for that tab's type; every caller checks for
	 * it.
	 */
	final Recent getRecent(int index) {
		return ChatUIImpl.getInstance().getRecent(TYPES[index]);
	}

	/**
	 * Shows a tab's list, makes its conversation the current one, loads its messages and clears its
	 * unread count and dot.
	 */
	final void selectTab(int index) {
		selected = index;
		Resources res = getResources();
		for (int i = 0; i < TYPES.length; i++) {
			boolean on = i == index;
			tabs[i].setSelected(on);
			tabTexts[i].setTextColor(res.getColor(on ? R.color.fnchat_channel_text_selected
					: R.color.fnchat_channel_text_unselected));
			lists[i].setVisibility(on ? VISIBLE : GONE);
		}
		if (unreadDots[index] != null) {
			unreadDots[index].setVisibility(GONE);
		}

		RecentManager recentManager = FNChat.get(RecentManager.class);
		Recent recent = getRecent(index);
		// The current recent is set even when null, so a tab without a channel clears the previous
		// current conversation.
		recentManager.setCurrentRecent(recent);
		if (recent == null) {
			adapters[index].replaceAll(new ArrayList<Msg>());
			return;
		}
		adapters[index].replaceAll(FNChat.get(MsgManager.class).getMsgs(recent));
		// Scrolls to the newest row, then clears the conversation's unread count because it is now
		// on screen.
		lists[index].setSelection(adapters[index].getCount() - 1);
		recentManager.clearUnreadCount(recent);
	}

	/**
	 * A join or exit reloads the tab shown.
	 */
	final void reloadTab(ChannelType type) {
		// Other tabs are not touched here; each is reloaded from the store when it is next
		// selected.
		if (selected >= 0 && TYPES[selected] == type) {
			selectTab(selected);
		}
	}

	/**
	 * A channel message joins its tab's list once; on a tab not shown it lights the tab's dot.
	 */
	final void onChannelMsg(Msg msg) {
		// A message is dropped when its type has no conversation, when it belongs to another
		// channel of the same type, or when its msgId is already listed.
		int index = indexOf(msg.subType);
		Recent recent = index < 0 ? null : getRecent(index);
		if (recent == null || !recent.toId.equals(msg.toId) || adapters[index].contains(msg)) {
			return;
		}

		adapters[index].add(msg);
		// The tab on screen scrolls to the new last row; a hidden team or union tab shows its dot
		// instead.
		if (index == selected) {
			lists[index].setSelection(adapters[index].getCount() - 1);
		} else if (unreadDots[index] != null) {
			unreadDots[index].setVisibility(VISIBLE);
		}
	}

	/**
	 * Sends to the selected tab's conversation; without one, a toast is shown and nothing is sent.
	 */
	final void sendText(String text) {
		Recent recent = getRecent(selected);
		if (recent == null) {
			ToastHelper.show(getContext(), "发送失败，您还没有加入该频道");
			return;
		}
		MsgSender.getInstance().sendText(recent, text);
	}

	final void loadMore() {
		Recent recent = getRecent(selected);
		// Ending the request at once clears the list bar's loading flag, so a later scroll can ask
		// again.
		if (recent == null) {
			lists[selected].refreshComplete();
			return;
		}
		// The callback is bound to the list, adapter and conversation of the tab selected now,
		// even if the user switches tabs before it answers.
		FNChat.get(MsgManager.class).loadMoreMsgs(recent)
				.setCallback(new LoadMoreMsgsCallback(lists[selected], adapters[selected], recent));
	}

	/**
	 * Shows the team's online count and total count, each in its own colour.
	 */
	final void showTeamCount(int onlineCount, int totalCount) {
		// For example, 3 and 12 give "3/12": characters 0 to 1 get the online colour, and the
		// slash and the 12 get the total colour.
		String online = String.valueOf(onlineCount);
		SpannableString text = new SpannableString(online + "/" + totalCount);
		Resources res = getResources();
		text.setSpan(new ForegroundColorSpan(res.getColor(R.color.fnchat_channel_team_online_user_count)), 0,
				online.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		text.setSpan(new ForegroundColorSpan(res.getColor(R.color.fnchat_channel_team_total_user_count)),
				online.length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		teamCountView.setText(text);
	}
}
