/*
 * Date picker popup limited to a range. The constructor parses the trimmed year, month and day
 * strings into DatePopwindow's range and initial date, and onDateSelected passes the chosen date
 * on to the listener set by setBirthdayListener.
 */
package com.torrivio.fzuser.view.widget;

import android.content.Context;

/**
 * 限定范围的日期选择弹窗：可选 startYear-01-01 到 endYear-endMonth-endDay（月份 1-12），初始为结束日
 */
public class SelectDatePopwindow extends DatePopwindow {

    public interface OnBirthListener {
        void onClick(String year, String month, String day);
    }

    private OnBirthListener mListener;

    public SelectDatePopwindow(Context context, String startYear, String endYear, String endMonth, String endDay) {
        // A string that is not an integer after trimming throws NumberFormatException here.
        super(context, Integer.parseInt(startYear.trim()), 1, 1,
                Integer.parseInt(endYear.trim()), Integer.parseInt(endMonth.trim()), Integer.parseInt(endDay.trim()));
        setDate(Integer.parseInt(endYear.trim()), Integer.parseInt(endMonth.trim()), Integer.parseInt(endDay.trim()));
    }

    public void setBirthdayListener(OnBirthListener listener) {
        mListener = listener;
    }

    @Override
    void onDateSelected(String year, String month, String day) {
        // With no listener set, the selection is dropped.
        if (mListener != null) {
            mListener.onClick(year, month, day);
        }
    }
}
