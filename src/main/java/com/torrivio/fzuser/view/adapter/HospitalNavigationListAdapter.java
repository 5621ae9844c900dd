/*
 * Lists articles for a guide or help category, each row showing a title and an update date. The
 * category name passed at construction decides once for all rows whether the date is shown. Rows
 * reuse views through a ViewHolder stored as the view's tag.
 */
package com.torrivio.fzuser.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.model.NewsBean;

import java.util.List;

/**
 * 就医指南 / 使用帮助 / 楼层导航 的文章列表：标题和更新日期；楼层导航不显示日期（与内容页一致）。
 */
public class HospitalNavigationListAdapter extends BaseAdapter {
    private Context context;
    List<NewsBean> list;
    /**
     * Fixed for the adapter's lifetime and compared with 楼层导航 to decide whether rows show a date.
     */
    String mCategoryName;

    public HospitalNavigationListAdapter(Context context, List<NewsBean> list, String categoryName) {
        this.context = context;
        this.list = list;
        this.mCategoryName = categoryName;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_hospital_navigation, parent, false);
            holder = new ViewHolder();
            holder.txt_title = (TextView) convertView.findViewById(R.id.txt_title);
            holder.txt_date = (TextView) convertView.findViewById(R.id.txt_date);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        NewsBean bean = list.get(position);
        holder.txt_title.setText(bean.title);
        // The date text is filled even when it will be hidden, so a row stays complete either way.
        holder.txt_date.setText(bean.update_date);
        // Visibility is set both ways on every bind, so a recycled row always matches this
        // adapter's category.
        holder.txt_date.setVisibility("楼层导航".equals(mCategoryName) ? View.GONE : View.VISIBLE);
        return convertView;
    }

    private class ViewHolder {
        TextView txt_title, txt_date;
    }
}
