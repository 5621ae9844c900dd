/*
 * Maps a status code to a label and a text colour for registration or appointment records, writes
 * both to the given TextView and returns the label. The two public methods differ only in their
 * code tables, and both fall back to a red error label for unknown codes.
 */
package com.torrivio.fzuser.projectutils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.torrivio.fzuser.R;

/**
 * 挂号、预约记录的状态文字与颜色（与 AppointmentDetailActivity 的状态一致），写入 target 并返回文字
 */
public class StateUtils {

    //挂号状态
    public static String getRegisterStateString(Context context, TextView target, String status) {
        String text;
        // Grey is the default colour; only the pending states switch to dark text, and the
        // fallback switches to red.
        int color = R.color.tx_color_999999;
        // Null is treated as an empty code, so it reaches the default case instead of throwing in
        // the string switch.
        switch (status == null ? "" : status) {
            case "0":
                text = "已就诊";
                break;
            case "1":
                text = "待支付";
                color = R.color.tx_color_333333;
                break;
            case "2":
            case "8":
                text = "待就诊";
                color = R.color.tx_color_333333;
                break;
            case "3":
                text = "已取消";
                break;
            case "4":
                text = "退款中";
                break;
            case "5":
                text = "支付失败";
                break;
            case "6":
                text = "系统处理中";
                break;
            case "7":
                text = "已退款";
                break;
            default:
                text = "挂号异常";
                color = R.color.tx_color_red_fb6e52;
                break;
        }
        return setState(context, target, text, color);
    }

    //预约状态
    public static String getSubscriptionStateString(Context context, TextView target, String status) {
        String text;
        int color = R.color.tx_color_999999;
        switch (status == null ? "" : status) {
            case "0":
            // Appointments show three codes (0, 1 and 7) as awaiting payment, while registrations
            // use only 1 for that.
            case "1":
            case "7":
                text = "待支付";
                color = R.color.tx_color_333333;
                break;
            case "2":
            case "8":
                text = "待就诊";
                color = R.color.tx_color_333333;
                break;
            case "3":
                text = "已取消";
                break;
            case "4":
                text = "已爽约";
                break;
            default:
                text = "挂号异常";
                color = R.color.tx_color_red_fb6e52;
                break;
        }
        return setState(context, target, text, color);
    }

    /**
     * The context resolves the colour resource, and target must be non-null.
     */
    private static String setState(Context context, TextView target, String text, int colorRes) {
        target.setText(text);
        target.setTextColor(ContextCompat.getColor(context, colorRes));
        return text;
    }
}
