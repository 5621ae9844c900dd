/*
 * Runs the personal-centre requests (user info, patient list, logout and suggestion submit). Each
 * one dispatches request_start, calls ApiWrapper, answers with a success event or common_fail
 * carrying the error text, and dispatches request_end from onFinish. None of the methods checks
 * input locally, so every call starts a request. Only logout changes stored state: it clears the
 * application token and the islogin preference, and only when the server reports success.
 */
package com.torrivio.fzuser.actions.creator;

import appframe.network.response.CommonListResponse;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;
import appframe.utils.SharedPreferencesUtils;

import com.torrivio.fzuser.app.MyApplication;
import com.torrivio.fzuser.base.BaseRxAction;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.PatientInfoBean;
import com.torrivio.fzuser.model.UserInfoBean;

/**
 * 个人中心：用户信息、是否有就诊人、退出登录、意见建议
 */
public class MineActionsCreator extends BaseRxAction {

    public MineActionsCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }

    //获取用户信息
    public void getUserInfo() {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().queryUserInfo(), new MyCallBack<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                mDispatcher.dispatch("get_user_info", "success_data", userInfoBean);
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

    //常用就诊人列表（MineStore 换算成是否绑定了就诊人）
    public void getCommonPatientList() {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().queryPatientList(), new MyCallBack<CommonListResponse<PatientInfoBean>>() {
            @Override
            public void onSuccess(CommonListResponse<PatientInfoBean> response) {
                // The list is unwrapped from CommonListResponse. A null response gives a null
                // payload, and a response whose list is null also gives null, so get_patient_list
                // can carry null as well as an empty list.
                mDispatcher.dispatch("get_patient_list", "success_data", response == null ? null : response.list);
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

    //退出登录：成功后清除 token 和登录状态
    public void logout() {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().logout(), new MyCallBack<Object>() {
            @Override
            public void onSuccess(Object response) {
                // The token and islogin are cleared before action_logout is dispatched, so
                // listeners already see the logged-out state. If the request fails, neither is
                // touched and the user stays logged in locally.
                MyApplication.getInstance().setToken("");
                SharedPreferencesUtils.getInstance(MyApplication.getInstance()).putBoolean("islogin", false);
                mDispatcher.dispatch("action_logout", "success_data", response);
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

    //提交意见建议；服务器返回的提示文字交给界面（没有文字时用默认提示）
    public void addSuggest(String contents) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().addSuggest(contents), new MyCallBack<Object>() {
            @Override
            public void onSuccess(Object response) {
                // A null response is not a String, so it also falls back to the default text. A
                // String reply is passed through as is, while null or any parsed object gives
                // "提交成功".
                mDispatcher.dispatch("action_addsuggest", "success_data", response instanceof String ? response : "提交成功");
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
}
