package appframe.utils;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * 通用工具
 */
public class CommonUtils {

    //大陆手机号：11 位，以 1 开头
    public static boolean isMobileNum(String mobile) {
        return mobile != null && mobile.matches("1\\d{10}");
    }

    //身份证号只显示前 4 位与后 4 位
    public static String getHiddenIdCardString(String idCard) {
        if (TextUtils.isEmpty(idCard)) {
            return "";
        }
        return StringUtils.hideMiddleString(idCard, 4, 4);
    }

    public static String getShowMoreSubString(TextView textView, String text, float width, int maxLines, int reserveWidth) {
        return StringUtils.getShowMoreSubString(textView, text, width, maxLines, reserveWidth);
    }

    public static CharSequence getHighLightText(String text, int color, int start, int end) {
        return StringUtils.getHighLightText(text, color, start, end);
    }
}
