/*
 * Lists a physical-exam report's conclusions. Each row shows a numbered conclusion item and its
 * description. Rows reuse views through a ViewHolder stored as the tag.
 */
package com.torrivio.fzuser.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.model.PhysicalResBean;

import java.util.List;

/**
 * 体检报告结论：每行一个结论项目及其描述（建议项目在建议页显示）。
 */
public class PhysicalResListdapter extends BaseAdapter {
    private Context context;
    List<PhysicalResBean> list;

    public PhysicalResListdapter(Context context, List<PhysicalResBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // itemList is null when the report has no items.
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_physical_res, parent, false);
            holder = new ViewHolder();
            holder.txt_conclusion_item = (TextView) convertView.findViewById(R.id.txt_conclusion_item);
            holder.txt_describe = (TextView) convertView.findViewById(R.id.txt_describe);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PhysicalResBean bean = list.get(position);
        // Numbering is one-based from the position. For example, position 0 with item 血压 shows "1.
        // 血压" and position 4 shows "5. …".
        holder.txt_conclusion_item.setText((position + 1) + ". " + bean.conclusion_item);
        // The description is written on each bind, so a recycled row's old text never remains.
        holder.txt_describe.setText(bean.describe);
        return convertView;
    }

    private class ViewHolder {
        TextView txt_conclusion_item, txt_describe;
    }
}
