package com.torrivio.fzuser.view.widget;

import android.widget.PopupWindow;

/**
 * 科室弹窗：OfficeDepartmentActivity 只声明了这个类型的字段，未创建
 */
public class OfficePopupWindow extends PopupWindow {
}
