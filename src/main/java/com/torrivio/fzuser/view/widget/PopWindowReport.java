/*
 * Builds the report-type selection popup: it inflates pop_select_report and passes the view,
 * current and the listener to PopWindowGenerator.bindOptions along with the three report option
 * ids and cancel, then wraps the view in a popup through newPop.
 */
package com.torrivio.fzuser.view.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.torrivio.fzuser.R;

/**
 * 报告类型选择弹窗（未显示），样式同 PopWindowGenerator
 */
public class PopWindowReport {

    /**
     * 选项 txt_report（门诊报告）/ txt_hos_report（住院报告）/ txt_phy_report（体检报告），另有取消键 cancel
     */
    public static PopupWindow createSelectFunctionPop(Activity activity, String current,
                                                      View.OnClickListener listener) {
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_select_report, null);
        PopWindowGenerator.bindOptions(view, current, listener,
                R.id.txt_report, R.id.txt_hos_report, R.id.txt_phy_report, R.id.cancel);
        // MATCH_PARENT makes the popup as wide as the window it is shown in.
        return PopWindowGenerator.newPop(view, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
