/*
 * Shows one row per schedule detail, with a half-day label and either an availability word or a
 * chosen visit time. A tap stores the row position in mSelectedItemIndex and passes the bean to
 * the listener, but it does not redraw anything. When the caller later passes a visit time to
 * setVisitTime, that tapped position is copied into mSelectedVisitTimeItemIndex, and that row then
 * shows the time in blue. getSelectedVisitTimeSchedule reads the bean at that copied index. So a
 * row must be tapped before setVisitTime, or the index stays -1 and no row shows the time.
 */
package com.torrivio.fzuser.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.model.DepartmentCommonScheduleDetailBean;
import com.torrivio.fzuser.model.VisitTimeBean;
import com.torrivio.fzuser.view.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ScheduleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<DepartmentCommonScheduleDetailBean> mScheduleDetailListBean = new ArrayList<>();
    /**
     * -1 means no row has been tapped yet; only the click handler changes it.
     */
    int mSelectedItemIndex = -1;
    /**
     * Only setVisitTime assigns this, so it stays -1 until a visit time is given after a tap.
     */
    int mSelectedVisitTimeItemIndex = -1;
    OnItemClickListener<DepartmentCommonScheduleDetailBean> mListener;
    VisitTimeBean mSelectedVisitTime;
    String date;

    /**
     * Keeps the caller's list itself rather than a copy, and leaves both selection indices as they
     * were. A null list gives zero rows.
     */
    public void setData(List<DepartmentCommonScheduleDetailBean> mScheduleDetailListBean, String date){
        this.mScheduleDetailListBean = mScheduleDetailListBean;
        this.date = date;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<DepartmentCommonScheduleDetailBean> listener){
        mListener = listener;
    }

    public void setVisitTime(VisitTimeBean visitTime){
        mSelectedVisitTime = visitTime;
        //将已选的位置保存一下
        mSelectedVisitTimeItemIndex = mSelectedItemIndex;
        // Redraws every row, so a row that was highlighted before goes back to the plain style and
        // the newly selected row picks up the time.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_schedule_visit_time_detail, parent, false);
        return new ScheduleVisitTimeHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ScheduleVisitTimeHolder)holder).setData(position, mScheduleDetailListBean.get(position));
    }

    /**
     * Returns null until setVisitTime has run; for example, tap row 2 and then call setVisitTime,
     * and this returns the bean at index 2.
     */
    public DepartmentCommonScheduleDetailBean getSelectedVisitTimeSchedule(){
        if(mSelectedVisitTimeItemIndex >= 0)
            return mScheduleDetailListBean.get(mSelectedVisitTimeItemIndex);
        return null;
    }

    @Override
    public int getItemCount() {
        // Guards against a null list from setData.
        return mScheduleDetailListBean == null ? 0 :mScheduleDetailListBean.size();
    }

    class ScheduleVisitTimeHolder extends RecyclerView.ViewHolder{
        View mTimePointContainer;
        ImageView mRightArrow;
        TextView mRemainNumber;
        TextView mClinicDetailTime;
        TextView mHalfDay;

        public ScheduleVisitTimeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // NO_POSITION comes back when the holder has been removed or its position is
                    // not yet known; returning here avoids calling get(-1).
                    int position = getAdapterPosition();
                    if(position == RecyclerView.NO_POSITION){
                        return;
                    }
                    // The row is not redrawn here; its look changes only after setVisitTime.
                    mSelectedItemIndex = position;
                    if(mListener != null){
                        mListener.onItemClick(mSelectedItemIndex, mScheduleDetailListBean.get(mSelectedItemIndex));
                    }
                }
            });
        }

        /**
         * Views are recycled, so the branch that skips the selected row must reset its color and
         * arrow; the selected branch sets mHalfDay and the arrow as well.
         */
        public void setData(int position, DepartmentCommonScheduleDetailBean bean){
            //如果已经选中时间段，就将时间段显示出来
            if(mSelectedVisitTime != null && position == mSelectedVisitTimeItemIndex){
                mRemainNumber.setTextColor(mHalfDay.getContext().getResources().getColor(R.color.btn_blue));
                // Puts the chosen visit_time where the availability word would go, in the blue
                // color.
                mRemainNumber.setText(mSelectedVisitTime.visit_time);
                mHalfDay.setText(bean.clinic_time);
                mRightArrow.setVisibility(View.VISIBLE);
            }else {
                //上下午
                mHalfDay.setText(bean.clinic_time);
                // Only the exact value "0" shows 无号, and any other value shows 有号; have_number
                // must not be null, or equals throws.
                if(bean.have_number.equals("0")){
                    mRemainNumber.setText("无号");
                }else {
                    mRemainNumber.setText("有号");
                }
                mRemainNumber.setTextColor(mHalfDay.getContext().getResources().getColor(R.color.tx_color_333333));
                mRightArrow.setVisibility(View.VISIBLE);
            }
        }

    }
}
