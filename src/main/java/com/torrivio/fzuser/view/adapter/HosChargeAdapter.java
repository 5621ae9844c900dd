/*
 * Lists charge items on top of MyBaseAdapter, owning its own copy of the data so that later pages
 * can be appended. The constructor copies the first page, addData appends each further page to
 * that copy and refreshes, and createView fills each row from the typed getItem.
 */
package com.torrivio.fzuser.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.model.HosChageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 收费项目列表：名称、价格和单位；addData 追加下一页。
 */
public class HosChargeAdapter extends MyBaseAdapter<HosChageBean> {
    private Context mContext;

    /**
     * The list may be null (paged screen starts empty); it is copied so addData never changes the
     * caller's list.
     */
    public HosChargeAdapter(Context context, List<HosChageBean> list) {
        super(list == null ? new ArrayList<HosChageBean>() : new ArrayList<HosChageBean>(list));
        mContext = context;
    }

    /**
     * A null page adds nothing but still triggers a refresh. Items are appended as given, with no
     * check for duplicates.
     */
    public void addData(List<HosChageBean> list) {
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_hos_charge, parent, false);
            holder = new ViewHolder();
            holder.item_name = (TextView) convertView.findViewById(R.id.item_name);
            holder.item_price = (TextView) convertView.findViewById(R.id.item_price);
            holder.item_unit = (TextView) convertView.findViewById(R.id.item_unit);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // getItem here is MyBaseAdapter's typed lookup, so no cast is needed.
        HosChageBean bean = getItem(position);
        holder.item_name.setText(bean.item_name);
        holder.item_price.setText("¥" + bean.item_price);
        // The unit gets a slash only when present. For example, price 5 and unit 次 read ¥5 and /次,
        // and a null unit leaves the field empty.
        holder.item_unit.setText(bean.item_unit == null ? "" : "/" + bean.item_unit);
        return convertView;
    }

    private class ViewHolder {
        TextView item_name, item_price, item_unit;
    }
}
