/*
 * Converts between Date and the yyyy-MM-dd strings used by the server, gives Chinese weekday
 * characters and month/day labels, and offsets today by a number of days. A new SimpleDateFormat
 * is made on each call, so no formatter is shared across threads.
 */
package appframe.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具：日期统一为 yyyy-MM-dd（与服务器 clinic_date 相同）
 */
public class TimeUtils {

    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};

    //星期几的一个汉字："日"、"一" ... "六"；日期无法解析时返回 ""
    public static String getWeekDay(String date) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date));
            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes
            // WEEK_DAYS; Sunday gives "日". A null date makes parse throw NullPointerException,
            // which is caught and returns "".
            return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        } catch (ParseException | NullPointerException e) {
            return "";
        }
    }

    //今天起第 day 天
    public static Date addDay(int day) {
        Calendar calendar = Calendar.getInstance();
        // Negative values go back in time. Adding to DAY_OF_MONTH rolls over month and year ends,
        // and the current time of day is kept.
        calendar.add(Calendar.DAY_OF_MONTH, day);
        return calendar.getTime();
    }

    public static String dateToStr(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    public static String getCurrentDate() {
        return dateToStr(new Date());
    }

    //MM月dd日
    public static String dateToChineseStr(Date date) {
        return new SimpleDateFormat("MM月dd日", Locale.CHINA).format(date);
    }

    //yyyy年MM月dd日
    public static String dateToChineseStrAll(Date date) {
        return new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(date);
    }
}
