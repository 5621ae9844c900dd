/*
 * Lists second-level departments, one name per row. The caller's list is held by reference and
 * read at each position in getView.
 */
package com.torrivio.fzuser.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.model.DepartmentInfoBean;

import java.util.List;

/**
 * 二级科室列表：每行一个科室名。列表按引用持有，调用方改动后 notifyDataSetChanged 即可。
 */
public class HospitalSecondDepartmentAdapter extends BaseAdapter {
    private Context context;
    List<DepartmentInfoBean> list;

    public HospitalSecondDepartmentAdapter(Context context, List<DepartmentInfoBean> list) {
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
        // A new row is inflated only when there is nothing to recycle.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_second_department, parent, false);
        }
        // The name view is looked up on every call, because no holder is stored in the tag.
        TextView name = (TextView) convertView.findViewById(R.id.tv_department_name);
        name.setText(list.get(position).department_name);
        return convertView;
    }
}
