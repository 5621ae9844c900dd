/*
 * Feeds a ListView with hospital day-expense items. Each row is inflated once, its four text views
 * are cached in a ViewHolder stored as the view's tag, and every getView call refills them from
 * the item at that position.
 */
package com.torrivio.fzuser.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.model.HospitalizationDayExpenseItem;

import java.util.List;

/**
 * 住院一日清单：每行一项费用，显示名称、单价、数量和金额。
 */
public class DayChargeAdapter extends BaseAdapter {
    private Context context;
    List<HospitalizationDayExpenseItem> list;

    /**
     * The caller's list is held by reference, so later changes to it show after
     * notifyDataSetChanged.
     */
    public DayChargeAdapter(Context context, List<HospitalizationDayExpenseItem> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The store may hand on a null list; it shows as empty.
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
        // A null convertView means there is no recycled row to reuse. The row is inflated against
        // parent for its layout params but not attached, since the ListView attaches it itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_day_charge, parent, false);
            holder = new ViewHolder();
            holder.fee_type = (TextView) convertView.findViewById(R.id.fee_type);
            holder.price = (TextView) convertView.findViewById(R.id.price);
            holder.count = (TextView) convertView.findViewById(R.id.count);
            holder.amount = (TextView) convertView.findViewById(R.id.amount);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HospitalizationDayExpenseItem item = list.get(position);
        holder.fee_type.setText(item.fee_type);
        // Prefixes are joined by string concatenation. For example, price 12.5, count 3 and amount
        // 37.5 read ¥12.5, ×3 and ¥37.5.
        holder.price.setText("¥" + item.price);
        holder.count.setText("×" + item.count);
        holder.amount.setText("¥" + item.amount);
        return convertView;
    }

    /**
     * Caches a row's views so that findViewById runs only when the row is first inflated.
     */
    private class ViewHolder {
        TextView fee_type, price, count, amount;
    }
}
