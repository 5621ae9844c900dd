/*
 * Callback for a finished password entry and for a timer control click.
 */
package com.torrivio.fzuser.view.listener;

/**
 * Description : 密码输入监听
 */
public interface OnPasswordInputListener {
    /**
     * 密码输入完毕
     * */
    void onPasswordInput(String pwd);

    void onTimeLastClick();
}
