/*
 * Lists outpatient payment line items: name, spec, unit price, quantity with units, and amount.
 * The list may hold either of two bean types. getView checks each row's type, pulls the same six
 * fields from it, and hands them to show, which formats them into a reused ViewHolder.
 */
package com.torrivio.fzuser.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.model.OutpatientPayRecordDetailBean;
import com.torrivio.fzuser.model.OutpatientPayRecordDetailItemBean;

import java.util.List;

/**
 * 门诊缴费项目明细：名称、规格、单价、数量和金额。
 * The screen hands either a bean's feeDetail (OutpatientPayRecordDetailBean) or the fetched list
 * (OutpatientPayRecordDetailItemBean); both carry the same detail fields, so both are shown.
 */
public class SelfInfosAdapter extends BaseAdapter {
    private Context context;
    /**
     * Typed as a wildcard so that either bean list can be passed without conversion.
     */
    List<?> list;

    public SelfInfosAdapter(Context context, List<?> list) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_self_infos, parent, false);
            holder = new ViewHolder();
            holder.item_name = (TextView) convertView.findViewById(R.id.item_name);
            holder.item_spec = (TextView) convertView.findViewById(R.id.item_spec);
            holder.price = (TextView) convertView.findViewById(R.id.price);
            holder.amount = (TextView) convertView.findViewById(R.id.amount);
            holder.charges = (TextView) convertView.findViewById(R.id.charges);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Object item = list.get(position);
        // The type is checked per row, so the two bean kinds could even be mixed in one list. Each
        // branch passes the same six fields in the same order.
        if (item instanceof OutpatientPayRecordDetailBean) {
            OutpatientPayRecordDetailBean bean = (OutpatientPayRecordDetailBean) item;
            show(holder, bean.item_name, bean.item_spec, bean.price, bean.amount, bean.units, bean.charges);
        } else if (item instanceof OutpatientPayRecordDetailItemBean) {
            OutpatientPayRecordDetailItemBean bean = (OutpatientPayRecordDetailItemBean) item;
            show(holder, bean.item_name, bean.item_spec, bean.price, bean.amount, bean.units, bean.charges);
        }
        return convertView;
    }

    /**
     * Null parts become empty strings. For example, spec 10mg, price 2.5, amount 3, units 盒 and
     * charges 7.5 read 规格：10mg, 单价：¥2.5, 数量：3盒 and ¥7.5, while null amount and units show just
     * 数量：.
     */
    private void show(ViewHolder holder, String name, String spec, String price, String amount, String units, String charges) {
        holder.item_name.setText(name);
        holder.item_spec.setText("规格：" + (spec == null ? "" : spec));
        holder.price.setText("单价：¥" + (price == null ? "" : price));
        holder.amount.setText("数量：" + (amount == null ? "" : amount) + (units == null ? "" : units));
        holder.charges.setText("¥" + (charges == null ? "" : charges));
    }

    private class ViewHolder {
        TextView item_name, item_spec, price, amount, charges;
    }
}
