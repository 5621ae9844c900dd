package appframe.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日期工具：yyyy-MM-dd（与 TimeUtils、服务器 clinic_date 相同）
 */
public class DateUtils {

    public static String getCurrentDate() {
        return getDateday(0);
    }

    //今天起第 day 天的日期
    public static String getDateday(int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, day);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
    }
}
