/*
 * Feeds an ExpandableListView with outpatient visits. Each group row shows a visit's department,
 * clinic number, doctor and registration time, and the child rows list fee items taken from the
 * first element of the child list for any expanded group. The caller marks the open group through
 * isShowChild, which redraws all rows so only that group gets the up arrow and the alternate
 * background. Child rows style the last item with the rounded-bottom background and give the
 * others a divider. Rows are inflated through the public newGroupView and newChildView methods.
 */
package com.torrivio.fzuser.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.model.OutpatientPayClinicnolistBean;
import com.torrivio.fzuser.model.OutpatientPayItemBean;
import com.torrivio.fzuser.model.OutpatientPayRecordDetailItemBean;

import java.util.List;

public class OutPatinetListAdapter extends BaseExpandableListAdapter {
    /**
     * Group rows; groupPosition indexes directly into this list.
     */
    private List<OutpatientPayClinicnolistBean> mGroupArray;

    /**
     * Only element 0 is read, so getChild and getChildView need it non-empty whenever a group is
     * expanded.
     */
    private List<OutpatientPayItemBean> mChildArray;
    private Context mContext;
    private LayoutInflater mInflater;
    boolean isShowChild = false;
    /**
     * Starts at -1, which matches no group position, until isShowChild supplies one.
     */
    int selectPosition = -1;
    @Override
    public int getGroupCount() {
        return mGroupArray.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The group position is not used; an empty child list has no children.
        return mChildArray.isEmpty() ? 0 : mChildArray.get(0).list.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mGroupArray.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mChildArray.get(0).list.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View row;
        if (convertView == null) {
            row = newGroupView(parent);
        } else {
            row = convertView;
        }
        TextView department_name = (TextView)row.findViewById(R.id.department_name);
        TextView clinic_no = (TextView)row.findViewById(R.id.clinic_no);
        TextView doctor_name = (TextView)row.findViewById(R.id.doctor_name);
        TextView registration_time = (TextView)row.findViewById(R.id.registration_time);
        TextView more = (TextView)row.findViewById(R.id.more);
        LinearLayout llSelect = (LinearLayout)row.findViewById(R.id.ll_select);
        department_name.setText(mGroupArray.get(groupPosition).department_name);
        // Each value is shown after a fixed label prefix.
        clinic_no.setText("门诊号："+mGroupArray.get(groupPosition).clinic_no);
        doctor_name.setText("医生："+mGroupArray.get(groupPosition).doctor_name);
        registration_time.setText("挂号时间："+mGroupArray.get(groupPosition).registration_time);

        boolean show;
        if (isShowChild)
            show = true;
        else
            show = false;
        // The row is open only when the flag is set and it is the stored position. Every other row
        // gets the down arrow and the default background back, which recycled rows need.
        if (show&selectPosition==groupPosition)
        {
            more.setCompoundDrawablesWithIntrinsicBounds(0, 0,  R.drawable.arrow_up_white, 0);
            llSelect.setBackgroundResource(R.drawable.bg_paycost2);
        }
        else {
            llSelect.setBackgroundResource(R.drawable.bg_paycost1);
            more.setCompoundDrawablesWithIntrinsicBounds(0, 0,  R.drawable.arrow_downs_white, 0);
        }
        return row;
    }
    /**
     * Inflates without attaching to the parent, while still letting the parent supply layout
     * parameters; getGroupView calls it only when no recycled row is given.
     */
    public View newGroupView(ViewGroup parent)
    {
        return mInflater.inflate(R.layout.item_unpay,parent,false);
    }
    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = newChildView(parent);
        }
        TextView item_name = (TextView)convertView.findViewById(R.id.item_name);
        TextView create_date = (TextView)convertView.findViewById(R.id.create_date);
        TextView charges = (TextView)convertView.findViewById(R.id.charges);
        RelativeLayout bg = (RelativeLayout)convertView.findViewById(R.id.bg);
        View line = convertView.findViewById(R.id.line);

        // Children come from element 0 whatever groupPosition is, as in getChildrenCount.
        OutpatientPayRecordDetailItemBean childBean = mChildArray.get(0).list.get(childPosition);
        item_name.setText(childBean.fee_type);
        create_date.setText(childBean.fee_date);
        charges.setText("¥"+childBean.order_amount);

        // Children that are not last get back the layout's white background and a visible divider line.
        if (isLastChild)
        {
            bg.setBackgroundResource(R.drawable.shape_half_white_r10);
            line.setVisibility(View.GONE);
        }
        else
        {
            bg.setBackgroundResource(R.color.white);
            line.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
    /**
     * Used by getChildView only when no recycled row is given; it inflates without attaching, like
     * newGroupView.
     */
    public View newChildView(ViewGroup parent)
    {
        return mInflater.inflate(R.layout.item_unpay_child,parent,false);
    }
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
    /**
     * Keeps the lists by reference, so later changes to their contents show after
     * notifyDataSetChanged.
     */
    public OutPatinetListAdapter(Context context, List<OutpatientPayClinicnolistBean> groups, List<OutpatientPayItemBean> list) {
        mContext = context;
        mGroupArray = groups;
        mChildArray = list;

        mInflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Stores the open group and redraws. For example, isShowChild(true, 2) highlights group 2
     * only, and isShowChild(false, 2) highlights none because the flag is false.
     */
    public void isShowChild(boolean isShowChild,int selectPosition)
    {
        this.isShowChild = isShowChild;
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }
}
