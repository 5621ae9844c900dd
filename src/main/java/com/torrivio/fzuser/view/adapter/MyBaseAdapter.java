/*
 * Base for list adapters over a typed list. It supplies the count, typed item lookup and position
 * ids, and routes getView to the subclass's createView.
 */
package com.torrivio.fzuser.view.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 通用列表适配器：持有数据列表（按引用），子类只实现 createView。
 */
public abstract class MyBaseAdapter<T> extends BaseAdapter {
    protected List<T> mList;

    public MyBaseAdapter(List<T> list) {
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public T getItem(int position) {
        // Returns T, so subclasses read rows without casting. The list must be non-null whenever
        // positions are requested.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createView(position, convertView, parent);
    }

    /**
     * Subclasses build or recycle the row view for this position here.
     */
    public abstract View createView(int position, View convertView, ViewGroup parent);
}
