/*
 * Shows a list of exam packages through a BaseAdapter. getCount sizes the list from examList, and
 * getView inflates a new item row or reuses an old one. It then fills the row's name, note,
 * discounted price and struck-through original price from the bean at that position. The
 * constructor stores the list as passed in.
 */
package com.torrivio.fzuser.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.model.MedicalExamBean;

import java.util.List;

/**
 * 立即预约的数据表格
 */
public class AppointAdapter extends BaseAdapter {
    private Context context;
    List<MedicalExamBean> examList;

    public AppointAdapter(Context context,List<MedicalExamBean> examList) {
        this.context = context;
        this.examList = examList;
    }

    @Override
    public int getCount() {
        return examList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means there is no row to reuse, so the layout is inflated once and
        // its four TextViews are cached in a ViewHolder stored as the tag; a reused row then skips
        // the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_txt, null);
            viewHolder = new ViewHolder();
            viewHolder.txtName = (TextView) convertView.findViewById(R.id.package_name);
            viewHolder.note = (TextView) convertView.findViewById(R.id.note);
            viewHolder.discount_price = (TextView) convertView.findViewById(R.id.discount_price);
            viewHolder.original_price = (TextView) convertView.findViewById(R.id.original_price);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Every bound view is set again on each call, because a reused row still shows the
        // previous bean's text.
        MedicalExamBean examBean=examList.get(position);

        viewHolder.txtName.setText(examBean.package_name);
        viewHolder.note.setText("备注：" + examBean.note);

        viewHolder.discount_price.setText(examBean.discount_price+"元");//已优惠
        viewHolder.original_price.setText(examBean.original_price+"元");//原价

        // setFlags replaces all of the Paint's flags rather than adding one, and doing it on each
        // bind keeps the strike-through on both new and reused rows.
        viewHolder.original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//添加中划线

        return convertView;

    }

    /**
     * Per-row cache of the four TextViews, kept as the row view's tag.
     */
    private class ViewHolder {

        TextView txtName;
        TextView note;
        TextView discount_price;
        TextView original_price;


    }

}
