/*
 * Checks a password locally, then calls either the registration endpoint or the password-reset
 * endpoint. On the first failed check it dispatches "common_fail" with a message and returns
 * early. Only after every check passes are "request_start" and the request sent, so rejected input
 * causes no network call and no bracket events.
 */
package com.torrivio.fzuser.actions.creator;

import android.text.TextUtils;

import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import com.torrivio.fzuser.base.BaseRxAction;
import com.torrivio.fzuser.dispatcher.Dispatcher;

import java.util.regex.Pattern;

/**
 * desc   : 注册及修改密码请求业务类
 */
public class RegistActionsCreator extends BaseRxAction {
    public RegistActionsCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }

    /**
     * Checks run in a fixed order: pattern, empty, confirmation present, then equality. For
     * example, "abc12" (5 characters) fails the pattern, while "abc123" with pwd2 "abc124" passes
     * the first three checks and stops at equality.
     */
    public void regist(String phoneNum, String pwd, String pwd2, String code) {

        //密码只能输入字母、数字（不能输入字母跟数字以外的任何字符）
        Pattern p = Pattern.compile("[a-zA-Z0-9]{6,16}");
        // matches() requires the whole string to fit, so only 6 to 16 ASCII letters or digits
        // pass; a space or any other character fails.
        boolean Matchered = p.matcher(pwd).matches();
        if (!Matchered) {
            mDispatcher.dispatch("common_fail", "error_msg", "密码需要6-16位数字或字母组合的密码");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            mDispatcher.dispatch("common_fail", "error_msg", "请重新设置6-16位密码");
            return;
        }

        if (TextUtils.isEmpty(pwd2)) {
            mDispatcher.dispatch("common_fail", "error_msg", "请再次输入密码以确认");
            return;
        }

        if (!pwd2.equals(pwd)) {
            mDispatcher.dispatch("common_fail", "error_msg", "密码不一致，请重新输入");
            return;
        }

        mDispatcher.dispatch("request_start");
        // The verification code is sent with the request without being checked locally.
        addSubscription(ApiWrapper.getInstance().register(phoneNum, pwd, code), new MyCallBack<Object>() {
            @Override
            public void onSuccess(Object response) {
                System.out.println("onSuccess:");
                mDispatcher.dispatch("set_password", "success_data", response);
            }

            @Override
            public void onFailure(int errorCode, String message) {
                System.out.println("onFailure:" + message);
                mDispatcher.dispatch("common_fail", "error_msg", message);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }

    //忘记密码
    public void updatePwd(String phoneNum, String pwd, String code) {
        //密码只能输入字母、数字（不能输入字母跟数字以外的任何字符）
        Pattern p = Pattern.compile("[a-zA-Z0-9]{6,16}");
        // Unlike regist, there is no confirmation field: only the pattern and empty checks run
        // before the reset request.
        boolean Matchered = p.matcher(pwd).matches();
        if (!Matchered) {
            mDispatcher.dispatch("common_fail", "error_msg", "密码需要6-16位数字或字母组合的密码");
            return;
        }
        //验证密码
        if (TextUtils.isEmpty(pwd)) {
            mDispatcher.dispatch("common_fail", "error_msg", "请重新设置6-16位密码");
            return;
        }

        mDispatcher.dispatch("request_start");
        // Success is reported as forget_password, not set_password, so listeners can tell a reset
        // from a registration.
        addSubscription(ApiWrapper.getInstance().updatePwd(phoneNum, pwd, code), new MyCallBack<Object>() {
            @Override
            public void onSuccess(Object response) {
                System.out.println("onSuccess:");
                mDispatcher.dispatch("forget_password", "success_data", response);
            }

            @Override
            public void onFailure(int errorCode, String message) {
                System.out.println("onFailure:" + message);
                mDispatcher.dispatch("common_fail", "error_msg", message);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }

}
