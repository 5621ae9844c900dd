/*
 * Feeds an ExpandableListView with order records. Each group row shows one OrderInfoBean, and the
 * child rows list the fee items of the first OrderInfoChildBean in the child list, whatever group
 * is expanded. Both lists are held by reference from the constructor, so the caller can change
 * their contents and then call notifyDataSetChanged. The caller reports the open group through
 * isShowChild, which redraws every row so that group shows an up arrow and hides its own detail
 * link; the link then appears on its last child row instead. Taps on either detail link go back to
 * the caller through qryDetail with the group position.
 */
package com.torrivio.fzuser.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.model.OrderInfoBean;
import com.torrivio.fzuser.model.OrderInfoBeanChild;
import com.torrivio.fzuser.model.OrderInfoChildBean;

import java.util.List;

public class OutPatientRecordAdapter extends BaseExpandableListAdapter {
    /**
     * Group rows in display order; a group position indexes straight into this list.
     */
    private List<OrderInfoBean> mGroupArray;

    /**
     * Only element 0 is ever read, and its list supplies the children for any expanded group, so
     * getChild and getChildView need it non-empty whenever a group is open.
     */
    private List<OrderInfoChildBean> mChildArray;
    private LayoutInflater mInflater;
    /**
     * Set together with selectPosition by isShowChild; while this is false, selectPosition has no
     * effect, so its default of 0 does not mark group 0 as open.
     */
    boolean isShowChild = false;
    int selectPosition;
    /**
     * Receives detail-link taps from both group rows and child rows.
     */
    qryDetail mQryDetail;
    @Override
    public int getGroupCount() {
        return mGroupArray.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The group position is ignored. Each group reports the child count of mChildArray.get(0)
        // (none while it is empty, e.g. after onResume cleared it).
        return mChildArray.isEmpty() ? 0 : mChildArray.get(0).list.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mGroupArray.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Like getChildrenCount, this ignores the group position and reads element 0.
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
        // A recycled row is reused as is; every field below is rewritten on each call, so no
        // values from its previous group remain.
        if (convertView == null) {
            row = mInflater.inflate(R.layout.item_out_record,parent,false);

        } else {
            row = convertView;
        }
        TextView feeDate = (TextView)row.findViewById(R.id.fee_date);
        TextView tradeNo = (TextView)row.findViewById(R.id.trade_no);
        TextView orderStatus = (TextView)row.findViewById(R.id.order_status);
        TextView areaName = (TextView)row.findViewById(R.id.area_name);
        TextView payName = (TextView)row.findViewById(R.id.pay_name);
        TextView orderAmount = (TextView)row.findViewById(R.id.order_amount);
        ImageView arrow = (ImageView)row.findViewById(R.id.arrow);
        RelativeLayout rlDetail = (RelativeLayout)row.findViewById(R.id.rl_detail);

        OrderInfoBean bean = mGroupArray.get(groupPosition);
        feeDate.setText(bean.create_time);
        // The order number is shown after a fixed label; the amount below gets a currency sign the
        // same way.
        tradeNo.setText("订单号："+bean.trade_no);
        areaName.setText(bean.area_name);

        // Status codes other than 2, 3, 4, 7 and 9 show no status text, so a recycled row never
        // keeps the previous text. Both 2 and 9 display as paid.
        switch (mGroupArray.get(groupPosition).order_status){

            case "2":
                orderStatus.setText("已支付");
                break;
            case "3":
                orderStatus.setText("退费中");
                break;
            case "4":
                orderStatus.setText("已退费");
                break;
            case "7":
                orderStatus.setText("缴费异常");
                break;
            case "9":
                orderStatus.setText("已支付");
                break;
            default:
                orderStatus.setText("");
                break;
        }
        payName.setText(mGroupArray.get(groupPosition).pay_name);
        orderAmount.setText("¥"+mGroupArray.get(groupPosition).order_amount);
        // Both conditions must hold: the open flag is set and this row is the stored position. The
        // open group gets the up arrow and loses its detail link, because its last child row shows
        // the link. Every other row gets the down arrow and the link back, which recycled rows
        // need.
        if (isShowChild & selectPosition==groupPosition)
        {
            arrow.setBackgroundResource(R.drawable.icon_arrow_up);
            rlDetail.setVisibility(View.GONE);
        }else {
            arrow.setBackgroundResource(R.drawable.icon_arrow_down);
            rlDetail.setVisibility(View.VISIBLE);
        }
        // A new listener is set on every bind and captures this call's groupPosition, so a
        // recycled row reports the group it now shows.
        rlDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mQryDetail.qryDetailClick(groupPosition);
            }
        });
        return row;
    }
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_out_record_child,parent,false);
        }
        TextView feeType = (TextView)convertView.findViewById(R.id.fee_type);
        TextView price = (TextView)convertView.findViewById(R.id.price);
        RelativeLayout rlDetail = (RelativeLayout)convertView.findViewById(R.id.rl_detail);

        // Reads from element 0 whatever groupPosition is, matching getChildrenCount.
        OrderInfoBeanChild childBean = mChildArray.get(0).list.get(childPosition);
        feeType.setText(childBean.fee_type);
        price.setText("¥"+childBean.order_amount);

        // Only the last child shows the detail link. The else branch hides it again on a recycled
        // row that was last before.
        if (childPosition==mChildArray.get(0).list.size()-1)
            rlDetail.setVisibility(View.VISIBLE);
        else
            rlDetail.setVisibility(View.GONE);

        rlDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the group position, not the child, so the caller handles it like a tap
                // on the group's own link.
                mQryDetail.qryDetailClick(groupPosition);
            }
        });

        return convertView;
    }
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
    /**
     * Keeps the passed lists by reference, not as copies, and gets the inflater from the context's
     * layout inflater service.
     */
    public OutPatientRecordAdapter(Context context, List<OrderInfoBean> groups, List<OrderInfoChildBean> list, qryDetail mqryDetail) {
        mGroupArray = groups;
        mChildArray = list;
        mQryDetail = mqryDetail;
        mInflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
    }
    /**
     * Records the open group and redraws all rows. For example, isShowChild(true, 3) gives group 3
     * the up arrow and moves its link onto its last child, while isShowChild(false, 3) puts every
     * row back to the down arrow.
     */
    public void isShowChild(boolean isShowChild,int selectPosition)
    {
        this.isShowChild = isShowChild;
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }
    /**
     * Callback for detail taps; both call sites pass a group position.
     */
    public interface qryDetail
    {
        public   void qryDetailClick(int position);
    }
}
