package com.lanvelor.chat.ui.half.widget.bar;

/**
 * What the list bar reports: the user starts scrolling, or an end of the list is reached.
 */
public interface ListViewBarListener {
	void onListStart();

	/**
	 * Not called again until the bar's refreshComplete.
	 */
	void onLoadMore();
}
