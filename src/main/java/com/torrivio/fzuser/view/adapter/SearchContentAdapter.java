/*
 * Lays out one list with three kinds of row. If d is the size of the department list, positions
 * below d are department rows, positions from d up to 2d are clinic rows, and all later positions
 * are doctor rows. Department and clinic rows both read the department list and are plain
 * TextViews built in code; doctor rows inflate a layout that holds a horizontal list of schedule
 * slots. getItemViewType picks the kind from the position, and onBindViewHolder and the click
 * handlers subtract the matching offset to find the list index. setData fills only the doctor list
 * and sets the department list to null, so after it runs d is 0 and every row is a doctor row.
 */
package com.torrivio.fzuser.view.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import appframe.utils.CommonUtils;
import appframe.utils.DisplayHelperUtils;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.torrivio.fzuser.R;
import com.torrivio.fzuser.model.DepartmentDetailInfo;
import com.torrivio.fzuser.model.DepartmentDoctorScheduleInfoBean;
import com.torrivio.fzuser.model.DepartmentScheduleInfoBean;
import com.torrivio.fzuser.model.DepartmentScheduleSourceBean;
import com.torrivio.fzuser.view.listener.OnSearchContentClickListener;
import com.torrivio.fzuser.view.widget.RecyclerViewDecoration;

import java.util.List;

