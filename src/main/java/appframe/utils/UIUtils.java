/*
 * Hides the soft keyboard for the Activity that AppManager reports as current, doing nothing if
 * there is none.
 */
package appframe.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 界面工具
 */
public class UIUtils {

    //隐藏当前界面（AppManager 栈顶）的软键盘
    public static void hideSoftKeyboard() {
        Activity activity = AppManager.getAppManager().currentActivity();
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            // When nothing has focus, the decor view still supplies the window token the input
            // method manager needs.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
