/*
 * Shows first-level department categories with exactly one row highlighted at most.
 * mSelectedItemIndex marks that row and starts at the first one, and setSelectedItemIndex moves it
 * and redraws the list. getView paints every row on every call according to whether its position
 * equals that index.
 */
package com.torrivio.fzuser.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.model.DepartmentCategory;

import java.util.List;

/**
 * 一级科室列表：选中的一行白底蓝字，其余透明底黑字。
 */
public class HospitalFirstDepartmentAdapter extends BaseAdapter {
    private Context context;
    List<DepartmentCategory> list;
    /**
     * An index outside the list's range matches no position, so no row is highlighted.
     */
    int mSelectedItemIndex = 0;

    public HospitalFirstDepartmentAdapter(Context context, List<DepartmentCategory> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * There is no range check. For example, -1 clears the highlight, because no position equals
     * it.
     */
    public void setSelectedItemIndex(int index) {
        mSelectedItemIndex = index;
        notifyDataSetChanged();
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
        // No view holder is used here: the name view is looked up on every call, for new and
        // recycled rows alike.
        TextView name;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_first_department, parent, false);
        }
        name = (TextView) convertView.findViewById(R.id.tv_department_name);
        // params carries the category's name
        name.setText(list.get(position).params);
        // Both branches set colour and background, so a recycled row keeps no old highlight.
        if (position == mSelectedItemIndex) {
            convertView.setBackgroundColor(Color.WHITE);
            name.setTextColor(context.getResources().getColor(R.color.btn_blue));
        } else {
            convertView.setBackgroundColor(Color.TRANSPARENT);
            name.setTextColor(context.getResources().getColor(R.color.tx_color_333333));
        }
        return convertView;
    }
}
