package com.torrivio.fzuser.app;

import android.app.Application;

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
    }

    public String getToken() {
        return mToken;
    }

    public void setToken(String token) {
        mToken = token == null ? "" : token;
    }
}
