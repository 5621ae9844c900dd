/*
 * Lists appointment or registration entries. Each row shows a department, a clinic type, a doctor
 * name and a picture, plus a button whose label depends on the entry type. setData swaps in the
 * list and refreshes, and each bind fills one holder from one bean. A button press reports the
 * holder's current adapter position and the bean at that position to the listener given in the
 * constructor.
 */
package com.torrivio.fzuser.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.torrivio.fzuser.R;
import com.torrivio.fzuser.model.SubscriptionRegisterInfoBean;
import com.torrivio.fzuser.view.listener.OnItemClickListener;
import com.torrivio.fzuser.view.widget.CircleImage;

import java.util.List;

public class FastAppointmentAdapter extends RecyclerView.Adapter<FastAppointmentAdapter.FastAppointmentViewHolder>{

    OnItemClickListener<SubscriptionRegisterInfoBean> mItemClickListener;
    List<SubscriptionRegisterInfoBean> mData;

    public FastAppointmentAdapter(OnItemClickListener<SubscriptionRegisterInfoBean> mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * Keeps the list by reference and redraws all rows. Until the first call getItemCount returns
     * 0, so binding never reads a null list.
     */
    public void setData(List<SubscriptionRegisterInfoBean> data){
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public FastAppointmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FastAppointmentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_faster_appointment, parent, false));
    }

    @Override
    public void onBindViewHolder(FastAppointmentViewHolder holder, int position) {
        holder.setData(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class FastAppointmentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_doctor_logo)
        CircleImage mDoctorLogo;

        @BindView(R.id.tv_department_name)
        TextView mDepartmentName;

        @BindView(R.id.tv_department_type)
        TextView mDepartmentType;

        @BindView(R.id.tv_doctor_name)
        TextView mDoctorName;

        @BindView(R.id.btn_faster_appointment)
        Button mFasterAppointmentBtn;

        public FastAppointmentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setData(SubscriptionRegisterInfoBean bean) {
            Context context = mDoctorName.getContext();
            mDepartmentName.setText(bean.department_name);
            mDepartmentType.setText(bean.clinic_type);
            // A null or empty doctor_name is shown as empty text.
            mDoctorName.setText(TextUtils.isEmpty(bean.doctor_name) ? "" : bean.doctor_name);

            // Only type "2" and type "1" set a label. Any other type leaves whatever text the
            // layout or an earlier bind left on the recycled button.
            if ("2".equals(bean.type)) {
                mFasterAppointmentBtn.setText(R.string.fast_register);
            } else if ("1".equals(bean.type)) {
                mFasterAppointmentBtn.setText(R.string.fast_appointment);
            }

            // A null clinic_type throws here. Other types clear any earlier image from a recycled
            // row.
            if (bean.clinic_type.equals("专家门诊")) {
                // A null photo is loaded as an empty string, and the placeholder drawable is shown
                // while the load is in progress.
                Glide.with(context).load(bean.photo == null ? "" : bean.photo).dontAnimate().placeholder(R.drawable.pic_default_doctor).into(mDoctorLogo);
            } else if (bean.clinic_type.equals("普通门诊")) {
                Glide.with(context).load(bean.department_logo == null ? "" : bean.department_logo).dontAnimate().placeholder(R.drawable.quick_general_department).into(mDoctorLogo);
            } else {
                Glide.with(context).clear(mDoctorLogo);
                mDoctorLogo.setImageDrawable(null);
            }
        }

        @OnClick(R.id.btn_faster_appointment)
        public void onClick(View v) {
            // This can be NO_POSITION (-1) during a layout change; the click is then ignored.
            int adapterPosition = getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            if(mItemClickListener != null){
                // The position is read at click time, so the bean matches the row's current index
                // in mData even after earlier rows have moved.
                mItemClickListener.onItemClick(adapterPosition, mData.get(adapterPosition));
            }
        }
    }

}
