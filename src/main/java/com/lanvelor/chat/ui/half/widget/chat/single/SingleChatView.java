/*
 * Lays out a single-chat screen as a detail pane beside a conversation list, with both widths
 * taken from dimension resources. The list drives the detail: when it reports a changed recent,
 * this view passes it to the detail and shows the list only for a non-null recent. Recents are
 * loaded after a short delay by SingleChatRecentsLoader, which reads chatList directly.
 */
package com.lanvelor.chat.ui.half.widget.chat.single;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.lanvelor.chat.lib.sdk.recent.entity.Recent;
import com.lanvelor.chat.ui.half.R;
import com.lanvelor.chat.ui.half.widget.chat.main.ChatUIViewListener;
import com.lanvelor.chat.ui.half.widget.chat.single.chatdetail.SingleChatDetail;
import com.lanvelor.chat.ui.half.widget.chat.single.chatlist.SingleChatListView;
import com.lanvelor.chat.ui.lib.util.DensityUtil;

public class SingleChatView extends LinearLayout implements SingleChatRecentListener {

	/**
	 * Package-private so SingleChatRecentsLoader can fill it and register this view as its
	 * listener.
	 */
	SingleChatListView chatList;
	private SingleChatDetail chatDetail;

	public SingleChatView(Context context) {
		super(context);
		this.init(context);
	}

	private void init(Context context) {
		// The layout is inflated into this view first, so the two panes are added after any
		// inflated children.
		LayoutInflater.from(context).inflate(R.layout.fnchat_view_single_chat, this);
		this.chatDetail = new SingleChatDetail(context);
		this.chatList = new SingleChatListView(context);
		
		LinearLayout.LayoutParams contentP = new LinearLayout.LayoutParams(context.getResources()
				.getDimensionPixelOffset(R.dimen.fnchat_chat_content_view_width), LayoutParams.MATCH_PARENT);
		LinearLayout.LayoutParams listP = new LinearLayout.LayoutParams(context.getResources()
                .getDimensionPixelOffset(R.dimen.fnchat_chat_list_view_width), LayoutParams.MATCH_PARENT);
		// Leaves a 3 dp gap between the detail pane and the list; DensityUtil converts it to
		// pixels for the screen.
		listP.leftMargin = DensityUtil.dp2px(context, 3);
		this.chatDetail.setLayoutParams(contentP);
		this.chatList.setLayoutParams(listP);
		this.addView(this.chatDetail);
		this.addView(this.chatList);
		// Posting through the view defers the load by 10 ms and runs it on the UI thread instead
		// of inside the constructor.
		postDelayed(new SingleChatRecentsLoader(this), 10);
	}

	@Override
	public void onRecentChanged(Recent recent) {
	    setCurrentRecent(recent);
		// The recent is passed to the detail as it is, even when null; only a non-null recent
		// makes the list visible.
		if (recent == null) {
			setChatListVisible(false);
		} else {
			setChatListVisible(true);
		}
	}

	public void setChatListVisible(boolean visible) {
		if (chatList != null) {
			chatList.setVisibility(visible ? VISIBLE : GONE);	
		}
	}

	/**
	 * Gives the same listener to both panes, skipping any pane that is null.
	 */
	public void setChatUIViewListener(ChatUIViewListener chatUIViewListener) {
		if (this.chatDetail != null) {
		    this.chatDetail.setChatUIViewListener(chatUIViewListener);
		}

		if (this.chatList != null) {
		    this.chatList.setChatUIViewListener(chatUIViewListener);
		}
	}

	public void setCurrentRecent(Recent recent) {
		if (this.chatDetail != null) {
		    this.chatDetail.setCurrentRecent(recent);
		}
	}
}
