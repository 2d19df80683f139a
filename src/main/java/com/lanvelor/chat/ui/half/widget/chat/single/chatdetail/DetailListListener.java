/*
 * Forwards the list bar's load-more callback to the detail and ignores the list-start callback.
 */
package com.lanvelor.chat.ui.half.widget.chat.single.chatdetail;

import com.lanvelor.chat.ui.half.widget.bar.ListViewBarListener;

/**
 * Loads older messages of the conversation shown.
 */
class DetailListListener implements ListViewBarListener {

	final SingleChatDetail detail;

	DetailListListener(SingleChatDetail detail) {
		this.detail = detail;
	}

	@Override
	public void onListStart() {
	}

	@Override
	public void onLoadMore() {
		detail.loadMore();
	}
}
