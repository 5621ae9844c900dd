/*
 * Builds an adapter of clinic dates from schedule source entries and shows each date as a cell
 * that is either bookable or not. The constructor sorts the dates and merges duplicates into new
 * beans that hold only clinic_date and has_num. It keeps that derived list, not the caller's.
 * getView then colours each cell by availability and by whether the date is today, and sends taps
 * to the setOnclick callback registered through setOnclicked.
 */
package com.torrivio.fzuser.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import appframe.utils.TimeUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.model.DepartmentScheduleSourceBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DataListAdapter extends BaseAdapter {
    int i=0;
    List<DepartmentScheduleSourceBean> scheduleSourceList;
    private Context mContext;
    /**
     * Must be set through setOnclicked before a dated cell is tapped, since the click handler
     * calls it without a null check.
     */
    setOnclick mClick;
    public DataListAdapter(Context context,List<DepartmentScheduleSourceBean> scheduleSourceLis) {
        mContext = context;
        // Dates are copied out and sorted as strings, so the order is by date only when every
        // clinic_date uses a fixed-width form such as yyyy-MM-dd.
        List<String> tempWeekList=new ArrayList<>();
        for (int i=0;i<scheduleSourceLis.size();i++){
            tempWeekList.add(scheduleSourceLis.get(i).clinic_date);
        }
        Collections.sort(tempWeekList);
        // one entry per sorted date, taking has_num from the last source entry with that date
        List<DepartmentScheduleSourceBean> scheduleSourceBean=new ArrayList<>();
        // Duplicate dates are merged, so a date that occurs twice makes one row.
        // Example: dates B, A, B become A, B.
        for (String weekDate:tempWeekList){
            // Sorting puts equal dates next to each other, so comparing with the last added bean
            // is enough to skip repeats.
            if(!scheduleSourceBean.isEmpty()&&weekDate.equals(scheduleSourceBean.get(scheduleSourceBean.size()-1).clinic_date)){
                continue;
            }
            DepartmentScheduleSourceBean departmentScheduleSource=new DepartmentScheduleSourceBean();
            departmentScheduleSource.clinic_date=weekDate;
            // Example: entries (B, "1"), (A, "0"), (B, "0") give A with "0" and B with "0",
            // because the later B entry overwrites the earlier one.
            for(int i=0;i<scheduleSourceLis.size();i++){
                if(weekDate.equals(scheduleSourceLis.get(i).clinic_date)){
                    departmentScheduleSource.has_num=scheduleSourceLis.get(i).has_num;
                }
            }
            scheduleSourceBean.add(departmentScheduleSource);
        }
        this.scheduleSourceList = scheduleSourceBean;
    }

    @Override
    public int getCount() {
        return scheduleSourceList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the merged bean, while getItemId returns only the position.
        return scheduleSourceList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflated without a parent; the holder binds its views once and is kept as the tag
            // for reuse.
            View v = View.inflate(mContext, R.layout.item_data, null);
            viewHolder = new ViewHolder(v);
            convertView = v;
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final DepartmentScheduleSourceBean departmentScheduleBean = scheduleSourceList.get(position);
        // A date of "" gives a disabled row with no text and no click listener. A recycled view
        // has its old texts and listener cleared.
        if(!scheduleSourceList.get(position).clinic_date.equals("")){
            // substring(5) drops the first five characters, so a date in yyyy-MM-dd form is shown
            // as MM-dd; a date shorter than five characters would throw.
            viewHolder.subTime.setText(scheduleSourceList.get(position).clinic_date.substring(5));
            viewHolder.tv_week.setText(TimeUtils.getWeekDay(scheduleSourceList.get(position).clinic_date));
            // Only has_num "1" counts as available; any other value gives the "无号" cell.
            if(departmentScheduleBean.has_num.equals("1")){
                viewHolder.subTime.setEnabled(true);
                // Today's date is labelled as register and other dates as appointment. The "无号"
                // branch sets the layout's grey again.
                if(departmentScheduleBean.clinic_date.equals(TimeUtils.getCurrentDate())){
                    viewHolder.has_no.setText("挂号");
                    viewHolder.has_no.setTextColor(mContext.getResources().getColor(R.color.btn_blue));
                    viewHolder.tv_week.setTextColor(mContext.getResources().getColor(R.color.btn_blue));
                    viewHolder.subTime.setTextColor(mContext.getResources().getColor(R.color.btn_blue));
                }else{
                    viewHolder.has_no.setText("预约");
                    viewHolder.has_no.setTextColor(mContext.getResources().getColor(R.color.tx_color_02c9bf));
                    viewHolder.tv_week.setTextColor(mContext.getResources().getColor(R.color.tx_color_02c9bf));
                    viewHolder.subTime.setTextColor(mContext.getResources().getColor(R.color.tx_color_02c9bf));
                }
            }else {
                viewHolder.has_no.setText("无号");
                viewHolder.has_no.setTextColor(mContext.getResources().getColor(R.color.tx_color_999999));
                viewHolder.tv_week.setTextColor(mContext.getResources().getColor(R.color.tx_color_999999));
                viewHolder.subTime.setTextColor(mContext.getResources().getColor(R.color.tx_color_999999));
                viewHolder.subTime.setEnabled(false);
            }
            // A new listener is set on every bind, replacing the one left from the row's earlier
            // position, and it reads the item at the position captured for this bind.
            viewHolder.llMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mClick.onClicked(scheduleSourceList.get(position));
                }
            });
        }else {
            viewHolder.subTime.setText("");
            viewHolder.tv_week.setText("");
            viewHolder.has_no.setText("");
            viewHolder.llMain.setOnClickListener(null);
            viewHolder.subTime.setEnabled(false);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.sub_time)
        TextView subTime;
        @BindView(R.id.tv_week)
        TextView tv_week;
        @BindView(R.id.has_no)
        TextView has_no;
        @BindView(R.id.ll_main)
        LinearLayout llMain;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Callback for a tap on a dated cell; it receives the merged bean for that date.
     */
    public interface setOnclick{
        void onClicked(DepartmentScheduleSourceBean data);
    }
    public void setOnclicked(setOnclick click){
        this.mClick = click;
    }
}
