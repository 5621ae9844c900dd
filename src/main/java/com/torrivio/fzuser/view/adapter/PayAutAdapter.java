/*
 * Lists hospital payment orders. Each row shows creation time, amount with ¥, payment name, order
 * number and a status label. The label comes from statusText, which maps the order's string status
 * code to a fixed Chinese label. Rows reuse views through a ViewHolder stored as the view's tag.
 */
package com.torrivio.fzuser.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.model.OrderInfoBean;

import java.util.List;

/**
 * 住院缴费记录：每行一笔订单，显示时间、金额、支付方式、订单号和状态。
 */
public class PayAutAdapter extends BaseAdapter {
    private Context context;
    List<OrderInfoBean> list;

    public PayAutAdapter(Context context, List<OrderInfoBean> list) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pay_aut, parent, false);
            holder = new ViewHolder();
            holder.create_time = (TextView) convertView.findViewById(R.id.create_time);
            holder.order_amount = (TextView) convertView.findViewById(R.id.order_amount);
            holder.pay_name = (TextView) convertView.findViewById(R.id.pay_name);
            holder.trade_no = (TextView) convertView.findViewById(R.id.trade_no);
            holder.order_status = (TextView) convertView.findViewById(R.id.order_status);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OrderInfoBean bean = list.get(position);
        holder.create_time.setText(bean.create_time);
        // For example, an order_amount of 200 shows as ¥200.
        holder.order_amount.setText("¥" + bean.order_amount);
        holder.pay_name.setText(bean.pay_name);
        // For example, trade_no T123 shows 订单号：T123.
        holder.trade_no.setText("订单号：" + bean.trade_no);
        // The status is mapped on every bind, so an unknown code clears any label left in a
        // recycled row.
        holder.order_status.setText(statusText(bean.order_status));
        return convertView;
    }

    /**
     * order_status as OrderInfoBean documents it; unknown codes show nothing.
     */
    private String statusText(String status) {
        if (status == null) return "";
        // Codes are compared as strings: "2" and "9" both read 已支付, and "10" falls to the default.
        switch (status) {
            case "0": return "初始化";
            case "1": return "待支付";
            case "2":
            case "9": return "已支付";
            case "3": return "支付失败";
            case "4": return "就诊完成";
            case "5": return "已退款";
            case "6": return "计费失败";
            case "7": return "已废弃";
            default: return "";
        }
    }

    private class ViewHolder {
        TextView create_time, order_amount, pay_name, trade_no, order_status;
    }
}
