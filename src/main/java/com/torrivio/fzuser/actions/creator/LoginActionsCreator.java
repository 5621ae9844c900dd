/*
 * Checks login, registration, verification-code, password and phone-change input locally, then
 * sends each request through ApiWrapper and reports the outcome as named events on the shared
 * Dispatcher. Every public request method dispatches request_start before subscribing. The
 * callback then dispatches a success event or common_fail with error_msg, and onFinish dispatches
 * request_end. The three private check helpers each dispatch their own common_fail message and
 * return false, so callers chain them with || and stop at the first failure. The saved login_name
 * preference links the methods: login and updateMobile write it, and updatePassword reads it as
 * the account to change.
 */
package com.torrivio.fzuser.actions.creator;

import android.text.TextUtils;

import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;
import appframe.utils.CommonUtils;
import appframe.utils.SharedPreferencesUtils;

import com.torrivio.fzuser.app.MyApplication;
import com.torrivio.fzuser.base.BaseRxAction;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.LoginInfoBean;

import java.util.regex.Pattern;

/**
 * 登录、注册、验证码、找回/修改密码、更换手机号
 * 本地检查不通过时只发 common_fail，不发请求
 */
public class LoginActionsCreator extends BaseRxAction {

    //密码只能是 6-16 位字母或数字
    private static final Pattern PASSWORD_PATTERN = Pattern.compile("[a-zA-Z0-9]{6,16}");

