/*
 * Lists ReportBean entries as rows showing the patient's real name, the report date and the report
 * name, along with a status label and an arrow. Rows reuse views through a ButterKnife-bound
 * ViewHolder kept in the view tag. Every field is set on each call, so recycled rows carry nothing
 * over from the previous row.
 */
package com.torrivio.fzuser.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.model.ReportBean;

import java.util.List;

public class ReportAdapter extends BaseAdapter {
    private Context context;
    List<ReportBean> list;

    public ReportAdapter(Context context, List<ReportBean> list) {
        this.context = context;
        this.list = list;

    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_report, null);
            holder=new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        ReportBean bean = list.get(i);
        holder.txtRename.setText(bean.real_name);
        holder.txtDate.setText(bean.report_date);
        holder.txtDep.setText(bean.report_name);
        // Report-name backgrounds cycle through four shapes by position: rows 0, 4 and 8 are
        // purple, row 5 gives 5 % 4 = 1 and is blue, row 6 is light blue and row 7 is green.
        switch (i % 4) {
            case 0:
                holder.txtDep.setBackgroundResource(R.drawable.shape_half_purple_r20);
                break;
            case 1:
                holder.txtDep.setBackgroundResource(R.drawable.shape_half_blue_r20);
                break;
            case 2:
                holder.txtDep.setBackgroundResource(R.drawable.shape_half_lightblue_r20);
                break;
            case 3:
                holder.txtDep.setBackgroundResource(R.drawable.shape_half_green_r20);
                break;
        }
        // Only a status of exactly "1" counts as finished, giving the grey completed label with
        // the arrow shown. Any other value gives the blue in-progress label and hides the arrow
        // with GONE, which also frees its space.
        if (bean.status.equals("1")) {
            holder.txtStatus.setText("检查完成");
            holder.txtStatus.setTextColor(context.getResources().getColor(R.color.tx_color_999999));
            holder.imgArrow.setVisibility(View.VISIBLE);
        } else {
            holder.txtStatus.setText("检查中");
            holder.txtStatus.setTextColor(context.getResources().getColor(R.color.btn_blue));
            holder.imgArrow.setVisibility(View.GONE);

        }
        return view;
    }

    public class ViewHolder {
        @BindView(R.id.img_arrow)
        ImageView imgArrow;
        @BindView(R.id.txt_status)
        TextView txtStatus;
        @BindView(R.id.txt_rename)
        TextView txtRename;
        @BindView(R.id.txt_date)
        TextView txtDate;
        @BindView(R.id.txt_dep)
        TextView txtDep;

        /**
         * Fills the annotated fields from the given row view, which must contain all five ids.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
