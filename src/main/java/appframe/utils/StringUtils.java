/*
 * Small text helpers: a blank test that ignores whitespace, masking of a string's middle, trimming
 * text to fit a width budget before a "more" label, and colouring a character range with a span.
 */
package appframe.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * 字符串工具
 */
public class StringUtils {

    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * 保留前 head 位与后 tail 位，中间用 * 代替
     */
    public static String hideMiddleString(String str, int head, int tail) {
        // Strings too short to mask come back unchanged. For example, "ABCDEFGHIJ" with head 2 and
        // tail 3 gives "AB*****HIJ": the five characters at indices 2 to 6 are replaced.
        if (TextUtils.isEmpty(str) || str.length() <= head + tail) {
            return str;
        }
        StringBuilder builder = new StringBuilder(str.substring(0, head));
        for (int i = head; i < str.length() - tail; i++) {
            builder.append('*');
        }
        return builder.append(str.substring(str.length() - tail)).toString();
    }

    /**
     * 截取文字，使其在 maxLines 行、每行 width 宽内显示，并在最后一行留出 reserveWidth 给“更多”；
     * 能完整显示时返回原文
     */
    public static String getShowMoreSubString(TextView textView, String text, float width, int maxLines, int reserveWidth) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        TextPaint paint = textView.getPaint();
        // The budget is the total width of all lines measured as one unbroken run. Line wrapping
        // is not simulated, so a line break that wastes width is not accounted for.
        float available = width * maxLines;
        if (paint.measureText(text) <= available) {
            return text;
        }
        available -= reserveWidth;
        int end = text.length();
        // Characters are dropped one at a time from the end until the prefix fits. Empty text
        // returns early, and end stops at 0, so the worst result is an empty string.
        while (end > 0 && paint.measureText(text, 0, end) > available) {
            end--;
        }
        return text.substring(0, end);
    }

    /**
     * 把 [start, end) 的文字标成 color
     */
    public static CharSequence getHighLightText(String text, int color, int start, int end) {
        SpannableString spannable = new SpannableString(text);
        // start and end must lie within text, or setSpan throws. EXCLUSIVE_EXCLUSIVE means text
        // inserted at either edge does not take the colour.
        spannable.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
