package com.lanvelor.chat.ui.half.widget.chat.single.chatlist;

import com.lanvelor.chat.ui.lib.widget.common.listview.LoadMoreListView;

class LoadMoreHandler implements LoadMoreListView.OnLoadMoreListener {
	final SingleChatListView chatListView;

	LoadMoreHandler(SingleChatListView chatListView) {
		this.chatListView = chatListView;
	}

	// 加载更多时的回调
	@Override
	public void onLoadingMore() {

		chatListView.controller.loadMoreRecents();
	}
}
