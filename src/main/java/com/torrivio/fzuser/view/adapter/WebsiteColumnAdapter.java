/*
 * Fills a grid with one cell per WebsiteColumnBean: the category name as text and the server image
 * loaded by Glide into the icon, with the bean's imageIds shown while it loads. Cells follow the
 * usual recycle pattern, keeping the ImageView and TextView in a ViewHolder tag so reused cells
 * are only rebound. Each bind starts a new Glide request into the same ImageView, which replaces
 * any request still pending for that recycled cell.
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
import com.torrivio.fzuser.model.WebsiteColumnBean;

import java.util.List;

/**
 * 发现页栏目宫格：栏目图标（服务端 image）和栏目名。
 */
public class WebsiteColumnAdapter extends BaseAdapter {
    private Context context;
    List<WebsiteColumnBean> list;

    public WebsiteColumnAdapter(Context context, List<WebsiteColumnBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero cells, so getItem and getView are not asked for one.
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_website_column, parent, false);
            holder = new ViewHolder();
            holder.iv_column = (ImageView) convertView.findViewById(R.id.iv_column);
            holder.txt_column = (TextView) convertView.findViewById(R.id.txt_column);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The bean is looked up on every bind because a recycled cell may have shown another
        // column before.
        WebsiteColumnBean bean = list.get(position);
        holder.txt_column.setText(bean.category_name);
        // imageIds (local field, 0 by default) serves as the placeholder while image loads.
        Glide.with(context).load(bean.image == null ? "" : bean.image).dontAnimate()
                .placeholder(bean.imageIds).into(holder.iv_column);
        // The same view is returned whether it was just inflated or recycled; the icon is filled
        // in by Glide after this returns.
        return convertView;
    }

    private class ViewHolder {
        ImageView iv_column;
        TextView txt_column;
    }
}
