/*
 * Feeds a ListView one row per WaitPeopleBean, showing the doctor's name and a waiting count built
 * from the bean's waiting_person value. Rows are inflated once and then recycled: the ViewHolder
 * kept as the row's tag holds both TextViews, so a reused row is only rebound.
 */
package com.torrivio.fzuser.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.model.WaitPeopleBean;

import java.util.List;

/**
 * 科室候诊弹窗：每位医生一行，显示医生名和候诊人数。
 */
public class WaitingPeopleAdapter extends BaseAdapter {
    private Context context;
    List<WaitPeopleBean> list;

    public WaitingPeopleAdapter(Context context, List<WaitPeopleBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the ListView never asks getItem or getView for a row
        // in that case.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_waiting_people, parent, false);
            holder = new ViewHolder();
            holder.doctor_name = (TextView) convertView.findViewById(R.id.doctor_name);
            holder.waiting_person = (TextView) convertView.findViewById(R.id.waiting_person);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries the holder set as its tag when it was first inflated,
            // so no view lookup is repeated.
            holder = (ViewHolder) convertView.getTag();
        }
        WaitPeopleBean bean = list.get(position);
        holder.doctor_name.setText(bean.doctor_name);
        holder.waiting_person.setText("候诊 " + bean.waiting_person + " 人");
        return convertView;
    }

    private class ViewHolder {
        TextView doctor_name, waiting_person;
    }
}
