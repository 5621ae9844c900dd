/*
 * Lists news items with a picture, title, source and update date. Each row is inflated once, and
 * its views are cached in a ViewHolder stored as the tag. Every getView call refreshes all four
 * views from the bean at that position, including a Glide image load into the cached ImageView.
 */
package com.torrivio.fzuser.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torrivio.fzuser.R;
import com.torrivio.fzuser.model.NewsBean;

import java.util.List;

/**
 * 新闻动态列表：配图、标题、来源和更新日期。
 */
public class HospitalNewsListAdapter extends BaseAdapter {
    private Context context;
    List<NewsBean> list;

    /**
     * The list is held by reference; a null list shows as empty.
     */
    public HospitalNewsListAdapter(Context context, List<NewsBean> list) {
        this.context = context;
        this.list = list;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_hospital_news, parent, false);
            holder = new ViewHolder();
            holder.img_news = (ImageView) convertView.findViewById(R.id.img_news);
            holder.txt_title = (TextView) convertView.findViewById(R.id.txt_title);
            holder.txt_source = (TextView) convertView.findViewById(R.id.txt_source);
            holder.txt_date = (TextView) convertView.findViewById(R.id.txt_date);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // All four views are rewritten for each bind, so no text or image carries over from the
        // row this view showed before.
        NewsBean bean = list.get(position);
        holder.txt_title.setText(bean.title);
        holder.txt_source.setText(bean.source);
        holder.txt_date.setText(bean.update_date);
        // A null picture loads "", so the placeholder replaces a recycled row's image.
        Glide.with(context).load(bean.picture == null ? "" : bean.picture).dontAnimate()
                .placeholder(R.drawable.banner1).into(holder.img_news);
        return convertView;
    }

    /**
     * Holds the picture and three text views so they are looked up only on first inflation.
     */
    private class ViewHolder {
        ImageView img_news;
        TextView txt_title, txt_source, txt_date;
    }
}
