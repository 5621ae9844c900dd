/*
 * Keeps one process-wide wrapper around a private preferences file and exposes string and boolean
 * get/put. Writes use apply(), so they reach memory at once and are written to disk in the
 * background.
 */
package appframe.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 轻量配置存储：应用唯一的 SharedPreferences 文件
 */
public class SharedPreferencesUtils {

    private static final String FILE_NAME = "fzuser_config";

    private static SharedPreferencesUtils sInstance;

    private final Context mContext;
    private final SharedPreferences mPreferences;

    private SharedPreferencesUtils(Context context) {
        mContext = context;
        mPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    //传入界面或 Application 均可，统一使用 Application 的 Context
    public static synchronized SharedPreferencesUtils getInstance(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // The reference comparison means a different application Context replaces the cached
        // instance. In the usual single-Application process the instance is built once. The method
        // is synchronized so concurrent first calls create only one instance.
        if (sInstance == null || sInstance.mContext != appContext) {
            sInstance = new SharedPreferencesUtils(appContext);
        }
        return sInstance;
    }

    public String getString(String key, String defValue) {
        return mPreferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mPreferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }
}
