package appframe.utils;

import android.content.res.Resources;

import com.torrivio.fzuser.app.MyApplication;

/**
 * 屏幕尺寸
 */
public class DisplayHelperUtils {

    //屏幕宽度（px）
    public static int getScreenWidth() {
        Resources resources = MyApplication.getInstance() != null
                ? MyApplication.getInstance().getResources() : Resources.getSystem();
        return resources.getDisplayMetrics().widthPixels;
    }
}
