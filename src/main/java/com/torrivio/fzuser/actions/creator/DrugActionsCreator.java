/*
 * Requests paged, keyword-filtered lists of drug entries and of medical-technology entries through
 * ApiWrapper and reports each outcome as Dispatcher events. Both methods follow one sequence:
 * "request_start" goes out before the call, and the subscription is registered through the
 * inherited addSubscription. The callback then dispatches either a result action carrying
 * response.list under "success_data" or "common_fail" carrying the message under "error_msg", and
 * "request_end" from onFinish.
 */
package com.torrivio.fzuser.actions.creator;

import appframe.network.response.CommonListResponse;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import com.torrivio.fzuser.base.BaseRxAction;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.DrugBean;

/**
 * 功能描述：药卫相关接口
 */
public class DrugActionsCreator extends BaseRxAction {

    /**
     * Passes the dispatcher to BaseRxAction; every event in this class goes out through the
     * inherited mDispatcher field.
     */
    public DrugActionsCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }

    /* @param page 搜索页码
    * @param name 搜索关键字
      */
    public void drugInfoList(int page, String name){
        // Sent before the call is subscribed, so a listener can show a loading state until the
        // matching "request_end".
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().drugInfoList(page,name), new MyCallBack<CommonListResponse<DrugBean>>() {
            @Override
            public void onSuccess(CommonListResponse<DrugBean> response) {
                System.out.println("onSuccess:");
                // Only the list inside the response is forwarded, not the wrapper; both methods
                // here deliver DrugBean items.
                mDispatcher.dispatch("action_drugInfoList"
                        , "success_data"
                        , response.list);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                System.out.println("LoginActionsCreator: login onFailure");
                // errorCode is dropped, so listeners get only the message text and cannot tell
                // failure kinds apart by code.
                mDispatcher.dispatch("common_fail"
                        , "error_msg"
                        , errorMsg);
            }

            @Override
            public void onFinish() {
                System.out.println("LoginActionsCreator: login onFinish");
                mDispatcher.dispatch("request_end");
            }
        });

    }
    /* @param page 搜索页码
    * @param name 搜索关键字
      */
    public void medicalTechInfoList(int page, String name){
        mDispatcher.dispatch("request_start");
        // Same flow as drugInfoList; only the ApiWrapper call and the success action differ.
        // Failures share "common_fail", so a listener cannot tell the two requests apart by the
        // failure action.
        addSubscription(ApiWrapper.getInstance().medicalTechInfoList(page,name), new MyCallBack<CommonListResponse<DrugBean>>() {
            @Override
            public void onSuccess(CommonListResponse<DrugBean> response) {
                System.out.println("onSuccess:");
                mDispatcher.dispatch("action_medicalTechInfoList"
                        , "success_data"
                        , response.list);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                System.out.println("LoginActionsCreator: login onFailure");
                mDispatcher.dispatch("common_fail"
                        , "error_msg"
                        , errorMsg);
            }

            @Override
            public void onFinish() {
                System.out.println("LoginActionsCreator: login onFinish");
                mDispatcher.dispatch("request_end");
            }
        });

    }

}
