/*
 * Lists one row per clinic date of a department, showing the date, the weekday and a booking
 * state. The constructor rebuilds the source list sorted by date string. onBindViewHolder picks
 * one of three states from has_num and today's date, and it sets the text, checked state and
 * colours on every bind because holders are reused. Row clicks go to the listener passed to
 * setOnItemClickListener.
 */
package com.torrivio.fzuser.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import appframe.utils.TimeUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.model.DepartmentScheduleSourceBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HospitalDepartmentDataPagerAdapter extends RecyclerView.Adapter<HospitalDepartmentDataPagerAdapter.ViewHolder> {

    private setOnRecyclerViewItemClickListener mRecyclerView;
    private Context mContext;
    List<DepartmentScheduleSourceBean> mScheduleSourceList;

    public HospitalDepartmentDataPagerAdapter(Context context, List<DepartmentScheduleSourceBean> sourceList) {
        mContext = context;

        List<String> stringslist = new ArrayList<>();
        for (int j = 0; j < sourceList.size(); j++) {
            stringslist.add(sourceList.get(j).clinic_date);
        }
        // Unlike the date grid adapter, repeats are not merged. Sources dated [B, A, B] give rows
        // A, B, B, and both B rows take the has_num of the last B in the source.
        Collections.sort(stringslist);
        List<DepartmentScheduleSourceBean> mList = new ArrayList<>();
        for (String string : stringslist) {
            DepartmentScheduleSourceBean stringBean = new DepartmentScheduleSourceBean();
            stringBean.clinic_date = string;
            for (int j = 0; j < sourceList.size(); j++) {
                if (string.equals(sourceList.get(j).clinic_date)) {
                    stringBean.has_num = sourceList.get(j).has_num;
                }
            }
            mList.add(stringBean);
        }
        this.mScheduleSourceList = mList;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.item_hospital_department_data_pager, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final DepartmentScheduleSourceBean scheduleBean = mScheduleSourceList.get(position);
        // substring(5) drops the first five characters of clinic_date. The weekday label comes
        // from the bean's getClinicWeekDay.
        holder.mDepartmentData.setText(scheduleBean.clinic_date.substring(5));
        holder.mDepartmentWeek.setText(scheduleBean.getClinicWeekDay());
        holder.mDepartmentType.setEnabled(true);
        // The three states are: has_num "1" on today's date gives "挂号", checked and blue; has_num
        // "1" on another day gives "预约", unchecked and tx_color_02c9bf; anything else gives "无号",
        // disabled and grey.
        if (scheduleBean.has_num.equals("1")) {
            holder.mDepartmentType.setEnabled(true);
            // clinic_date must equal TimeUtils.getCurrentDate() exactly, so both need one string
            // format for today's row to be picked out.
            if (scheduleBean.clinic_date.equals(TimeUtils.getCurrentDate())) {
                holder.mDepartmentType.setText("挂号");
                holder.mDepartmentType.setChecked(true);
                holder.mDepartmentType.setTextColor(mContext.getResources().getColor(R.color.btn_blue));
                holder.mDepartmentData.setTextColor(mContext.getResources().getColor(R.color.btn_blue));
                holder.mDepartmentWeek.setTextColor(mContext.getResources().getColor(R.color.btn_blue));
            } else {
                holder.mDepartmentType.setText("预约");
                holder.mDepartmentType.setChecked(false);
                holder.mDepartmentType.setTextColor(mContext.getResources().getColor(R.color.tx_color_02c9bf));
                holder.mDepartmentData.setTextColor(mContext.getResources().getColor(R.color.tx_color_02c9bf));
                holder.mDepartmentWeek.setTextColor(mContext.getResources().getColor(R.color.tx_color_02c9bf));
            }
        } else {
            // Colours go back to the layout's grey and the row is unchecked, so a recycled holder
            // does not keep its previous colours.
            holder.mDepartmentType.setEnabled(false);
            holder.mDepartmentType.setText("无号");
            holder.mDepartmentType.setChecked(false);
            holder.mDepartmentType.setTextColor(mContext.getResources().getColor(R.color.tx_color_999999));
            holder.mDepartmentData.setTextColor(mContext.getResources().getColor(R.color.tx_color_999999));
            holder.mDepartmentWeek.setTextColor(mContext.getResources().getColor(R.color.tx_color_999999));
        }
        // The click sits on the row container, not on the type label. Disabling the label for a
        // row without numbers therefore leaves the row clickable, and the listener still receives
        // that row's bean.
        holder.ll_select_department_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRecyclerView.onRecyclerViewItemClick(scheduleBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mScheduleSourceList.size();
    }

    /**
     * Its fields are filled by ButterKnife.bind through
     * HospitalDepartmentDataPagerAdapter$ViewHolder_ViewBinding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_department_data)
        TextView mDepartmentData;

        @BindView(R.id.tv_department_week)
        TextView mDepartmentWeek;

        @BindView(R.id.tv_department_type)
        CheckedTextView mDepartmentType;

        @BindView(R.id.ll_select_department_data)
        RelativeLayout ll_select_department_data;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback that receives the tapped row's bean rather than its position.
     */
    public static abstract class setOnRecyclerViewItemClickListener {
        public abstract void onRecyclerViewItemClick(DepartmentScheduleSourceBean scheduleBean);
    }

    public void setOnItemClickListener(setOnRecyclerViewItemClickListener onItemClickListener) {
        this.mRecyclerView = onItemClickListener;
    }


}
