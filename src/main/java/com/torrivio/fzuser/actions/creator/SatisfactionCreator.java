/*
 * Requests the survey question list for a given question type and reports progress through the
 * screen's Dispatcher: request_start first, then either action_survey_myqa carrying the list or
 * common_fail carrying the message, then request_end.
 */
package com.torrivio.fzuser.actions.creator;

import appframe.network.response.CommonListResponse;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import com.torrivio.fzuser.base.BaseRxAction;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.SatisfactionBean;

/**
 * 满意度调查问卷列表
 */
public class SatisfactionCreator extends BaseRxAction {

    public SatisfactionCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }

    //问卷列表，question_type 由界面给出
    public void surveyMyQa(String questionType) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().surveyMyQa(questionType), new MyCallBack<CommonListResponse<SatisfactionBean>>() {
            @Override
            public void onSuccess(CommonListResponse<SatisfactionBean> response) {
                // A null response is still reported as success, with null in success_data, so
                // handlers must accept a null list.
                mDispatcher.dispatch("action_survey_myqa", "success_data", response == null ? null : response.list);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                mDispatcher.dispatch("common_fail", "error_msg", errorMsg);
            }

            @Override
            public void onFinish() {
                // addSubscription calls onFinish after both the success and the failure path, so
                // each request_start is matched by request_end.
                mDispatcher.dispatch("request_end");
            }
        });
    }
}
