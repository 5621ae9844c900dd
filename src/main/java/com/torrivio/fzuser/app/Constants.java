package com.torrivio.fzuser.app;

/**
 * 常量
 */
public class Constants {
    //微信 appid，下单时由服务器返回
    public static String WX_APP_ID;
}
