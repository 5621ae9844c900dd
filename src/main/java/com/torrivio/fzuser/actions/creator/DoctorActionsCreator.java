/*
 * Loads the department schedule tables in one request and dispatches the returned list under
 * "get_doctor_table", wrapped in "request_start"/"request_end". Failures are reported as
 * "common_fail" with the message.
 */
package com.torrivio.fzuser.actions.creator;

import appframe.network.response.CommonListResponse;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import com.torrivio.fzuser.base.BaseRxAction;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.TablesByDeptBean;

import java.util.List;

/**
 * 医生排班信息
 */

public class DoctorActionsCreator extends BaseRxAction {

    public DoctorActionsCreator(Dispatcher dispatcher){
        super(dispatcher);
    }

    public void getDoctorForm() {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().queryScheduleTablesByDept(), new MyCallBack<CommonListResponse<TablesByDeptBean>>() {
            @Override
            public void onSuccess(CommonListResponse<TablesByDeptBean> tablesByDeptBeanCommonListResponse) {
                // Writes to standard output on every successful load.
                System.out.println("getDoctorForm onSuccess:");
                List<TablesByDeptBean> tablesByDeptBeanList = tablesByDeptBeanCommonListResponse.list;
                // The list is forwarded as returned, so listeners must handle null or empty.
                mDispatcher.dispatch("get_doctor_table","success_data", tablesByDeptBeanList);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                mDispatcher.dispatch("common_fail","error_msg", msg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }




}
