/*
 * Base for date popups: three NumberPickers for year, month and day in pop_select_date, held
 * within an inclusive min..max date. Subclasses pass the bounds to the constructor, then call
 * setDate for the initial value; every year or month change reruns updateRanges, which narrows
 * month and day for the edge years and months and for month length. OK dismisses first, then hands
 * the values to onDateSelected.
 */
package com.torrivio.fzuser.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.torrivio.fzuser.R;

import java.util.Calendar;

/**
 * 年/月/日滚轮选择弹窗（ChangeDatePopwindow 与 SelectDatePopwindow 共用）：
 * 只能选 [min, max] 之间的日期，确定时交出 "yyyy"、"MM"、"dd"（月、日补足两位）
 */
abstract class DatePopwindow extends PopupWindow {

    private final NumberPicker mYear;
    private final NumberPicker mMonth;
    private final NumberPicker mDay;
    private final int mMinYear, mMinMonth, mMinDay;
    private final int mMaxYear, mMaxMonth, mMaxDay;

    /**
     * 月份为 1-12
     */
    DatePopwindow(Context context, int minYear, int minMonth, int minDay,
                  int maxYear, int maxMonth, int maxDay) {
        // Full width, content height and focusable, so back and outside touches close it.
        super(LayoutInflater.from(context).inflate(R.layout.pop_select_date, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
        mMinYear = minYear;
        mMinMonth = minMonth;
        mMinDay = minDay;
        mMaxYear = maxYear;
        mMaxMonth = maxMonth;
        mMaxDay = maxDay;

        View view = getContentView();
        mYear = (NumberPicker) view.findViewById(R.id.date_year);
        mMonth = (NumberPicker) view.findViewById(R.id.date_month);
        mDay = (NumberPicker) view.findViewById(R.id.date_day);
        for (NumberPicker picker : new NumberPicker[]{mYear, mMonth, mDay}) {
            // 只能滚动选择，不弹键盘
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        }
        NumberPicker.OnValueChangeListener onChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateRanges();
            }
        };
        // Day changes need no listener because no other picker depends on the day.
        mYear.setOnValueChangedListener(onChange);
        mMonth.setOnValueChangedListener(onChange);

        view.findViewById(R.id.date_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.date_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The day picker's value is already within its month after updateRanges, so the
                // date handed on is always a valid one inside the bounds.
                onDateSelected(String.valueOf(mYear.getValue()), pad(mMonth.getValue()), pad(mDay.getValue()));
            }
        });
    }

    /**
     * 设置初始选中的日期（会被限制在范围内）
     */
    void setDate(int year, int month, int day) {
        // Only the year is unpadded; month and day show two digits.
        setRange(mYear, mMinYear, mMaxYear, year, false);
        setRange(mMonth, 1, 12, month, true);
        setRange(mDay, 1, 31, day, true);
        // setRange first allows month 1-12 and day 1-31, then updateRanges trims both; e.g. day 31
        // in a 30-day month ends up as 30.
        updateRanges();
    }

    /**
     * 点确定后调用，参数已补足两位
     */
    abstract void onDateSelected(String year, String month, String day);

    /**
     * 根据已选的年、月重新计算月、日的可选范围
     */
    private void updateRanges() {
        int year = mYear.getValue();
        // Month limits apply only in the boundary years; any year between allows 1 to 12.
        int monthLow = year == mMinYear ? mMinMonth : 1;
        int monthHigh = year == mMaxYear ? mMaxMonth : 12;
        setRange(mMonth, monthLow, monthHigh, mMonth.getValue(), true);

        int month = mMonth.getValue();
        Calendar c = Calendar.getInstance();
        // clear and day 1 leave only year and month set; Calendar months start at 0.
        c.clear();
        c.set(year, month - 1, 1);
        // Real month length, e.g. 29 for February in a leap year and 28 otherwise.
        int dayHigh = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (year == mMaxYear && month == mMaxMonth) {
            dayHigh = Math.min(dayHigh, mMaxDay);
        }
        // Day limits apply only in the exact boundary month of a boundary year.
        int dayLow = year == mMinYear && month == mMinMonth ? mMinDay : 1;
        setRange(mDay, dayLow, dayHigh, mDay.getValue(), true);
    }

    private static void setRange(NumberPicker picker, int low, int high, int value, boolean padded) {
        // A reversed range collapses to the single value low.
        if (high < low) {
            high = low;
        }
        // Labels are cleared before the bounds change so an old label array is never paired with a
        // different range.
        picker.setDisplayedValues(null);
        picker.setMinValue(low);
        picker.setMaxValue(high);
        if (padded) {
            String[] values = new String[high - low + 1];
            for (int i = 0; i < values.length; i++) {
                values[i] = pad(low + i);
            }
            picker.setDisplayedValues(values);
        }
        // The old value is clamped into the new range; e.g. 31 with a high of 30 becomes 30.
        picker.setValue(Math.max(low, Math.min(high, value)));
    }

    static String pad(int value) {
        // e.g. 7 gives "07" and 12 gives "12".
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}
