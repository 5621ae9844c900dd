/*
 * Turns a list of clinic-date beans into the cells of a date grid. The constructor sorts the dates
 * as strings, merges repeats into one bean per date, then pads the front with past days according
 * to today's weekday. getView shows each date, disables dates without numbers and relabels today's
 * bookable date "挂号". getCount shows one week unless setOpenAll(true) has been called, and a
 * tapped cell hands its bean to the setOnclick listener.
 */
package com.torrivio.fzuser.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import appframe.utils.TimeUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.model.DepartmentCommonScheduleDetailBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GeneralDataListAdapter extends BaseAdapter{

    private Context mContext;
    List<DepartmentCommonScheduleDetailBean> scheduleList;
    setOnclick mClick;
    /**
     * Day offset from today used by the padding switch. Each case decrements it before use, so
     * successive pads fall one, two, three days back.
     */
    int i = 0;
    /**
     * Read only in getCount, so after changing it the owner must notify the adapter before the
     * grid shows the new count.
     */
    boolean isOpenAll;

    public void setOpenAll(boolean openAll) {
        isOpenAll = openAll;
    }

    public GeneralDataListAdapter(Context context, List<DepartmentCommonScheduleDetailBean> list) {
        mContext = context;
        List<String> stringslist = new ArrayList<>();
        for (int j = 0; j < list.size(); j++) {
            stringslist.add(list.get(j).clinic_date);
        }
        // String sorting follows date order only when all clinic_date values share one fixed-width
        // format. It also places equal dates next to each other for the check below.
        Collections.sort(stringslist);
        List<DepartmentCommonScheduleDetailBean> mList = new ArrayList<>();
        for (String string : stringslist) {
            // Because the list is sorted, a repeat always directly follows its first copy, so
            // comparing with the last added bean is enough to skip it. For the input [d2, d1, d2]
            // the result is two beans, d1 then d2.
            if (!mList.isEmpty() && string.equals(mList.get(mList.size() - 1).clinic_date)) {
                continue;
            }
            DepartmentCommonScheduleDetailBean stringBean = new DepartmentCommonScheduleDetailBean();
            stringBean.clinic_date = string;
            // Duplicate dates are merged into one row, which takes the have_number of the last
            // match.
            for (int j = 0; j < list.size(); j++) {
                if (string.equals(list.get(j).clinic_date)) {
                    stringBean.have_number = list.get(j).have_number;
                }
            }
            mList.add(stringBean);
        }
        // With no break, every case below the matched one runs too. On a Wednesday ("三") cases 三,
        // 二 and 一 insert beans for one, two and three days ago, each at index 0, so the list
        // begins with the oldest of them. A weekday string matching no case adds nothing.
        String weekDay = TimeUtils.getWeekDay(TimeUtils.getCurrentDate());
        // Pad the front with empty past days so the list starts on Sunday
        switch (weekDay){
            case "六":
                DepartmentCommonScheduleDetailBean bean1 = new DepartmentCommonScheduleDetailBean();
                bean1.clinic_date = TimeUtils.dateToStr(TimeUtils.addDay(--i));
                // Pads get an empty have_number, so getView shows their date but disables the
                // cell.
                bean1.have_number="";
                mList.add(0,bean1);
            case "五":
                DepartmentCommonScheduleDetailBean bean2 = new DepartmentCommonScheduleDetailBean();
                bean2.clinic_date = TimeUtils.dateToStr(TimeUtils.addDay(--i));
                bean2.have_number="";
                mList.add(0,bean2);
            case "四":
                DepartmentCommonScheduleDetailBean bean3 = new DepartmentCommonScheduleDetailBean();
                bean3.clinic_date = TimeUtils.dateToStr(TimeUtils.addDay(--i));
                bean3.have_number="";
                mList.add(0,bean3);
            case "三":
                DepartmentCommonScheduleDetailBean bean4 = new DepartmentCommonScheduleDetailBean();
                bean4.clinic_date = TimeUtils.dateToStr(TimeUtils.addDay(--i));
                bean4.have_number="";
                mList.add(0,bean4);
            case "二":
                DepartmentCommonScheduleDetailBean bean5 = new DepartmentCommonScheduleDetailBean();
                bean5.clinic_date = TimeUtils.dateToStr(TimeUtils.addDay(--i));
                bean5.have_number="";
                mList.add(0,bean5);
            case "一":
                DepartmentCommonScheduleDetailBean bean6 = new DepartmentCommonScheduleDetailBean();
                bean6.clinic_date = TimeUtils.dateToStr(TimeUtils.addDay(--i));
                bean6.have_number="";
                mList.add(0,bean6);
            default:break;
        }
        this.scheduleList = mList;
    }



    @Override
    public int getCount() {
        if(isOpenAll){
            return scheduleList.size();
        }else{
            // Collapsed, the grid shows at most seven cells, one week, or fewer if the list is
            // shorter.
            return Math.min(7, scheduleList.size());
        }
    }

    @Override
    public Object getItem(int position) {
        return scheduleList.get(position);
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
        final DepartmentCommonScheduleDetailBean bean = scheduleList.get(position);
        if (!scheduleList.get(position).clinic_date.equals("")) {
            // substring(5) drops the first five characters of the date, so every non-empty
            // clinic_date must be at least five characters long.
            holder.subTime.setText(scheduleList.get(position).clinic_date.substring(5));
            if (bean.have_number.equals("1")) {
                holder.subTime.setEnabled(true);
                // A bookable cell is relabelled only when its clinic_date equals getCurrentDate()
                // exactly, which needs both to use one string format.
                if (bean.clinic_date.equals(TimeUtils.getCurrentDate())) {
                    holder.subTime.setText("挂号");
                    holder.subTime.setTextColor(mContext.getResources().getColor(R.color.btn_blue));
                }else {
                    holder.subTime.setTextColor(mContext.getResources().getColor(R.color.tx_color_02c9bf));
                }
            } else {
                holder.subTime.setEnabled(false);
            }
            holder.subTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is looked up at tap time, so it may be set after the adapter is
                    // attached, as GeneralClinicAdapter does.
                    mClick.onClicked(scheduleList.get(position));
                }
            });
        } else {
            // A cell with an empty date gets no new text and is disabled.
            holder.subTime.setEnabled(false);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.sub_time)
        TextView subTime;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void setOnclicked(setOnclick click) {
        this.mClick = click;
    }

    public interface setOnclick {
        void onClicked(DepartmentCommonScheduleDetailBean bean);
    }
}
