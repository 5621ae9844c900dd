/*
 * Binds a RecyclerView of doctors. setData swaps in a list by reference and refreshes every row,
 * and onBindViewHolder passes each bean to its holder to fill avatar, name, title, department and
 * specialty. A tap on a row reports the current adapter position and that position's bean to the
 * listener given at construction. Until setData is called the list is null and no rows show.
 */
package com.torrivio.fzuser.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torrivio.fzuser.R;
import com.torrivio.fzuser.model.DoctorInfoBean;
import com.torrivio.fzuser.view.listener.OnItemClickListener;

import java.util.List;

/**
 * 科室医生列表：头像、姓名、职称、科室和擅长；点击一行交给构造时传入的监听。
 */
public class DoctorListAdapter extends RecyclerView.Adapter<DoctorListAdapter.DoctorViewHolder> {
    OnItemClickListener<DoctorInfoBean> mListener;
    List<DoctorInfoBean> mData;

    public DoctorListAdapter(OnItemClickListener<DoctorInfoBean> listener) {
        mListener = listener;
    }

    /**
     * Replaces the whole list instead of appending, and the full refresh redraws every visible
     * row. Passing null empties the view.
     */
    public void setData(List<DoctorInfoBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public DoctorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DoctorViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_doctor_list, parent, false));
    }

    @Override
    public void onBindViewHolder(DoctorViewHolder holder, int position) {
        // mData is non-null here, because getItemCount returns zero while it is null.
        holder.setData(mData.get(position));
    }

    @Override
    public int getItemCount() {
        // The store's title filter returns null before any doctors arrived.
        return mData == null ? 0 : mData.size();
    }

    class DoctorViewHolder extends RecyclerView.ViewHolder {
        ImageView mDoctorLogo;
        TextView mDoctorName;
        TextView mDoctorTitle;
        TextView mDepartmentName;
        TextView mDoctorDes;

        public DoctorViewHolder(View itemView) {
            super(itemView);
            mDoctorLogo = (ImageView) itemView.findViewById(R.id.iv_doctor_logo);
            mDoctorName = (TextView) itemView.findViewById(R.id.tv_doctor_name);
            mDoctorTitle = (TextView) itemView.findViewById(R.id.doc_title);
            mDepartmentName = (TextView) itemView.findViewById(R.id.tv_department_name);
            mDoctorDes = (TextView) itemView.findViewById(R.id.tv_doctor_des);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so a row moved since binding reports its
                    // current index. NO_POSITION, which occurs while a layout update is pending,
                    // is skipped, as is a null listener.
                    int position = getAdapterPosition();
                    if (mListener != null && position != RecyclerView.NO_POSITION) {
                        mListener.onItemClick(position, mData.get(position));
                    }
                }
            });
        }

        public void setData(DoctorInfoBean bean) {
            mDoctorName.setText(bean.doctor_name);
            // INVISIBLE keeps the title's space in the row. Both branches set visibility, so a
            // recycled holder never keeps the previous doctor's setting.
            if (TextUtils.isEmpty(bean.cli_job_title)) {
                mDoctorTitle.setVisibility(View.INVISIBLE);
            } else {
                mDoctorTitle.setVisibility(View.VISIBLE);
                mDoctorTitle.setText(bean.cli_job_title);
            }
            mDepartmentName.setText(bean.department_name);
            // An empty or null specialty reads 擅长：暂无.
            mDoctorDes.setText("擅长：" + (TextUtils.isEmpty(bean.doctor_specialty) ? "暂无" : bean.doctor_specialty));
            // A null photo loads "", so the placeholder replaces a recycled row's avatar.
            // dontAnimate shows the image without a fade.
            Glide.with(mDoctorLogo.getContext()).load(bean.photo == null ? "" : bean.photo)
                    .dontAnimate().placeholder(R.drawable.pic_default_doctor).into(mDoctorLogo);
        }
    }
}
