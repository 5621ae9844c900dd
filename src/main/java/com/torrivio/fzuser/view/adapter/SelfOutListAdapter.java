/*
 * Shows outpatient records with patient name, department, doctor and registration time in four
 * text views per row. Views are looked up once per inflated row and kept in a tagged holder.
 * Recycled rows are only filled with new text.
 */
package com.torrivio.fzuser.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.model.OutpatientPayClinicnolistBean;

import java.util.List;

public class SelfOutListAdapter extends BaseAdapter {
    Context ctx;
    List<OutpatientPayClinicnolistBean> list;

    public SelfOutListAdapter(Context ctx, List<OutpatientPayClinicnolistBean> list) {
        this.ctx = ctx;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // This returns the index rather than the OutpatientPayClinicnolistBean at that index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(ctx).inflate(R.layout.item_self_outlist, null);
            mHolder = new ViewHolder();
            // findViewById runs only when a row is first inflated. Later binds read the views from
            // the tag.
            mHolder.real_name = (TextView) convertView.findViewById(R.id.real_name);
            mHolder.doctor_name = (TextView) convertView.findViewById(R.id.doctor_name);
            mHolder.registration_time = (TextView) convertView.findViewById(R.id.registration_time);
            mHolder.department_name = (TextView) convertView.findViewById(R.id.department_name);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        // All four fields are set on every bind, so a reused row keeps no text from its earlier
        // item.
        mHolder.real_name.setText(list.get(position).real_name);
        mHolder.department_name.setText(list.get(position).department_name);
        mHolder.doctor_name.setText(list.get(position).doctor_name);
        mHolder.registration_time.setText(list.get(position).registration_time);

        return convertView;
    }

    private class ViewHolder {
        TextView real_name, doctor_name, registration_time, department_name;
    }
}
