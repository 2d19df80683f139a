package com.lanvelor.chat.ui.half.widget.bar;

import android.widget.AbsListView;

/**
 * Turns the user's scrolling into list-start and load-more requests; scrolls made by layout or
 * code, with no user scroll going on, request nothing.
 */
class ListScrollListener implements AbsListView.OnScrollListener {

	final ListViewBar listBar;
	private boolean userScrolling = false;

	ListScrollListener(ListViewBar listBar) {
		this.listBar = listBar;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// True during both touch scrolling and fling, false once idle.
		userScrolling = scrollState != SCROLL_STATE_IDLE;
		if (scrollState == SCROLL_STATE_TOUCH_SCROLL && listBar.listener != null) {
			listBar.listener.onListStart();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (!userScrolling || totalItemCount == 0) {
			return;
		}

		// The top was reached, or the bottom with pull-up on. For example, first row 10 plus 5
		// visible rows of 15 counts as the bottom.
		if (firstVisibleItem == 0
				|| (listBar.pullUpEnabled && firstVisibleItem + visibleItemCount >= totalItemCount)) {
			listBar.requestLoadMore();
		}
	}
}
