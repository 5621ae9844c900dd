/*
 * Builds a calendar grid of 30 generated dates for choosing an examination day, with blank cells
 * in front so each date falls under its weekday column. A cell is drawn enabled and darker only
 * when realDateList holds the same date with source_num other than "0", and that entry's source_id
 * and source_num are copied onto the cell's bean. The caller highlights a cell with setBg, and
 * each bind of that cell, when it is bookable, reports its bean through showSelectDate.
 */
package com.torrivio.fzuser.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import appframe.utils.DateUtils;
import appframe.utils.TimeUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.model.MedicalScheduleBean;

import java.util.ArrayList;
import java.util.List;

public class PhysicalTimeAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Display cells: leading blank beans with a null schedule_date, then the 30 generated dates.
     */
    List<MedicalScheduleBean> list;
    /**
     * Entries with bookable sources, matched against cells by equal schedule_date strings.
     */
    List<MedicalScheduleBean> realDateList;
    int i=0;
    /**
     * Position of the highlighted cell; -1 matches no cell.
     */
    int pos =-1;

    showSelectDate date;
    public PhysicalTimeAdapter(Context context, List<MedicalScheduleBean> realdateList, showSelectDate mdate) {
        this.mContext = context;
        this.realDateList = realdateList;
        this.date = mdate;

        List<MedicalScheduleBean> tempList = new ArrayList<>();
        // Creates one bean for each argument from 1 to 30, with only schedule_date set; the date
        // text comes from DateUtils.getDateday.
        for (int i = 1; i < 31; i++) {
            MedicalScheduleBean bean = new MedicalScheduleBean();
            String string = DateUtils.getDateday(i);
            bean.schedule_date = string;
            tempList.add(bean);
        }
        // Pad with empty cells so the first date lands in its weekday column (weeks start on Monday)
        String weedDay = TimeUtils.getWeekDay(DateUtils.getDateday(1));
        // Blank cells per weekday of the first date: Sunday 6, Saturday 5, Friday 4, Thursday 3,
        // Wednesday 2 and Tuesday 1. Monday matches no case and adds none. For a Thursday start,
        // three blanks are inserted, so the first date sits at index 3, the fourth column.
        switch (weedDay) {
            case "日":
                tempList.add(0, new MedicalScheduleBean());
                tempList.add(0, new MedicalScheduleBean());
                tempList.add(0, new MedicalScheduleBean());
                tempList.add(0, new MedicalScheduleBean());
                tempList.add(0, new MedicalScheduleBean());
                tempList.add(0, new MedicalScheduleBean());
                break;
            case "六":
                tempList.add(0, new MedicalScheduleBean());
                tempList.add(0, new MedicalScheduleBean());
                tempList.add(0, new MedicalScheduleBean());
                tempList.add(0, new MedicalScheduleBean());
                tempList.add(0, new MedicalScheduleBean());
                break;
            case "五":
                tempList.add(0, new MedicalScheduleBean());
                tempList.add(0, new MedicalScheduleBean());
                tempList.add(0, new MedicalScheduleBean());
                tempList.add(0, new MedicalScheduleBean());

                break;
            case "四":
                tempList.add(0, new MedicalScheduleBean());
                tempList.add(0, new MedicalScheduleBean());
                tempList.add(0, new MedicalScheduleBean());
                break;
            case "三":
                tempList.add(0, new MedicalScheduleBean());
                tempList.add(0, new MedicalScheduleBean());
                break;
            case "二":
                tempList.add(0, new MedicalScheduleBean());
                break;
        }
        list = tempList;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_data, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        MedicalScheduleBean bean = list.get(position);
        // Cleared on every bind and worked out again below, so selectability follows realDateList
        // as it is at draw time.
        bean.isSelect = false;
        // Blank padding cells have no date and get none of the styling below.
        if (bean.schedule_date != null) {
            // Shows the text from index 8 onward; for a value shaped yyyy-MM-dd that is the
            // two-digit day.
            holder.subTime.setText(bean.schedule_date.substring(8));
            // Starts as disabled grey; the loop below enables the cell if a bookable match exists.
            holder.subTime.setTextColor(mContext.getResources().getColor(R.color.tx_color_999999));
            holder.subTime.setEnabled(false);
            for (int i = 0; i < realDateList.size(); i++) {
                // A match whose source_num is "0" leaves the cell disabled. If several entries
                // match, the last one's source fields stay on the bean.
                if (bean.schedule_date.equals(realDateList.get(i).schedule_date) && !realDateList.get(i).source_num.equals("0")) {
                    bean.source_id=realDateList.get(i).source_id;
                    bean.source_num=realDateList.get(i).source_num;
                    holder.subTime.setTextColor(mContext.getResources().getColor(R.color.tx_color_333333));
                    holder.subTime.setEnabled(true);
                    bean.isSelect = true;
                }
            }
            // Calls showDate each time this cell is bound while highlighted and bookable, so a
            // redraw can report the same bean again. A highlighted cell that is not bookable gets
            // the plain background.
            if (pos == position && bean.isSelect) {
                date.showDate(bean);

                holder.subTime.setBackgroundResource(R.drawable.shape_circle_image5);
            } else {
                holder.subTime.setBackgroundResource(R.color.white);
            }
        }
        return convertView;
    }
    /**
     * Stores the highlighted position and redraws the grid; the showDate callback then comes from
     * getView, not from here.
     */
    public void setBg(int position) {
        pos = position;
        notifyDataSetChanged();

    }
    /**
     * Holds the day TextView that Butter Knife binds in the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.sub_time)
        TextView subTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Receives the bean of the highlighted bookable cell, with its source fields already copied
     * from realDateList.
     */
    public interface showSelectDate
    {
        public void showDate(MedicalScheduleBean scheduleBean);
    }
}
