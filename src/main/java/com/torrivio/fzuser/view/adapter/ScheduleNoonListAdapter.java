/*
 * Lists half-day rows as TextViews, each with a check icon drawn to the left of the text. A tap
 * shows the checked icon at once, stores the position, reports the bean to the listener and
 * redraws every row. On redraw, setData gives only the row at mSelectedItemIndex the checked icon.
 * This class never assigns mSelectedVisitTime or mSelectedVisitTimeItemIndex itself.
 */
package com.torrivio.fzuser.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.model.DepartmentCommonScheduleDetailBean;
import com.torrivio.fzuser.model.VisitTimeBean;
import com.torrivio.fzuser.view.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ScheduleNoonListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<DepartmentCommonScheduleDetailBean> mScheduleDetailListBean = new ArrayList<>();
    /**
     * -1 leaves every row unchecked until the first tap.
     */
    int mSelectedItemIndex = -1;
    int mSelectedVisitTimeItemIndex = -1;
    OnItemClickListener<DepartmentCommonScheduleDetailBean> mListener;
    VisitTimeBean mSelectedVisitTime;
    String date;

    /**
     * mSelectedItemIndex is kept when new data arrives, so the same position stays checked in the
     * new list.
     */
    public void setData(List<DepartmentCommonScheduleDetailBean> mScheduleDetailListBean, String date){
        this.mScheduleDetailListBean = mScheduleDetailListBean;
        this.date = date;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<DepartmentCommonScheduleDetailBean> listener){
        mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_schedule_noon_detail, parent, false);
        return new ScheduleVisitTimeHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ScheduleVisitTimeHolder)holder).setData(position, mScheduleDetailListBean.get(position));
    }

    @Override
    public int getItemCount() {
        return mScheduleDetailListBean == null ? 0 :mScheduleDetailListBean.size();
    }

    class ScheduleVisitTimeHolder extends RecyclerView.ViewHolder{
        TextView mHalfDay;

        public ScheduleVisitTimeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // Shows the check right away; the refresh below keeps it, since setData
                    // gives the selected row the checked icon.
                    mHalfDay.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_check_big_s,
                            0, 0,0);
                    mSelectedItemIndex = getAdapterPosition();
                    if(mListener != null){
                        mListener.onItemClick(mSelectedItemIndex, mScheduleDetailListBean.get(mSelectedItemIndex));
                    }
                    // A full redraw is needed so that the row checked before gets its unchecked
                    // icon back.
                    notifyDataSetChanged();
                }
            });
        }

        public void setData(int position, DepartmentCommonScheduleDetailBean bean){
            // While mSelectedVisitTime is null this holds for every row, so each row shows its
            // clinic_time.
            if(mSelectedVisitTime == null || position != mSelectedVisitTimeItemIndex){
                //上下午
                mHalfDay.setText(bean.clinic_time);
            }
            // Both branches set the icon because holders are reused: if row 1 is checked and its
            // holder is reused for row 3, row 3 would keep the checked icon without this. A 0 in
            // the other three slots means no drawable there.
            if(position != mSelectedItemIndex){
                mHalfDay.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_check_big_n,
                        0, 0,0);
            } else {
                mHalfDay.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_check_big_s,
                        0, 0,0);
            }

        }

    }
}