    public LoginActionsCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }

    //手机号+密码登录；token 由 BaseRxAction 从响应中保存
    public void login(final String phone, String password) {
        // The password is only checked for emptiness here; unlike regist and updatePwd it is not
        // matched against the 6-16 letter-or-digit rule. An empty phone gets this combined message
        // instead of the phone-format one.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password)) {
            mDispatcher.dispatch("common_fail", "error_msg", "手机号/密码不能为空");
            return;
        }
        // This is reached only with a non-empty phone, so isMobileNum never sees null or an empty
        // string here.
        if (!CommonUtils.isMobileNum(phone)) {
            mDispatcher.dispatch("common_fail", "error_msg", "请输入正确的手机号");
            return;
        }
        // request_start goes out only after both checks pass, so rejected input produces a lone
        // common_fail with no request_start/request_end pair.
        mDispatcher.dispatch("request_start");
        // info_type 不随登录请求发送
        addSubscription(ApiWrapper.getInstance().login(phone, password, ""), new MyCallBack<LoginInfoBean>() {
            @Override
            public void onSuccess(LoginInfoBean loginInfoBean) {
                // phone is final so this anonymous callback can read it. It is saved as
                // login_name, the account updatePassword later sends, and islogin is set true
                // before login_success is dispatched, so listeners of that event already see the
                // stored state.
                SharedPreferencesUtils sp = SharedPreferencesUtils.getInstance(MyApplication.getInstance());
                sp.putString("login_name", phone);
                sp.putBoolean("islogin", true);
                mDispatcher.dispatch("login_success", "success_data", loginInfoBean);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                mDispatcher.dispatch("common_fail", "error_msg", errorMsg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }

    //注册
    public void regist(String phone, String password, String validCode) {
        // The || checks short-circuit in this order, so at most one common_fail is sent. For
        // example, a bad phone with an empty code reports only the phone message, and the password
        // and code are never checked.
        if (!checkMobile(phone) || !checkPassword(password) || !checkCode(validCode)) {
            return;
        }
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().register(phone, password, validCode), new MyCallBack<Object>() {
            @Override
            public void onSuccess(Object response) {
                // A successful registration is reported as set_password, not a register-specific
                // event, with the raw response as payload.
                mDispatcher.dispatch("set_password", "success_data", response);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                mDispatcher.dispatch("common_fail", "error_msg", errorMsg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }

    //发送短信验证码：info_type 1 注册，2 找回密码，3 更换手机号
    public void sendValidCode(String phone, String infoType, String imgId, String imgCode) {
        // Only the phone and the image code are checked; infoType and imgId are sent exactly as
        // given.
        if (!checkMobile(phone)) {
            return;
        }
        // The image code only has to be non-empty; its content is not checked locally.
        if (TextUtils.isEmpty(imgCode)) {
            mDispatcher.dispatch("common_fail", "error_msg", "请输入图形验证码");
            return;
        }
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().sendValidCode(phone, infoType, imgId, imgCode), new MyCallBack<LoginInfoBean>() {
            @Override
            public void onSuccess(LoginInfoBean loginInfoBean) {
                mDispatcher.dispatch("login_sendvalidcode", "success_data", loginInfoBean);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                mDispatcher.dispatch("common_fail", "error_msg", errorMsg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }

    //图形验证码
    public void sendImgVerifyCode() {
        // There is no input to check, so this request always starts.
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().getImgValidCode(), new MyCallBack<LoginInfoBean>() {
            @Override
            public void onSuccess(LoginInfoBean loginInfoBean) {
                // A successful reply without image content is turned into common_fail, so
                // action_img_code_succeed only ever carries a bean with non-empty imgContent.
                if (loginInfoBean == null || TextUtils.isEmpty(loginInfoBean.imgContent)) {
                    mDispatcher.dispatch("common_fail", "error_msg", "获取图形验证码失败");
                } else {
                    mDispatcher.dispatch("action_img_code_succeed", "success_data", loginInfoBean);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                mDispatcher.dispatch("common_fail", "error_msg", errorMsg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }

    //忘记密码：用短信验证码设置新密码
    public void updatePwd(String phone, String password, String validCode) {
        // These are the same three checks in the same order as regist, each reporting its own
        // message.
        if (!checkMobile(phone) || !checkPassword(password) || !checkCode(validCode)) {
            return;
        }
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().updatePwd(phone, password, validCode), new MyCallBack<Object>() {
            @Override
            public void onSuccess(Object response) {
                // Success is reported as forget_password with the raw response object.
                mDispatcher.dispatch("forget_password", "success_data", response);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                mDispatcher.dispatch("common_fail", "error_msg", errorMsg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }

    //修改登录密码（已登录，账号为保存的 login_name）
    public void updatePassword(String oldPassword, String newPassword) {
        // The old password is only tested for emptiness, so an old password outside the 6-16 rule
        // can still be sent; the new one must pass checkPassword.
        if (TextUtils.isEmpty(oldPassword)) {
            mDispatcher.dispatch("common_fail", "error_msg", "请输入原密码");
            return;
        }
        if (!checkPassword(newPassword)) {
            return;
        }
        // The account comes from the login_name preference, not from the caller. If it was never
        // stored, the request goes out with an empty user name.
        String userName = SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getString("login_name", "");
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().updateSettingPassword(userName, oldPassword, newPassword), new MyCallBack<Object>() {
            @Override
            public void onSuccess(Object response) {
                mDispatcher.dispatch("modify_password", "success_data", response);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                mDispatcher.dispatch("common_fail", "error_msg", errorMsg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }

    //更换登录手机号；成功后保存新的 login_name
    public void updateMobile(final String newMobile, String validCode) {
        // The new number is checked before the code, so a bad number with an empty code reports
        // only the phone message.
        if (!checkMobile(newMobile) || !checkCode(validCode)) {
            return;
        }
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().updateMobile(newMobile, validCode), new MyCallBack<Object>() {
            @Override
            public void onSuccess(Object response) {
                // login_name is replaced only on success and before modify_phone is dispatched, so
                // later updatePassword calls use the new number. On failure the old value stays.
                SharedPreferencesUtils.getInstance(MyApplication.getInstance()).putString("login_name", newMobile);
                mDispatcher.dispatch("modify_phone", "success_data", response);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                mDispatcher.dispatch("common_fail", "error_msg", errorMsg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }

    private boolean checkMobile(String phone) {
        // Null and empty fail before isMobileNum is called, and both share the phone-format
        // message.
        if (TextUtils.isEmpty(phone) || !CommonUtils.isMobileNum(phone)) {
            mDispatcher.dispatch("common_fail", "error_msg", "请输入正确的手机号");
            return false;
        }
        return true;
    }

    private boolean checkPassword(String password) {
        // The null test comes first because Pattern.matcher(null) throws. matches() needs the
        // whole string to fit: "abc123" passes, while "abc12" (5 chars), "abc_123" (underscore)
        // and any string over 16 characters fail.
        if (password == null || !PASSWORD_PATTERN.matcher(password).matches()) {
            mDispatcher.dispatch("common_fail", "error_msg", "密码需要6-16位数字或字母组合的密码");
            return false;
        }
        return true;
    }

    private boolean checkCode(String validCode) {
        // Only emptiness is checked; the code's length and characters are not.
        if (TextUtils.isEmpty(validCode)) {
            mDispatcher.dispatch("common_fail", "error_msg", "请输入验证码");
            return false;
        }
        return true;
    }
}
