/* Stand-in for the UI library's FNBaseAdapterHelper. */
package com.lanvelor.chat.ui.lib.util.quickadapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * Row helper made by FNQuickAdapter: finds and caches the row's child views.
 */
public class FNBaseAdapterHelper {
    private final View convertView;
    private final SparseArray<View> views = new SparseArray<View>();

    public FNBaseAdapterHelper(View convertView) {
        this.convertView = convertView;
    }

    /** The row view. */
    public View getView() {
        return convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            if (view != null) {
                views.put(viewId, view);
            }
        }
        return (T) view;
    }

    public FNBaseAdapterHelper setText(int viewId, String text) {
        View view = getView(viewId);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
        return this;
    }

    public FNBaseAdapterHelper setVisible(int viewId, boolean visible) {
        View view = getView(viewId);
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    public FNBaseAdapterHelper setBackgroundRes(int viewId, int resId) {
        View view = getView(viewId);
        if (view != null) {
            view.setBackgroundResource(resId);
        }
        return this;
    }
}
