/* Stand-in for the UI library's FNQuickAdapter. */
package com.lanvelor.chat.ui.lib.util.quickadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over one row layout; subclasses fill a row in convert().
 */
public abstract class FNQuickAdapter<T> extends BaseAdapter {
    protected final Context context;
    protected final int layoutResId;
    protected final List<T> data = new ArrayList<T>();

    public FNQuickAdapter(Context context, int layoutResId) {
        this.context = context;
        this.layoutResId = layoutResId;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FNBaseAdapterHelper helper;
        if (convertView != null && convertView.getTag() instanceof FNBaseAdapterHelper) {
            helper = (FNBaseAdapterHelper) convertView.getTag();
        } else {
            View row = LayoutInflater.from(context).inflate(layoutResId, parent, false);
            helper = new FNBaseAdapterHelper(row);
            row.setTag(helper);
        }
        convert(helper, getItem(position));
        return helper.getView();
    }

    protected abstract void convert(FNBaseAdapterHelper helper, T item);

    /** The live list. */
    public List<T> getData() {
        return data;
    }

    public void addAll(List<T> items) {
        if (items != null) {
            data.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public void remove(int position) {
        data.remove(position);
        notifyDataSetChanged();
    }
}
