package com.lanvelor.chat.ui.half.widget.chat.single.chatdetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lanvelor.chat.lib.sdk.FNChat;
import com.lanvelor.chat.lib.sdk.login.entity.UserInfo;
import com.lanvelor.chat.lib.sdk.msg.MsgManager;
import com.lanvelor.chat.lib.sdk.msg.entity.ChatType;
import com.lanvelor.chat.lib.sdk.msg.entity.Msg;
import com.lanvelor.chat.lib.sdk.msg.entity.MsgDir;
import com.lanvelor.chat.lib.sdk.recent.RecentManager;
import com.lanvelor.chat.lib.sdk.recent.entity.Recent;
import com.lanvelor.chat.ui.half.R;
import com.lanvelor.chat.ui.half.widget.bar.ChatInputBar;
import com.lanvelor.chat.ui.half.widget.bar.ListViewBar;
import com.lanvelor.chat.ui.half.widget.chat.common.ChatMsgAdapter;
import com.lanvelor.chat.ui.half.widget.chat.common.LoadMoreMsgsCallback;
import com.lanvelor.chat.ui.half.widget.chat.common.MsgSender;
import com.lanvelor.chat.ui.half.widget.chat.main.ChatUIViewListener;
import com.lanvelor.chat.ui.half.widget.observer.ChatEventHub;
import com.lanvelor.chat.ui.half.widget.recorder.RecordController;

/**
 * One private conversation: title, messages and input; an empty view when there is none.
 */
public class SingleChatDetail extends FrameLayout {

	private TextView titleView;
	ListViewBar listBar;
	ChatMsgAdapter adapter;
	private View emptyView;
	FrameLayout coverLayout;
	RecordController recorder;
	ChatUIViewListener chatUIViewListener;
	Recent recent;
	/**
	 * Added to the hub in the constructor and removed only in destroy, so a dropped detail keeps
	 * getting messages until destroy is called.
	 */
	private final DetailMsgListener msgListener = new DetailMsgListener(this);

	public SingleChatDetail(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.fnchat_view_single_chat_chatdetail, this);
		titleView = (TextView) findViewById(R.id.fnchat_private_chat_title);
		listBar = (ListViewBar) findViewById(R.id.fnchat_private_chat_list);
		emptyView = findViewById(R.id.fnchat_private_chat_empty);
		coverLayout = (FrameLayout) findViewById(R.id.fnchat_bottom_empty);

		adapter = new ChatMsgAdapter(context);
		listBar.setAdapter(adapter);
		listBar.setPullUpEnabled(false);
		listBar.setViewListener(new DetailListListener(this));

		ChatInputBar inputBar = (ChatInputBar) findViewById(R.id.fnchat_private_chat_inputbar);
		inputBar.setViewListener(new DetailInputListener(this));
		recorder = new RecordController();
		// The recorder is initialised here and again on attach, so the detail on screen takes its
		// events.
		recorder.init(context);

		ChatEventHub.instance().addListener(msgListener);
	}

	public void destroy() {
		ChatEventHub.instance().removeListener(msgListener);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The recorder is shared; the view on screen takes its events.
		recorder.init(getContext());
	}

	public void setChatUIViewListener(ChatUIViewListener chatUIViewListener) {
		this.chatUIViewListener = chatUIViewListener;
	}

	/**
	 * Shows the conversation with the recent's user, and makes it the current one while on screen;
	 * null shows the empty view only.
	 */
	public void setCurrentRecent(Recent recent) {
		this.recent = recent;
		if (recent == null) {
			emptyView.setVisibility(VISIBLE);
			return;
		}
		emptyView.setVisibility(GONE);

		RecentManager recentManager = FNChat.get(RecentManager.class);
		String name = recent.toName;
		// A blank stored name falls back to the user's nick, then to the id. For example, a name
		// of "  " with no nick shows toId.
		if (name == null || name.trim().length() == 0) {
			UserInfo userInfo = recentManager.getRecentUser(recent);
			name = userInfo != null && userInfo.nick != null && userInfo.nick.trim().length() > 0
					? userInfo.nick : "" + recent.toId;
		}
		titleView.setText(name);

		adapter.replaceAll(FNChat.get(MsgManager.class).getMsgs(recent));
		// Selects the newest message, which is at the bottom.
		listBar.setSelection(adapter.getCount() - 1);
		// Only the detail on screen takes the current recent and its unread count.
		if (getWindowToken() != null) {
			recentManager.setCurrentRecent(recent);
			recentManager.clearUnreadCount(recent);
		}

		// The listener is told only after the title and messages are filled in.
		if (chatUIViewListener != null) {
			chatUIViewListener.onSingleChatRequested();
		}
	}

	/**
	 * A private message with this conversation's user joins the list once.
	 */
	final void onSingleMsg(Msg msg) {
		// A received message's peer is its sender, a sent one's is its addressee, so both sides of
		// the conversation match toId.
		String peer = msg.direct == MsgDir.RECEIVE ? msg.fromId : msg.toId;
		// Messages with no conversation open, for another user, or already in the list are
		// skipped, so a message reported twice shows once.
		if (recent == null || recent.chatType != ChatType.SINGLE || !recent.toId.equals(peer)
				|| adapter.contains(msg)) {
			return;
		}
		adapter.add(msg);
		listBar.setSelection(adapter.getCount() - 1);
	}

	final void sendText(String text) {
		// With no conversation open, the text is dropped.
		if (recent != null) {
			MsgSender.getInstance().sendText(recent, text);
		}
	}

	final void loadMore() {
		if (recent == null) {
			// The refresh still has to end, or the list would stay in its loading state.
			listBar.refreshComplete();
			return;
		}
		FNChat.get(MsgManager.class).loadMoreMsgs(recent)
				.setCallback(new LoadMoreMsgsCallback(listBar, adapter, recent));
	}
}
