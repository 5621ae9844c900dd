/*
 * Shows a flat list of examination reports, one row per ReportBean with a fixed title, the report
 * date and a status label. Rows are recycled through a ViewHolder kept in each view's tag.
 */
package com.torrivio.fzuser.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.model.ReportBean;

import java.util.List;

public class PhysicalListdapter extends BaseAdapter {

    private Context context;
    List<ReportBean> list ;

    public PhysicalListdapter(Context context, List<ReportBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the ReportBean; code that needs the bean has to read
        // list.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View contentView, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;

        // Inflates once per new row and caches the three TextViews; recycled rows reuse the tag.
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(R.layout.item_physical_list,null);
            viewHolder = new ViewHolder();
            viewHolder.report_name = (TextView) contentView.findViewById(R.id.txt_rename);
            viewHolder.report_date = (TextView) contentView.findViewById(R.id.txt_date);
            viewHolder.txtStatus = (TextView) contentView.findViewById(R.id.txt_status);
            contentView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) contentView.getTag();
        }

        ReportBean bean = list.get(i);

        // The title text is the same fixed label on every row; only the date and status come from
        // the bean.
        viewHolder.report_name.setText("体检时间");
        viewHolder.report_date.setText(bean.report_date);
        // Status "0" sets the in-progress label with one colour and "1" sets the finished label
        // with another; any other value sets neither text nor colour.
        if (bean.status.equals("0"))
        {
            viewHolder.txtStatus.setText("检查中");
            viewHolder.txtStatus.setTextColor(context.getResources().getColor(R.color.tx_color_32b06b));
        }else if (bean.status.equals("1")){
            viewHolder.txtStatus.setText("检查完成");
            viewHolder.txtStatus.setTextColor(context.getResources().getColor(R.color.tx_color_999999));
        }
        return contentView;
    }

    private class ViewHolder {
        TextView report_name;
        TextView report_date;
        TextView txtStatus;
    }
}
