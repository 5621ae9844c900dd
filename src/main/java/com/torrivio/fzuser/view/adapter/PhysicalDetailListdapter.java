/*
 * Lists the items included in a physical-exam package, each with a name and an optional note. Rows
 * reuse views through a ViewHolder stored as the tag. The note line is shown or collapsed per row,
 * depending on whether the bean has a note.
 */
package com.torrivio.fzuser.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.model.MedicalExamBean;

import java.util.List;

/**
 * 体检套餐详情：套餐包含的检查项目，名称和说明。
 */
public class PhysicalDetailListdapter extends BaseAdapter {
    private Context context;
    List<MedicalExamBean> list;

    public PhysicalDetailListdapter(Context context, List<MedicalExamBean> list) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_physical_detail, parent, false);
            holder = new ViewHolder();
            holder.txt_name = (TextView) convertView.findViewById(R.id.txt_name);
            holder.txt_note = (TextView) convertView.findViewById(R.id.txt_note);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MedicalExamBean bean = list.get(position);
        // The name is always set, even when the note is hidden.
        holder.txt_name.setText(bean.name);
        // A null or empty note collapses the line with GONE, so it takes no space. Both branches
        // set visibility, so a recycled row that hid its note shows it again.
        if (TextUtils.isEmpty(bean.note)) {
            holder.txt_note.setVisibility(View.GONE);
        } else {
            holder.txt_note.setVisibility(View.VISIBLE);
            holder.txt_note.setText(bean.note);
        }
        return convertView;
    }

    private class ViewHolder {
        TextView txt_name, txt_note;
    }
}
