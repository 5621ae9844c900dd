/*
 * Wraps the pregnancy check-reminder requests: query, add and update the reminder, plus the full
 * check schedule. Each dispatches request_start, then a success event or common_fail with the
 * error text, and request_end from onFinish. Arguments go to ApiWrapper unchanged, with no local
 * checks, so every call starts a request. Results are forwarded as received, except queryCheckall,
 * which unwraps the list from its response.
 */
package com.torrivio.fzuser.actions.creator;

import appframe.network.response.CommonListResponse;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import com.torrivio.fzuser.base.BaseRxAction;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.MotherBean;
import com.torrivio.fzuser.model.MotherDetailBean;

/**
 * 孕妈：预产期与产检提醒
 */
public class MotherCreator extends BaseRxAction {

    public MotherCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }

    //查询已设置的产检提醒（未设置时为 null）
    public void queryCheckremind() {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().queryCheckremind(), new MyCallBack<MotherDetailBean>() {
            @Override
            public void onSuccess(MotherDetailBean motherDetailBean) {
                // A null bean is dispatched as is rather than turned into common_fail, so
                // action_query_checkremind covers both the set and the unset case.
                mDispatcher.dispatch("action_query_checkremind", "success_data", motherDetailBean);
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

    //设置末次月经日期或预产期（另一个为 ""）
    public void addCheckremind(String menstrual, String expectedDate) {
        mDispatcher.dispatch("request_start");
        // Neither date is checked here; both strings, including the empty one and any format, are
        // sent as given.
        addSubscription(ApiWrapper.getInstance().addCheckremind(menstrual, expectedDate), new MyCallBack<Object>() {
            @Override
            public void onSuccess(Object response) {
                // The raw response is forwarded, and nothing from it is stored locally.
                mDispatcher.dispatch("action_add_checkremind", "success_data", response);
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

    //修改产检日期及是否提醒
    public void updateCheckremind(String forCheckDate, boolean ifRemind) {
        mDispatcher.dispatch("request_start");
        // forCheckDate is sent unchecked and ifRemind passes as a boolean, so turning the reminder
        // off still sends the date.
        addSubscription(ApiWrapper.getInstance().updateCheckremind(forCheckDate, ifRemind), new MyCallBack<Object>() {
            @Override
            public void onSuccess(Object response) {
                mDispatcher.dispatch("action_update_checkremind", "success_data", response);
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

    //孕期各阶段的产检安排
    public void queryCheckall() {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().queryCheckall(), new MyCallBack<CommonListResponse<MotherBean>>() {
            @Override
            public void onSuccess(CommonListResponse<MotherBean> response) {
                // A null response or a null list yields a null payload, not an empty list.
                mDispatcher.dispatch("action_query_checkall", "success_data", response == null ? null : response.list);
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
