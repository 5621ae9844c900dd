/*
 * Thin wrappers over Android Log: d always uses the fixed tag, while i takes the caller's tag.
 */
package appframe.utils;

import android.util.Log;

/**
 * 日志
 */
public class LogUtils {

    private static final String TAG = "fzuser";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
