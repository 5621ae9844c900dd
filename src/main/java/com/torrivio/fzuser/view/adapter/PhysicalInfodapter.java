/*
 * Feeds an ExpandableListView with physical-examination results. Each group is an inspection item
 * with its title, doctor and date, and its children are the sub-results in the matching inner list
 * of mList. The two lists are parallel, so mList needs an inner list at every group index. Child
 * rows mark non-normal results in red with an icon, show the reference value when there is one,
 * and add the group's summary below the last child. Views are reused through the ViewHolder and
 * ChildViewHolder kept in each row's tag.
 */
package com.torrivio.fzuser.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.model.PhysicalDetailBean;
import com.torrivio.fzuser.model.PhysicalDetailInfoBean;

import java.util.List;

public class PhysicalInfodapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * Group beans; index i here pairs with mList.get(i), and the group's summary is read from here
     * for its last child.
     */
    List<PhysicalDetailBean> list ;
    List<List<PhysicalDetailInfoBean>> mList;//子数据

    public PhysicalInfodapter(Context context, List<PhysicalDetailBean> list,List<List<PhysicalDetailInfoBean>> mList) {

        this.context = context;
        this.list =list;
        this.mList = mList;

    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // Reads mList at the group index, so each group index needs an inner list there.
        return mList.get(i).size();
    }

    @Override
    public Object getGroup(int i) {
        // Returns null rather than the bean; the views read list and mList directly, as getChild
        // does too.
        return null;
    }

    @Override
    public Object getChild(int i, int i1) {
        return null;
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int i, boolean b, View contentView, ViewGroup viewGroup) {

        ViewHolder viewHolder = null;
        // On first use, inflates the row and caches its TextViews in a ViewHolder on the tag;
        // recycled rows read the holder back and skip findViewById.
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(R.layout.item_physical_info,null);
            viewHolder = new ViewHolder();
            viewHolder.txt_title = (TextView) contentView.findViewById(R.id.txt_title);
            viewHolder.txt_doctor = (TextView) contentView.findViewById(R.id.txt_doctor);
            viewHolder.txt_date = (TextView) contentView.findViewById(R.id.txt_date);
            contentView.setTag(viewHolder);

        }else {
            viewHolder = (ViewHolder) contentView.getTag();

        }

        // All three texts are rewritten on every bind, with fixed labels before the doctor and the
        // date.
        PhysicalDetailBean bean = list.get(i);
        viewHolder.txt_title.setText(bean.inspect_item_name);
        viewHolder.txt_doctor.setText("检查医生："+bean.inspect_item_doctor);
        viewHolder.txt_date.setText("检查日期："+bean.inspect_item_date);
        return contentView;
    }

    @Override
    public View getChildView(int i, int i1, boolean b, View contentView, ViewGroup viewGroup) {

        ChildViewHolder childviewHolder;
        if (contentView != null) {
            childviewHolder = (ChildViewHolder) contentView.getTag();
        } else {
            contentView = LayoutInflater.from(context).inflate(R.layout.item_child_physical_detail,null);
            childviewHolder = new ChildViewHolder();
            childviewHolder.txt_subproject = (TextView) contentView.findViewById(R.id.txt_subproject);
            childviewHolder.txt_realresult = (TextView) contentView.findViewById(R.id.txt_realresult);
            childviewHolder.txt_referprint = (TextView) contentView.findViewById(R.id.txt_referprint);
            childviewHolder.real_status = (ImageView) contentView.findViewById(R.id.real_status);
            childviewHolder.llTail = (LinearLayout) contentView.findViewById(R.id.ll_tail);
            childviewHolder.txt_summary = (TextView) contentView.findViewById(R.id.txt_summary);

            contentView.setTag(childviewHolder);
        }

        // Child i1 of group i; the list view keeps i1 below getChildrenCount(i).
        PhysicalDetailInfoBean bean = mList.get(i).get(i1);
        // An empty real_status means a normal result: grey text and no marker. Any other value
        // shows the marker in red. A null value is treated like an empty one.
        if (bean.real_status == null || bean.real_status.equals(""))
        {
            childviewHolder.real_status.setVisibility(View.INVISIBLE);
            childviewHolder.txt_subproject.setTextColor(context.getResources().getColor(R.color.tx_color_333333));
            childviewHolder.txt_realresult.setTextColor(context.getResources().getColor(R.color.tx_color_333333));
        }else {
            childviewHolder.real_status.setVisibility(View.VISIBLE);
            childviewHolder.txt_subproject.setTextColor(context.getResources().getColor(R.color.tx_color_red_fb6e52));
            childviewHolder.txt_realresult.setTextColor(context.getResources().getColor(R.color.tx_color_red_fb6e52));
        }
        childviewHolder.txt_subproject.setText(bean.subproject);
        // Without a reference value the line is hidden. Otherwise it is filled and made visible
        // again, which a recycled row that was hidden before needs.
        if (bean.referprint==null||bean.referprint.equals(""))
        {
            childviewHolder.txt_referprint.setVisibility(View.GONE);
        }else {
            childviewHolder.txt_referprint.setText("正常参考值:"+bean.referprint);
            childviewHolder.txt_referprint.setVisibility(View.VISIBLE);
        }
        // Null, empty or the literal text "null" becomes a fixed placeholder. The placeholder is
        // written into the bean itself, so the model object keeps it after this bind.
        if (bean.realresult==null||bean.realresult.equals("")||bean.realresult.equals("null"))
        {
            bean.realresult="无";
        }
        // Hidden first so a recycled row that was a last child does not keep its summary block;
        // only the last child shows it again below.
        childviewHolder.llTail.setVisibility(View.GONE);
        childviewHolder.txt_realresult.setText(bean.realresult);
        // Last child of the group: with three entries in the inner list this is i1 == 2, and it
        // shows the summary of list.get(i).
        if (i1==mList.get(i).size()-1)
        {
            childviewHolder.llTail.setVisibility(View.VISIBLE);
            PhysicalDetailBean groupBean = list.get(i);
            childviewHolder.txt_summary.setText(groupBean.summary);
        }
        return contentView;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return false;
    }


    /**
     * Caches the group row's three TextViews so rebinding skips lookups.
     */
    private class ViewHolder {
        TextView txt_title;
        TextView txt_doctor;
        TextView txt_date;
    }

    /**
     * Caches one child row's views; llTail holds the summary block shown only under the last
     * child.
     */
    private class ChildViewHolder {
        TextView txt_subproject;
        TextView txt_realresult;
        TextView txt_referprint;
        LinearLayout llTail;
        ImageView real_status;
        TextView txt_summary;
    }
}
