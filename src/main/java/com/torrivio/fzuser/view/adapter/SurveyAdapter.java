/*
 * Shows the items of a test report, with the item name, the result and the reference range. It
 * marks a result flagged as low or high with a trend icon and red text. Views are found once per
 * inflated row and kept in a tagged holder. Every bind resets the icon and the color before
 * checking resultLev, so recycled rows do not keep an earlier item's marking.
 */
package com.torrivio.fzuser.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.model.TestReportItemBean;

import java.util.List;

public class SurveyAdapter extends BaseAdapter{
    private Context context;
    List<TestReportItemBean> list;
    public SurveyAdapter(Context context, List<TestReportItemBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // The index is returned here, not the TestReportItemBean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder ;
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_survey, null);
            mHolder = new ViewHolder();
            mHolder.txtName = (TextView)convertView.findViewById(R.id.report_name);
            mHolder.remain_number = (TextView) convertView.findViewById(R.id.remain_number);
            mHolder.user_work_number = (TextView)convertView.findViewById(R.id.user_work_number);
            mHolder.index = (ImageView) convertView.findViewById(R.id.index);
            convertView.setTag(mHolder);
        }else{
            mHolder = (ViewHolder) convertView.getTag();
        }
        TestReportItemBean mItem = list.get(position);
        mHolder.txtName.setText(mItem.inspect_content);
        mHolder.remain_number.setText(mItem.inspect_result);
        mHolder.user_work_number.setText(mItem.reference);
        // The row starts as flagged (icon shown, red result) and falls back to the plain style
        // only in the final else branch.
        mHolder.index.setVisibility(View.VISIBLE);
        mHolder.remain_number.setTextColor(context.getResources().getColor(R.color.tx_color_red_fb6e52));
        // resultLev must not be null, or equals throws. A level of low gets index_fell, a level of
        // high gets index_rise, and any other value counts as normal.
        if(mItem.resultLev.equals("偏低")){
            mHolder.index.setBackground(context.getResources().getDrawable(R.drawable.index_fell));
        }else if(mItem.resultLev.equals("偏高")){
            mHolder.index.setBackground(context.getResources().getDrawable(R.drawable.index_rise));
        }else{
            // For a normal result the icon is hidden and the dark default color comes back, which
            // undoes the red set above for this bind.
            mHolder.index.setVisibility(View.GONE);
            mHolder.remain_number.setTextColor(context.getResources().getColor(R.color.tx_color_333333));
        }
        return convertView;
    }

    private class ViewHolder{
        TextView txtName,remain_number,user_work_number;
        ImageView index;
    }
}
