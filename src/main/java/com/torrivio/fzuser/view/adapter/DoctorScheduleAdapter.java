/*
 * Shows one row per department with a week of day columns, each split into a morning list and an
 * afternoon list of clickable doctor names. setData stores the list and refreshes, and
 * onBindViewHolder passes each department to its holder. The holder sorts that department's
 * doctors into days and half days and builds the name views. One GlobalScrollViewObserver is
 * created in the constructor and given to the header scroll view, and every bound row gives its
 * own scroll view that same observer. Clicks reach the listener set by setOnDoctorClickListener
 * with the row position and the doctor bean.
 */
package com.torrivio.fzuser.view.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import appframe.utils.TimeUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.model.TablesByDeptBean;
import com.torrivio.fzuser.model.TablesDoctorBean;
import com.torrivio.fzuser.view.listener.OnItemClickListener;
import com.torrivio.fzuser.view.widget.globalscroll.GlobalScrollViewObserver;
import com.torrivio.fzuser.view.widget.globalscroll.MyHScrollView;

import java.util.ArrayList;
import java.util.List;

public class DoctorScheduleAdapter extends RecyclerView.Adapter<DoctorScheduleAdapter.ScheduleViewHolder> {

    OnItemClickListener<TablesDoctorBean> mListener;
    GlobalScrollViewObserver mScrollObserver;
    MyHScrollView mHeadScrollView;
    private List<TablesByDeptBean> mDepartmentScheduleList;
    private Context context;
    /**
     * Each row builds this many day columns, indexed from 0. Each index goes to TimeUtils.addDay
     * to pick that column's date.
     */
    public static final int mShowDays = 7;

    public DoctorScheduleAdapter(Context context, MyHScrollView horizontalScrollView1) {
        this.context = context;
        mHeadScrollView = horizontalScrollView1;
        mScrollObserver = new GlobalScrollViewObserver();
        // The header is registered here before any row is bound. Rows hand their scroll views this
        // same instance in setData, so all of them share one observer.
        mHeadScrollView.setGlobalScrollObserver(mScrollObserver);
    }

    public void setOnDoctorClickListener(OnItemClickListener<TablesDoctorBean> listener) {
        mListener = listener;
    }

    /**
     * Keeps the given list by reference and redraws every row. Changes made to that list later
     * appear only after another refresh.
     */
    public void setData(List<TablesByDeptBean> tableslist){
        mDepartmentScheduleList = tableslist;
        notifyDataSetChanged();
    }

