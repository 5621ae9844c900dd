/*
 * STAND-IN for the Alipay payment SDK (com.alipay.sdk.app.PayTask). Alipay is a billing service and
 * is not used here: this plain stand-in makes no payment and answers unpaid (resultStatus "6001",
 * the user cancelled). Only a test may set sAnswerPaid to get "9000"; no main code sets it.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** Test hook: when true, payV2 answers "9000" (paid). Nothing in main code sets it. */
    public static volatile boolean sAnswerPaid = false;

    //the stand-in opens no payment screen, so it keeps nothing of the activity
    public PayTask(Activity activity) {
    }

    /**
     * Answers at once with the keys the real SDK returns: resultStatus, result, memo.
     * Unpaid: "6001" (user cancelled), empty result.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (sAnswerPaid) {
            result.put("resultStatus", "9000");
            result.put("result", orderInfo == null ? "" : orderInfo);
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "用户中途取消");
        }
        return result;
    }
}
