/*
 * Loads the patient list returned by queryPatientList and the configuration returned by
 * qryMessageConfig, and reports both through the Dispatcher. Each method dispatches
 * "request_start" and subscribes an ApiWrapper call through addSubscription. Its callback then
 * sends a method-specific success action with the data under "success_data", or the shared
 * "common_fail" with "error_msg", and "request_end".
 */
package com.torrivio.fzuser.actions.creator;

import appframe.network.response.CommonListResponse;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import com.torrivio.fzuser.base.BaseRxAction;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.ConfigBean;
import com.torrivio.fzuser.model.PatientInfoBean;

import java.util.List;

/**
 * 功能描述：首页功能相关
 */
public class HomeActionsCreator extends BaseRxAction {

    public HomeActionsCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }

    public void getCommonPatientList() {
        // No arguments are sent; the list depends only on what queryPatientList returns.
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().queryPatientList(), new MyCallBack<CommonListResponse<PatientInfoBean>>() {
            @Override
            public void onSuccess(CommonListResponse<PatientInfoBean> response) {
                // Only the list is taken from the response; the wrapper itself is not dispatched.
                List<PatientInfoBean> patientInfoList = response.list;
                mDispatcher.dispatch("get_patient_list"
                        , "success_data"
                        , patientInfoList
                );
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // Failures use the same "common_fail" action as every other creator here, so one
                // listener can report errors for all requests.
                mDispatcher.dispatch("common_fail"
                        , "error_msg"
                        , errorMsg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }
    //应用 消息推送
    public void qryMessageConfig() {
        mDispatcher.dispatch("request_start");
        // Dispatches the same "action_get_configbean" action as
        // HospitalActionsCreator.qryMessageConfig, so a listener for it receives results from
        // either creator.
        addSubscription(ApiWrapper.getInstance().qryMessageConfig(), new MyCallBack<ConfigBean>() {
            @Override
            public void onSuccess(ConfigBean configBean) {
                mDispatcher.dispatch("action_get_configbean"
                        , "success_data"
                        , configBean);
            }
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                mDispatcher.dispatch("common_fail"
                        , "error_msg"
                        , errorMsg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });

    }

}
