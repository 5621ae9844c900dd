/*
 * Fetches the hospital information for the main screen and reports it as get_hospital_info,
 * bracketed by request_start and request_end, with common_fail carrying the error text if the
 * request fails.
 */
package com.torrivio.fzuser.actions.creator;

import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import com.torrivio.fzuser.base.BaseRxAction;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.WebsiteHospitalInfoBean;

/**
 * 主界面：启动时取医院信息
 */
public class MainActionsCreator extends BaseRxAction {

    public MainActionsCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }

    //获取医院信息
    public void getHospitalInfo() {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().queryWebsiteHospitalInfo(), new MyCallBack<WebsiteHospitalInfoBean>() {
            @Override
            public void onSuccess(WebsiteHospitalInfoBean websiteHospitalInfoBean) {
                // The bean is forwarded exactly as received, with no null check, so
                // get_hospital_info can carry a null payload.
                mDispatcher.dispatch("get_hospital_info", "success_data", websiteHospitalInfoBean);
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