public class SearchContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<DepartmentDoctorScheduleInfoBean> mDoctorScheduleList;
    List<DepartmentDetailInfo> mDepartmentList;
    OnSearchContentClickListener mSearchContentClickListener;
    Context mContext;
    /**
     * The pixel width for the specialty text: the screen width minus two margin dimensions. It is
     * passed to CommonUtils when the text is shortened.
     */
    float mTextViewWidth;

    public SearchContentAdapter(Context context) {
        mContext = context;
        mTextViewWidth = DisplayHelperUtils.getScreenWidth() - mContext.getResources().getDimensionPixelSize(R.dimen.px29_margin) - mContext.getResources().getDimensionPixelSize(R.dimen.px24_margin);
    }

    public void setData(DepartmentScheduleInfoBean data) {
        // Both lists are cleared first, so a null data argument leaves zero rows and no old rows
        // remain.
        mDoctorScheduleList = null;
        mDepartmentList = null;
        if(data != null){
            mDoctorScheduleList = data.doctorList;
        }
        notifyDataSetChanged();
    }

    public void setOnSearchItemClickListener(OnSearchContentClickListener listener){
        mSearchContentClickListener = listener;
    }

    /**
     * Returns the stored reference, which is null after any setData call.
     */
    public List<DepartmentDetailInfo> getDepartmentList(){
        return mDepartmentList;
    }

    public List<DepartmentDoctorScheduleInfoBean> getDoctorScheduleList(){
        return mDoctorScheduleList;
    }

    /**
     * The ordinals are used as view-type ints: 0 for department, 1 for clinic and 2 for doctor.
     * Both getItemViewType and onCreateViewHolder use ordinal(), so they stay in step.
     */
    public enum SearchContentType {
        SEARCH_CONTENT_DEPART,
        SEARCH_CONTENT_CLINIC,
        SEARCH_CONTENT_DOCTOR
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the doctor type inflates a layout; department and clinic types share the TextView
        // built below.
        if (viewType == SearchContentType.SEARCH_CONTENT_DOCTOR.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_doctors_schedule, parent, false);
            SearchDoctorHolder holder = new SearchDoctorHolder(view);
            return holder;
        } else {
            TextView textView = new TextView(parent.getContext());
            textView.setBackgroundResource(R.color.white);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.tx_color_333333));
            // The dimension is already in pixels, so COMPLEX_UNIT_PX stops it from being scaled a
            // second time.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, parent.getContext().getResources().getDimensionPixelSize(R.dimen.px29_tx_size));
            int heightPx = parent.getContext().getResources().getDimensionPixelOffset(R.dimen.px88_margin);
            textView.setPadding(parent.getContext().getResources().getDimensionPixelOffset(R.dimen.px28_margin), 0, 0, 0);

            System.out.println("heightPx:" + heightPx);
            // This view is not inflated against the parent, so it is given RecyclerView layout
            // params here, with full width and a fixed height.
            textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx));
            SearchDepartmentHolder holder = new SearchDepartmentHolder(textView);
            return holder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Example with d = 3: positions 0 to 2 read the department list at the same index, 3 to 5
        // read it at position minus 3, and 6 and above read the doctor list at position minus 6.
        int departSize = mDepartmentList == null ? 0 : mDepartmentList.size();
        // Doctor rows are counted only when the doctor list is not null, so it is not null here.
        if (holder instanceof SearchDoctorHolder) {
            ((SearchDoctorHolder) holder).setData(mDoctorScheduleList.get(position - 2 * departSize));
        } else {
            DepartmentDetailInfo info = null;
            // Both branches read the department list; clinic rows reuse the same entries, shifted
            // by d.
            if (position < departSize) {
                info = mDepartmentList.get(position);
            } else {
                info = mDepartmentList.get(position - departSize);
            }
            ((SearchDepartmentHolder) holder).setData(info);
        }

    }

    @Override
    public int getItemCount() {
        // The total is 2d plus the number of doctors; for example, 2 departments and 5 doctors
        // give 9 rows.
        int count = 0;
        if(mDepartmentList != null){
            count += mDepartmentList.size() * 2;
        }
        if(mDoctorScheduleList != null){
            count += mDoctorScheduleList.size();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int departSize = mDepartmentList == null ? 0 : mDepartmentList.size();
        if (position < departSize) {
            return SearchContentType.SEARCH_CONTENT_DEPART.ordinal();
        } else if (position < (2 * departSize)) {
            return SearchContentType.SEARCH_CONTENT_CLINIC.ordinal();
        } else return SearchContentType.SEARCH_CONTENT_DOCTOR.ordinal();
    }

    class SearchDepartmentHolder extends RecyclerView.ViewHolder {
        TextView mTextView;

        public SearchDepartmentHolder(View view) {
            super(view);
            mTextView = (TextView) view;
            mTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the current position when the tap happens rather than the position at
                    // bind time, and ignores the tap if the row has no position.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    if (mSearchContentClickListener != null) {
                        if (getItemViewType() == SearchContentType.SEARCH_CONTENT_DEPART.ordinal()) {
                            //科室
                            mSearchContentClickListener.onDepartmentItemClick(position, mDepartmentList.get(position));
                        } else {
                            //门诊
                            int departSize = mDepartmentList.size();
                            // Clinic taps remove the offset; with d = 3, a tap at position 4
                            // reports department entry 1. Department taps pass the position
                            // unchanged.
                            mSearchContentClickListener.onClinicItemClick(position, mDepartmentList.get(position - departSize));
                        }
                    }
                }
            });
        }

        public void setData(DepartmentDetailInfo departmentDetailInfo) {
            // Department and clinic rows both show department_name.
            mTextView.setText(departmentDetailInfo.department_name);
        }
    }

    class SearchDoctorHolder extends RecyclerView.ViewHolder {
        ImageView mDoctorLogo;
        TextView mDoctorName;
        TextView mDoctorTitle;
        TextView mDoctorDes;
        RecyclerView mAppointmentData;
        TextView mEmpty;
        ImageView mShowMoreArrow;

        public SearchDoctorHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Each doctor holder gets its own layout manager and decoration here, once, so binding
            // again does not add more decorations.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mAppointmentData.setLayoutManager(linearLayoutManager);
            RecyclerViewDecoration recyclerViewDecoration = new RecyclerViewDecoration(mContext);
            mAppointmentData.addItemDecoration(recyclerViewDecoration);

        }

        /**
         * Builds the specialty text (shortened or full), the name, the title, the photo and the
         * slot list for one doctor, and sets up the tap that opens or closes the text.
         */
        public void setData(DepartmentDoctorScheduleInfoBean doctorsBean) {
            //医生擅长文本
            String desTx = "擅长：" + (TextUtils.isEmpty(doctorsBean.doctor_specialty) ? "暂无" : doctorsBean.doctor_specialty);
            // When the flag is set, CommonUtils shortens the text using mTextViewWidth, the value
            // 2 and a third of the screen width, and the arrow points down; otherwise the full
            // text is shown and the arrow points up.
            if (doctorsBean.shouldEllipsisSpecialty) {
                desTx = CommonUtils.getShowMoreSubString(mDoctorDes, desTx, mTextViewWidth, 2, DisplayHelperUtils.getScreenWidth() / 3);
                mShowMoreArrow.setImageResource(R.drawable.icon_arrow_down);
            } else {
                mShowMoreArrow.setImageResource(R.drawable.icon_arrow_up);
            }
            View.OnClickListener showMoreListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doctorsBean.shouldEllipsisSpecialty = !doctorsBean.shouldEllipsisSpecialty;
                    notifyDataSetChanged();
                }
            };
            // A new listener is set on each bind, so a reused holder toggles the bean it is
            // showing now.
            mShowMoreArrow.setOnClickListener(showMoreListener);
            mDoctorDes.setOnClickListener(showMoreListener);
            // Colors characters 0 to 3 of the text, which covers the 擅长： label.
            mDoctorDes.setText(CommonUtils.getHighLightText(desTx, ContextCompat.getColor(mContext, R.color.tx_color_32b06b), 0, 3));

            mDoctorName.setText(doctorsBean.doctor_name);

            //职称
            if (TextUtils.isEmpty(doctorsBean.cli_job_title)) {
                // INVISIBLE rather than GONE keeps the title's space, so the layout does not
                // shift.
                mDoctorTitle.setVisibility(View.INVISIBLE);
            } else {
                mDoctorTitle.setVisibility(View.VISIBLE);
                mDoctorTitle.setText(doctorsBean.cli_job_title);
            }
            // An empty photo becomes an empty string, and the placeholder stays in the view.
            Glide.with(mContext).load(TextUtils.isEmpty(doctorsBean.photo) ? "" : doctorsBean.photo)
                    .dontAnimate().placeholder(R.drawable.pic_default_doctor).into(mDoctorLogo);
            //是否有号
            if(doctorsBean.hasNum()){
                // A new slot adapter is made on each bind. When a doctor has no numbers, the old
                // adapter is left attached but the list is hidden.
                HospitalDepartmentDataPagerAdapter scheduleAdapter = new HospitalDepartmentDataPagerAdapter(mContext, doctorsBean.scheduleSourceList);
                mAppointmentData.setAdapter(scheduleAdapter);
                mAppointmentData.setVisibility(View.VISIBLE);
                mEmpty.setVisibility(View.GONE);

                scheduleAdapter.setOnItemClickListener(new HospitalDepartmentDataPagerAdapter.setOnRecyclerViewItemClickListener() {
                    @Override
                    public void onRecyclerViewItemClick(DepartmentScheduleSourceBean sourceBean) {
                        if (mSearchContentClickListener != null) {
                            // Passes up both the tapped slot and the doctor it belongs to.
                            mSearchContentClickListener.onDoctorScheduleClick(sourceBean, doctorsBean);
                        }
                    }
                });
            }else {
                mAppointmentData.setVisibility(View.GONE);
                mEmpty.setVisibility(View.VISIBLE);
            }

        }
    }
}
