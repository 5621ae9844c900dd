/*
 * Plain Dialog with only the base constructor: it sets no content and adds no behavior.
 */
package com.torrivio.fzuser.view.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * 旧的就诊时间对话框：界面只留了字段（isShowing/dismiss），时间选择已由
 * PopWindowGenerator.createSelectVisitTimePop 代替
 */
public class SelectVisitTimeDialog extends Dialog {

    public SelectVisitTimeDialog(Context context) {
        super(context);
    }
}
