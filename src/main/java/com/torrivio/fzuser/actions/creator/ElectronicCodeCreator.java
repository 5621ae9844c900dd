/*
 * Fetches a patient's electronic code by patient id and card number and turns the reply into
 * Dispatcher events. It dispatches "request_start", then either "action_ecode" with the
 * PatientEcodeBean under "success_data" or "common_fail" with the message under "error_msg", and
 * "request_end" from onFinish.
 */
package com.torrivio.fzuser.actions.creator;

import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import com.torrivio.fzuser.base.BaseRxAction;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.PatientEcodeBean;

/**
 * 功能描述：获取患者电子码
 */
public class ElectronicCodeCreator extends BaseRxAction {

    public ElectronicCodeCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }

    public void qryPatientECode(String patientId,String cardNo) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().qryPatientECode(patientId,cardNo), new MyCallBack<PatientEcodeBean>() {
            @Override
            public void onSuccess(PatientEcodeBean patientEcodeBean) {
                // Unlike the list requests, the whole bean is passed on rather than an inner list.
                mDispatcher.dispatch("action_ecode"
                        , "success_data"
                        , patientEcodeBean);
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
