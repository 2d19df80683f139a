package com.lanvelor.chat.ui.half.widget.chat.single.chatlist;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.lanvelor.chat.lib.sdk.FNChat;
import com.lanvelor.chat.lib.sdk.login.entity.UserInfo;
import com.lanvelor.chat.lib.sdk.recent.RecentManager;
import com.lanvelor.chat.lib.sdk.recent.entity.Recent;
import com.lanvelor.chat.ui.half.R;
import com.lanvelor.chat.ui.half.dialog.AlertDialogView;
import com.lanvelor.chat.ui.half.widget.chat.main.ChatUIViewListener;
import com.lanvelor.chat.ui.half.widget.chat.single.SingleChatRecentListener;
import com.lanvelor.chat.ui.half.widget.observer.ChatEventHub;
import com.lanvelor.chat.ui.lib.widget.common.listview.LoadMoreListView;
import com.lanvelor.chat.ui.lib.widget.tilebutton.TileButton;

import java.util.List;

public class SingleChatListView extends RelativeLayout {
	ChatUIViewListener chatUIViewListener;
	ChatListAdapter adapter;
	private LoadMoreListView listView;
	ChatListController controller;
	private TileButton deleteButton;
	private SingleChatRecentListener singleChatListener;
	private final RecentChangeListener changeListener = new RecentChangeListener(this);

	public SingleChatListView(Context context) {
		super(context);
		initViews();
	}

	private void initViews() {
		LayoutInflater.from(getContext()).inflate(R.layout.fnchat_view_single_chat_chatlist, this);
		listView = (LoadMoreListView) findViewById(R.id.fnchat_list_centent);
		deleteButton = (TileButton) findViewById(R.id.fnchat_btn_chatlist_delete);
		listView.setOnItemClickListener(new ItemClickListener(this));
		if (deleteButton != null) {
			deleteButton.setOnClickListener(new DeleteClickListener(this));
		}
		listView.setOnLoadMoreListener(new LoadMoreHandler(this));
	}

	private void registerChangeListener() {
		ChatEventHub.instance().addListener(changeListener);
	}

	public void destroy() {
		ChatEventHub.instance().removeListener(changeListener);
	}

	/**
	 * 显示删除聊天记录的确认对话框
	 * 
	 * @param recent
	 *            会话
	 */
	final void showDeleteConfirm(Recent recent) {
		String toName = recent.toName;
		if (toName == null || toName.trim().length() == 0) {
			UserInfo userInfo = FNChat.get(RecentManager.class)
					.getRecentUser(recent);
			if (userInfo != null && userInfo.nick != null && userInfo.nick.trim().length() > 0) {
				toName = userInfo.nick;
			} else {
				toName = "" + recent.toId;
			}
		}

		SpannableString noticeText = new SpannableString("");
		SpannableString nickText = new SpannableString(
				"\u4f60\u786e\u5b9a\u8981\u5220\u9664\u4e0e" + toName + "");
		int color = getContext().getResources().getColor(R.color.fnchat_nick_text);
		nickText.setSpan(new ForegroundColorSpan(color), "\u4f60\u786e\u5b9a\u8981\u5220\u9664\u4e0e"
				.length(), "\u4f60\u786e\u5b9a\u8981\u5220\u9664\u4e0e".length() + toName.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		AlertDialogView dialogView = new AlertDialogView(getContext());
		dialogView.setTitle(noticeText);
		dialogView.setContent(nickText);
		dialogView.setCancelable(true);
		dialogView.setPositiveButton("", new DeleteConfirmListener(this, recent));
		dialogView.setNegativeButton("", null);
		dialogView.show();
	}

	private void updateDeleteButton() {
		if (adapter != null && adapter.getCount() > 0) {
			deleteButton.setVisibility(VISIBLE);
		} else {
			deleteButton.setVisibility(GONE);
		}
	}

	public void refreshSelection() {
		if (adapter != null && adapter.getCount() > 0) {
			adapter.setSelectedRecent(adapter.getItem(0));
			if (controller != null) {
				controller.onRecentClicked(adapter.getItem(0));
			}
		} else {
			onRecentSelected(null);
		}
		updateDeleteButton();
	}

	public void onRecentSelected(Recent recent) {
		if (singleChatListener != null) {
			singleChatListener.onRecentChanged(recent);
		}
	}

	public void setRecents(List<Recent> data) {
		controller = new ChatListController(getContext(), this);
		adapter = new ChatListAdapter(getContext());
		listView.setAdapter(adapter);

		if (controller != null) {
			controller.loadRecents(data);
		}
		updateDeleteButton();
		registerChangeListener();
	}

	/**
	 * The row of the recent's conversation, or -1 when the list has none.
	 */
	final int indexOf(Recent recent) {
		for (int i = 0; i < adapter.getCount(); i++) {
			if (adapter.getItem(i).isSame(recent)) {
				return i;
			}
		}
		return -1;
	}

	public void selectRecent(Recent recent) {
		if (adapter != null) {
			int i = indexOf(recent);
			if (i >= 0) {
				adapter.setSelectedRecent(adapter.getItem(i));
				if (controller != null) {
					controller.onRecentClicked(adapter.getItem(i));
				}
			}
		}
	}

	public void setChatUIViewListener(ChatUIViewListener viewListener) {
		chatUIViewListener = viewListener;
	}

	public void setData(List<Recent> recents) {
		if (adapter != null && recents != null) {
			adapter.clear();
			adapter.addAll(recents);
		}
	}

	public void setRecentListIsNeedLoadMore(boolean isNeedLoadMore) {
		if (listView != null) {
			listView.setIsNeedLoadMore(isNeedLoadMore);
		}
	}

	public void setRecentListLoadCompelete() {
		if (listView != null) {
			listView.loadMoreComplete();
		}
	}

	public void setSingleChatListener(SingleChatRecentListener singleChatListener) {
		this.singleChatListener = singleChatListener;
	}
}
