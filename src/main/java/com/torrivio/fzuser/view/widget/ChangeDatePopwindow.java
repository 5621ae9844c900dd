/*
 * Date picker popup on top of DatePopwindow that works out its allowed range from today and
 * forwards the confirmed date to an optional OnBirthListener. The public constructor takes one
 * Calendar snapshot and passes it on, so the range and the initial date use the same today.
 */
package com.torrivio.fzuser.view.widget;

import android.content.Context;

import java.util.Calendar;

/**
 * 日期选择弹窗：isPast 为 true 时可选 1900-01-01 到今天（生日、已过的日期），
 * false 时可选今天起一年内（预产期）；初始为今天
 */
public class ChangeDatePopwindow extends DatePopwindow {

    public interface OnBirthListener {
        void onClick(String year, String month, String day);
    }

    private OnBirthListener mListener;

    public ChangeDatePopwindow(Context context, boolean isPast) {
        this(context, Calendar.getInstance(), isPast);
    }

    private ChangeDatePopwindow(Context context, Calendar today, boolean isPast) {
        // With isPast false the range runs from today to the same month and day of next year; in
        // both modes the upper month and day are today's.
        super(context,
                isPast ? 1900 : today.get(Calendar.YEAR),
                isPast ? 1 : today.get(Calendar.MONTH) + 1,
                isPast ? 1 : today.get(Calendar.DAY_OF_MONTH),
                isPast ? today.get(Calendar.YEAR) : today.get(Calendar.YEAR) + 1,
                today.get(Calendar.MONTH) + 1,
                today.get(Calendar.DAY_OF_MONTH));
        // Must follow super so the pickers exist; setDate clamps today into the range and then
        // narrows month and day.
        setDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
    }

    public void setBirthdayListener(OnBirthListener listener) {
        mListener = listener;
    }

    @Override
    void onDateSelected(String year, String month, String day) {
        // Without a listener the confirmed date is dropped; DatePopwindow has already dismissed
        // the popup.
        if (mListener != null) {
            mListener.onClick(year, month, day);
        }
    }
}
