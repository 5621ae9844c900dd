/*
 * Holds the process-wide Application instance and the in-memory session token, which BaseRxAction
 * replaces whenever a response carries one; at startup it records the user as logged out in
 * preferences.
 */
package com.torrivio.fzuser.app;

import android.app.Application;

import appframe.utils.AppManager;
import appframe.utils.SharedPreferencesUtils;

/**
 * 应用：保存当前登录会话的 token
 */
public class MyApplication extends Application {

    private static MyApplication mInstance;

    //登录后服务器在响应中返回的 token，未登录时为 ""
    private String mToken = "";

    public static MyApplication getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        //开始记录界面栈（AppManager 跟踪每个界面的创建与销毁）
        AppManager.getAppManager();
        //token 只在本次运行中保存，启动时还没有登录
        SharedPreferencesUtils.getInstance(this).putBoolean("islogin", false);
    }

    public String getToken() {
        return mToken;
    }

    public void setToken(String token) {
        // A null argument is stored as an empty string, so getToken does not return null.
        mToken = token == null ? "" : token;
    }
}
