/* Stand-in for the UI library's LoadMoreListView. */
package com.lanvelor.chat.ui.lib.widget.common.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * ListView that asks its listener for more rows once the last row scrolls into view.
 */
public class LoadMoreListView extends ListView {

    public interface OnLoadMoreListener {
        void onLoadingMore();
    }

    private OnLoadMoreListener onLoadMoreListener;
    private boolean needLoadMore = true;
    private boolean loading;

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(new LoadMoreScrollListener(this));
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    public void setIsNeedLoadMore(boolean needLoadMore) {
        this.needLoadMore = needLoadMore;
    }

    /** Clears the loading flag so the next scroll to the end can load again. */
    public void loadMoreComplete() {
        loading = false;
    }

    void checkLoadMore(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (!needLoadMore || loading || totalItemCount <= 0) {
            return;
        }
        if (firstVisibleItem + visibleItemCount >= totalItemCount) {
            loading = true;
            if (onLoadMoreListener != null) {
                onLoadMoreListener.onLoadingMore();
            }
        }
    }

    static class LoadMoreScrollListener implements AbsListView.OnScrollListener {
        private final LoadMoreListView listView;

        LoadMoreScrollListener(LoadMoreListView listView) {
            this.listView = listView;
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                int totalItemCount) {
            listView.checkLoadMore(firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
