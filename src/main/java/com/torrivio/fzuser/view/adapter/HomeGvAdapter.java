/*
 * Fills the grid of feature tiles from two parallel arrays: tile n shows icons[n] as its image and
 * names[n] as its label. Rows reuse views through a ViewHolder stored as the tag.
 */
package com.torrivio.fzuser.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrivio.fzuser.R;

/**
 * 首页 / 住院页的功能宫格：icons 与 names 按下标一一对应。
 */
public class HomeGvAdapter extends BaseAdapter {
    private Context context;
    private int[] icons;
    private String[] names;

    /**
     * Both arrays must be non-null, and icons must be at least as long as names. The count comes
     * from names, and getView indexes icons with the same position.
     */
    public HomeGvAdapter(Context context, int[] icons, String[] names) {
        this.context = context;
        this.icons = icons;
        this.names = names;
    }

    @Override
    public int getCount() {
        return names.length;
    }

    @Override
    public Object getItem(int position) {
        // The item is the tile's label; for example, position 2 returns names[2].
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_gv, parent, false);
            holder = new ViewHolder();
            holder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both image and label are set on every call, so a reused tile never shows another tile's
        // content.
        holder.iv_icon.setImageResource(icons[position]);
        holder.tv_name.setText(names[position]);
        return convertView;
    }

    private class ViewHolder {
        ImageView iv_icon;
        TextView tv_name;
    }
}
