/*
 * Renders one row per doctor from DepartmentDoctorScheduleInfoBean, through
 * MyBaseAdapter.createView. Each row has the photo, name, title, a specialty text that can fold
 * and unfold, and either a grid of schedule slots or an empty label. Folding is stored on each
 * bean as shouldEllipsisSpecialty. Clicks flip that flag and call notifyDataSetChanged, so the
 * rebind redraws the text. A slot tap in the nested DataListAdapter is sent to the listener set by
 * setOnItemRecyclerClickListener, together with this row's position.
 */
package com.torrivio.fzuser.view.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import appframe.utils.DisplayHelperUtils;
import appframe.utils.StringUtils;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.torrivio.fzuser.R;
import com.torrivio.fzuser.model.DepartmentDoctorScheduleInfoBean;
import com.torrivio.fzuser.model.DepartmentScheduleInfoBean;
import com.torrivio.fzuser.model.DepartmentScheduleSourceBean;
import com.torrivio.fzuser.view.widget.CHScrollView;

import java.util.ArrayList;
import java.util.List;

public class SpecialistClinicAdapter extends MyBaseAdapter<DepartmentDoctorScheduleInfoBean> {
    Context mContext;
    private RecyclerViewItemClickListener mRecyclerViewItemClickListener;
    List<DepartmentScheduleInfoBean> list;
    float mTextViewWidth;
    ArrayList<DepartmentDoctorScheduleInfoBean> mDoctorList;
    public SpecialistClinicAdapter(Context context, List<DepartmentDoctorScheduleInfoBean> list) {
        super(list);
        mDoctorList = new ArrayList<>();
        mContext = context;
        // The text width is the screen width minus the px30 and px24 margins. StringUtils uses it
        // to measure where the folded specialty text is cut.
        mTextViewWidth = DisplayHelperUtils.getScreenWidth() -
                mContext.getResources().getDimensionPixelSize(R.dimen.px30_margin)-mContext.getResources().getDimensionPixelSize(R.dimen.px24_margin);
    }

    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            //导入布局并赋值给convertview
            convertView = View.inflate(mContext, R.layout.frag_special_clinic, null);
            viewHolder = new ViewHolder(convertView);
            //为view设置标签
            convertView.setTag(viewHolder);
        } else {
            //取出标签
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final DepartmentDoctorScheduleInfoBean  doctorsBean = getItem(position);


        // An empty specialty gives the placeholder text in place of the specialty, after the same
        // label prefix.
        String doctorDes = "擅长："+(TextUtils.isEmpty(doctorsBean.doctor_specialty)? "暂无": doctorsBean.doctor_specialty);
        // The arrow is made visible first and hidden only when there is no specialty, so a
        // recycled row never keeps an earlier row's hidden state.
        viewHolder.mShowMoreArrow.setVisibility(View.VISIBLE);
        if(TextUtils.isEmpty(doctorsBean.doctor_specialty)){
            viewHolder.mShowMoreArrow.setVisibility(View.GONE);
        }

        // When folded, the text is shortened by getShowMoreSubString using the measured width, 2
        // and a third of the screen width, and a down arrow is shown. When unfolded, the full text
        // and an up arrow are shown.
        if(doctorsBean.shouldEllipsisSpecialty){
            doctorDes = StringUtils.getShowMoreSubString(viewHolder.mDoctorDes, doctorDes,
                    mTextViewWidth,2, DisplayHelperUtils.getScreenWidth()/3);
            viewHolder.mShowMoreArrow.setImageResource(R.drawable.arrow_down_more);
        }else{
            viewHolder.mShowMoreArrow.setImageResource(R.drawable.arrow_up_more);
        }

        // Both the arrow and the text toggle the same bean flag. notifyDataSetChanged then calls
        // createView again, which picks the fold state.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doctorsBean.shouldEllipsisSpecialty=!doctorsBean.shouldEllipsisSpecialty;
                notifyDataSetChanged();
            }
        };

        viewHolder.mShowMoreArrow.setOnClickListener(listener);
        viewHolder.mDoctorDes.setOnClickListener(listener);


        // The range 0 to 3 covers the three-character label at the start of doctorDes, so only
        // that label gets the grey color.
        viewHolder.mDoctorDes.setText(StringUtils.getHighLightText(doctorDes, ContextCompat.getColor(mContext,R.color.tx_color_999999),0,3));

        viewHolder.mDoctorName.setText(doctorsBean.doctor_name);

        if(TextUtils.isEmpty(doctorsBean.cli_job_title)){
            // INVISIBLE is used here rather than GONE, so the title still holds its space and the
            // row layout does not shift.
            viewHolder.mDoctorTitle.setVisibility(View.INVISIBLE);
        }else{
            viewHolder.mDoctorTitle.setVisibility(View.VISIBLE);
            viewHolder.mDoctorTitle.setText(doctorsBean.cli_job_title);
        }

        // A null photo is passed on as an empty string, so Glide shows the pic_doctor_rec
        // placeholder.
        Glide.with(mContext).load(doctorsBean.photo == null ? "" : doctorsBean.photo).dontAnimate().placeholder(R.drawable.pic_doctor_rec).into(viewHolder.mDoctorLogo);


        if(doctorsBean.hasNum()){
            // A new DataListAdapter is built on every bind, so the grid always shows this doctor's
            // scheduleSourceList even in a recycled row.
            DataListAdapter adapter = new DataListAdapter(mContext,doctorsBean.scheduleSourceList);
            viewHolder.gvSelectData.setAdapter(adapter);
            viewHolder.gvSelectData.setFocusable(false);
            adapter.setOnclicked(new DataListAdapter.setOnclick() {
                @Override
                public void onClicked(DepartmentScheduleSourceBean depart) {
                    // The listener must already be set through setOnItemRecyclerClickListener, or
                    // a slot tap throws because the field is null.
                    mRecyclerViewItemClickListener.onRecyclerViewItemClick(position,depart);
                }
            });
            viewHolder.mAppointmentData.setVisibility(View.VISIBLE);
            viewHolder.mEmpty.setVisibility(View.GONE);
        } else {
            // Without slots, the scroller is hidden and the empty label is shown instead. Each
            // branch sets both views, so a recycled row stays consistent.
            viewHolder.mAppointmentData.setVisibility(View.GONE);
            viewHolder.mEmpty.setVisibility(View.VISIBLE);
        }
        return convertView;
    }


    class ViewHolder {
        ImageView mDoctorLogo;
        TextView mDoctorName;
        TextView mDoctorTitle;
        TextView mDoctorDes;
        CHScrollView mAppointmentData;

        GridView gvSelectData;

        TextView mEmpty;

        ImageView mShowMoreArrow;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemRecyclerClickListener(RecyclerViewItemClickListener clickListener) {
        mRecyclerViewItemClickListener = clickListener;
    }
    /**
     * Receives the index of the doctor row and the schedule slot tapped inside its grid.
     */
    public static abstract class RecyclerViewItemClickListener{
        public abstract void onRecyclerViewItemClick(int parentPosition, DepartmentScheduleSourceBean depart);
    }
}
