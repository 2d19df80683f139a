package com.lanvelor.chat.ui.half.widget.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.lanvelor.chat.ui.half.R;

/**
 * Message list that asks for more when the user scrolls to its top, or to its bottom while
 * pull-up is on. One request is open at a time, until refreshComplete.
 */
public class ListViewBar extends FrameLayout {

	ListViewBarListener listener;
	/**
	 * On by default; the channel tabs turn it off, so there only the top asks for more.
	 */
	boolean pullUpEnabled = true;
	/**
	 * Stays true until refreshComplete, so a caller that never calls it stops every later request.
	 */
	boolean loading = false;
	private ListView listView;

	public ListViewBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	private void initView() {
		LayoutInflater.from(getContext()).inflate(R.layout.fnchat_bar_listview, this);
		listView = (ListView) findViewById(R.id.fnchat_bar_listview);
		listView.setOnScrollListener(new ListScrollListener(this));
	}

	final void requestLoadMore() {
		// Set before calling out, so scroll events during the request fire nothing. With no
		// listener the flag stays false.
		if (!loading && listener != null) {
			loading = true;
			listener.onLoadMore();
		}
	}

	public void setAdapter(ListAdapter adapter) {
		listView.setAdapter(adapter);
	}

	public void setSelection(int position) {
		listView.setSelection(position);
	}

	public void setViewListener(ListViewBarListener listener) {
		this.listener = listener;
	}

	public void setPullUpEnabled(boolean enabled) {
		this.pullUpEnabled = enabled;
	}

	public void refreshComplete() {
		loading = false;
	}
}
