/*
 * Fills a RecyclerView with appointment and registration history records and reports taps on two
 * buttons of each row to a listener. setData replaces the whole list and refreshes every row, and
 * a null list counts as empty. Each view holder is bound through ButterKnife when it is created
 * and draws one SubscriptionRegisterInfoBean in setData. In onClick the holder looks the record up
 * again by its current adapter position, reading the list and the listener from the enclosing
 * adapter.
 */
package com.torrivio.fzuser.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import appframe.utils.TimeUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.model.SubscriptionRegisterInfoBean;
import com.torrivio.fzuser.projectutils.StateUtils;
import com.torrivio.fzuser.view.listener.OnAppointmentHistoryItemClickListener;

import java.util.List;

/**
 * description： 记录预约历史
 */

public class AppointmentHistoryAdapter extends RecyclerView.Adapter<AppointmentHistoryAdapter.AppointmentHistoryViewHolder> {

    /**
     * Shared with the inner holders, which read it when a row is clicked; it is null until setData
     * runs.
     */
    List<SubscriptionRegisterInfoBean> mAppointmentHistoryData;

    /**
     * Optional; clicks are ignored while it is null.
     */
    OnAppointmentHistoryItemClickListener mItemClickListener;

    public void setOnItemClickListener(OnAppointmentHistoryItemClickListener clickListener) {
        mItemClickListener = clickListener;
    }

    /**
     * The list is kept as given and all rows are redrawn, since no per-item change notifications
     * are sent.
     */
    public void setData(List<SubscriptionRegisterInfoBean> data) {
        mAppointmentHistoryData = data;
        notifyDataSetChanged();
    }

    @Override
    public AppointmentHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent with attachToRoot false, so the row gets the RecyclerView's
        // layout params but is left for RecyclerView to attach.
        return new AppointmentHistoryViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_appointment_history, parent, false));
    }

    @Override
    public void onBindViewHolder(AppointmentHistoryViewHolder holder, int position) {
        holder.setData(mAppointmentHistoryData.get(position));
    }

    @Override
    public int getItemCount() {
        return mAppointmentHistoryData == null ?0:mAppointmentHistoryData.size() ;
    }

    class AppointmentHistoryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_register_type)
        TextView mRegisterType;
        @BindView(R.id.tv_check_des)
        TextView mDes;
        @BindView(R.id.tv_patient_department_content)
        TextView mPatientDepartment;
        @BindView(R.id.see_doc_time_content)
        TextView mPatientDiagnosisTime;
        @BindView(R.id.clinic_type_content)
        TextView mPatientDepartmentType;
        @BindView(R.id.tv_fast_appoint)
        TextView mFastAppoint;
        @BindView(R.id.view_line)
        View view_line;

        public AppointmentHistoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(SubscriptionRegisterInfoBean info) {
            Context context = mRegisterType.getContext();
            // Type "2" selects the register state text and the fast-register label, and "1"
            // selects the subscription ones; any other type changes neither view.
            if ("2".equals(info.type)) {
                StateUtils.getRegisterStateString(context,mRegisterType, info.status);
                mFastAppoint.setText(R.string.fast_register);

            } else if ("1".equals(info.type)) {
                StateUtils.getSubscriptionStateString(context,mRegisterType, info.status);
                mFastAppoint.setText(R.string.fast_appointment);
            }
            // Visibility is reset to VISIBLE on every bind so a reused row always shows both
            // buttons and the line.
            mFastAppoint.setVisibility(View.VISIBLE);
            mDes.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.VISIBLE);

            mPatientDepartment.setText(info.department_name);
            // Built from clinic_date, then " 周" and the weekday TimeUtils gives for that date,
            // then clinic_time and visit_time, each separated by a space.
            mPatientDiagnosisTime.setText(info.clinic_date + " 周"
                    + TimeUtils.getWeekDay(info.clinic_date) + " " + info.clinic_time + " " + info.visit_time);
            // A null or empty doctor_name adds nothing, so only the clinic type and a trailing
            // space are shown.
            mPatientDepartmentType.setText(info.clinic_type + " " + (TextUtils.isEmpty(info.doctor_name) ? "" : info.doctor_name));
        }

        @OnClick({R.id.tv_check_des, R.id.tv_fast_appoint})
        public void onClick(View view) {
            // The position is read at click time, not captured at bind time, so it stays correct
            // after inserts or removals; NO_POSITION means the row is leaving the list, and the
            // click is dropped.
            int currentPos = getAdapterPosition();
            if (currentPos == RecyclerView.NO_POSITION) {
                return;
            }
            switch (view.getId()) {
                case R.id.tv_check_des:
                    if (mItemClickListener != null) {
                        mItemClickListener.onDetailClick(currentPos, mAppointmentHistoryData.get(currentPos));
                    }
                    break;
                case R.id.tv_fast_appoint:
                    if (mItemClickListener != null) {
                        mItemClickListener.onFastAppointmentClick(currentPos, mAppointmentHistoryData.get(currentPos));
                    }
                    break;
            }
        }
    }

}