    @Override
    public ScheduleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ScheduleViewHolder(LayoutInflater.from(context).inflate(R.layout.item_roa_horizontal_scroll, parent, false));
    }

    @Override
    public int getItemCount() {
        // Before the first setData the list is null, so no rows are shown and onBindViewHolder is
        // never called.
        return mDepartmentScheduleList == null ? 0 : mDepartmentScheduleList.size();
    }

    @Override
    public void onBindViewHolder(ScheduleViewHolder holder, int position) {
        holder.setData(position, mDepartmentScheduleList.get(position));
    }

    class ScheduleViewHolder extends RecyclerView.ViewHolder{

        /**
         * Holds seven day views, inflated once per holder and reused on every bind. A recycled row
         * refills these same views instead of inflating new ones.
         */
        List<View> mDayViews;

        @BindView(R.id.department_name)
        TextView departmentNameTv;

        @BindView(R.id.ll_name)
        LinearLayout doctorNameLinearContainer;

        @BindView(R.id.horizontalScrollView1)
        MyHScrollView doctorNameHorizontalScroll;

        public ScheduleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            System.out.println("create ------------------->"+"ScheduleViewHolder");

            mDayViews = new ArrayList<>();
            for(int i = 0; i < mShowDays; i++){
                View mMainView = LayoutInflater.from(context).inflate(R.layout.item_roa_day_content, null);
                mDayViews.add(mMainView);
            }
        }

        /**
         * The container is emptied before the day views are added again. A recycled holder still
         * has its reused day views attached from the last bind, and adding a view that already has
         * a parent would throw.
         */
        public void setData(int itemPosition, TablesByDeptBean t) {
            // 科室
            departmentNameTv.setText(t.department_name);

            // 医生
            doctorNameLinearContainer.removeAllViews();
            for(int i = 0; i < mShowDays; i++){
                doctorNameLinearContainer.addView(createDayDoctorNameView(itemPosition, i, t.list));
            }
            doctorNameHorizontalScroll.setGlobalScrollObserver(mScrollObserver);
        }

        private View createDayDoctorNameView(int itemPosition, int indexPosition, List<TablesDoctorBean> list) {
            // The column's date string is compared exactly with each doctor's clinic_date, so both
            // sides must use the format produced by TimeUtils.dateToStr.
            String day = TimeUtils.dateToStr(TimeUtils.addDay(indexPosition));

            View mDayView = mDayViews.get(indexPosition);
            LinearLayout mAmLayout = mDayView.findViewById(R.id.name_am);
            LinearLayout mPmLayout = mDayView.findViewById(R.id.name_pm);

            List<TablesDoctorBean> amList = new ArrayList<>();
            List<TablesDoctorBean> pmList = new ArrayList<>();
            for(int i=0; i<list.size(); i++){
                TablesDoctorBean bean = list.get(i);
                // Doctors with an empty clinic_date, or a date other than this column's, are
                // skipped. For example, for column 2 only beans whose clinic_date equals the
                // string built from addDay(2) are kept.
                if (TextUtils.isEmpty(bean.clinic_date)
                        || !bean.clinic_date.equals(day))
                    continue;

                // One clinic_time value puts the bean in both half-day lists, and the other two
                // each put it in one. Any other value matches no case, and the doctor is left out
                // of this day.
                switch (bean.clinic_time){
                    case "全天":
                        amList.add(bean);
                        pmList.add(bean);
                        break;
                    case "上午":
                        amList.add(bean);
                        break;
                    case "下午":
                        pmList.add(bean);
                        break;
                }
            }

            addHalfDayDoctorView(itemPosition, mAmLayout, amList);
            addHalfDayDoctorView(itemPosition, mPmLayout, pmList);
            return mDayView;
        }

        /**
         * Rebuilds one half-day cell from scratch. An empty list gets one blank TablesDoctorBean,
         * so the cell still shows one name row with empty text.
         */
        private void addHalfDayDoctorView(int itemPosition, LinearLayout container, List<TablesDoctorBean> list) {
            container.removeAllViews();
            if(list == null || list.size() == 0){
                list.add(new TablesDoctorBean());
            }

            for(int i=0; i<list.size(); i++){
                TablesDoctorBean bean = list.get(i);
                // 获取每一个医生节点
                View doctorNameView = View.inflate(context, R.layout.item_roa_doctor_name, null);
                TextView doctor_name = doctorNameView.findViewById(R.id.doctor_name);
                View divider = doctorNameView.findViewById(R.id.bottom_line);

                doctor_name.setText(bean.doctor_name);
                // The job title picks the name colour: a title containing 副 gives blue_36ACFE, any
                // other non-empty title gives tx_color_red_fe7f7f, and no title gives
                // tx_color_333333.
                if (!TextUtils.isEmpty(bean.cli_job_title)) {
                    if (bean.cli_job_title.contains("副")) {
                        doctor_name.setTextColor(ContextCompat.getColor(context, R.color.blue_36ACFE));
                    } else {
                        doctor_name.setTextColor(ContextCompat.getColor(context, R.color.tx_color_red_fe7f7f));
                    }
                } else {
                    doctor_name.setTextColor(ContextCompat.getColor(context, R.color.tx_color_333333));
                }

                doctor_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The blank placeholder bean has no doctor_name, so clicking it does
                        // nothing. itemPosition is the row position captured when the row was
                        // bound.
                        if (mListener != null && !TextUtils.isEmpty(bean.doctor_name)) {
                            mListener.onItemClick(itemPosition, bean);
                        }
                    }
                });

                // 最后一位医生不需要画下划线
                if (i == list.size() - 1) {
                    divider.setVisibility(View.INVISIBLE);
                } else {
                    divider.setVisibility(View.VISIBLE);
                }

                // A weight of 1 on every name row makes them share the container's spare space
                // equally along its orientation.
                container.addView(doctorNameView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
        }
    }

}
