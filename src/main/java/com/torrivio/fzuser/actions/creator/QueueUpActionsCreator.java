/*
 * Fetches patient and queue data and manages queue reminder records. Each method issues one API
 * call and turns its result into a dispatcher event. Most methods bracket the call with
 * "request_start" and "request_end", but getDefaultPatient sends neither. Failures go out as
 * "common_fail", except in queryRegisterByCustomer, which sends "unique_fail". The three reminder
 * methods that send warn_nums or delete share one shape and differ only in endpoint, response type
 * and event name.
 */
package com.torrivio.fzuser.actions.creator;

import android.text.TextUtils;

import appframe.network.response.CommonListResponse;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import com.torrivio.fzuser.base.BaseRxAction;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.PatientInfoBean;
import com.torrivio.fzuser.model.QueueAddBean;
import com.torrivio.fzuser.model.QueueUpBean;
import com.torrivio.fzuser.model.RegisterByCustomerBean;

import java.util.List;

/**
 * desc   : 排队相关的creator
 */
public class QueueUpActionsCreator extends BaseRxAction {
    public QueueUpActionsCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }

    //获取绑定的默认的就诊人信息
    public void getDefaultPatient(final String selectedPatientId) {
        // No request_start is sent here and onFinish is empty, so listeners see only the result
        // event.
        addSubscription(ApiWrapper.getInstance().queryPatientList(), new MyCallBack<CommonListResponse<PatientInfoBean>>() {
            @Override
            public void onSuccess(CommonListResponse<PatientInfoBean> response) {
                List<PatientInfoBean> list = response.list;
                // With a selectedPatientId, only an exact patient_id match counts; without one,
                // the first bean flagged is_default is used. A non-matching id does not fall back
                // to the default patient. For example, id "12" with no patient "12" in the list
                // ends in common_no_patient even if a default exists.
                if (list != null && list.size() != 0) {
                    if (!TextUtils.isEmpty(selectedPatientId)) {
                        for (PatientInfoBean bean : list) {
                            if (selectedPatientId.equals(bean.patient_id)) {
                                mDispatcher.dispatch("get_default_patient", "success_data", bean);
                                // Returning skips the common_no_patient dispatch below; if several
                                // beans match, only the first one is sent.
                                return;
                            }
                        }
                    } else {
                        for (PatientInfoBean bean : list) {
                            if (bean.is_default) {
                                mDispatcher.dispatch("get_default_patient", "success_data", bean);
                                return;
                            }
                        }
                    }

                }

                // Reached when the list is null or empty, or when no bean matched.
                mDispatcher.dispatch("common_no_patient");

            }

            @Override
            public void onFailure(int errorCode, String message) {
                mDispatcher.dispatch("common_fail", "error_msg", message);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    //查询排队信息
    public void queryRegisterByCustomer(String patientId) {
        mDispatcher.dispatch("request_start");
        // Failure here sends unique_fail, not common_fail. On success response.list is forwarded
        // with no null or empty check.
        addSubscription(ApiWrapper.getInstance().queryRegisterByCustomer(patientId), new MyCallBack<CommonListResponse<RegisterByCustomerBean>>() {

            @Override
            public void onSuccess(CommonListResponse<RegisterByCustomerBean> response) {
                mDispatcher.dispatch("query_queue_information", "success_data", response.list);
            }

            @Override
            public void onFailure(int errorCode, String message) {
                System.out.println("LoginActionsCreator: login onFailure");
                mDispatcher.dispatch("unique_fail", "error_msg", message);
            }

            @Override
            public void onFinish() {
                System.out.println("LoginActionsCreator: login onFinish");
                mDispatcher.dispatch("request_end");
            }
        });
    }
   //查询提醒记录
    public void getQueueRemindRecord() {
        mDispatcher.dispatch("request_start");
        // Success forwards the raw list as received, with no null or empty check.
        addSubscription(ApiWrapper.getInstance().getQueueRemindRecord(), new MyCallBack<CommonListResponse<QueueUpBean>>() {

            @Override
            public void onSuccess(CommonListResponse<QueueUpBean> response) {
                System.out.println("onSuccess:");
                mDispatcher.dispatch("get_queue_remindrecord", "success_data", response.list);
            }

            @Override
            public void onFailure(int errorCode, String message) {
                System.out.println("LoginActionsCreator: login onFailure");
                mDispatcher.dispatch("common_fail", "error_msg", message);
            }

            @Override
            public void onFinish() {
                System.out.println("LoginActionsCreator: login onFinish");
                mDispatcher.dispatch("request_end");
            }
        });
    }
  //提醒记录添加
    public void addQueueRemindRecord(String warn_nums) {
        mDispatcher.dispatch("request_start");
        // warn_nums is passed to the API without any local check.
        addSubscription(ApiWrapper.getInstance().addQueueRemindRecord(warn_nums), new MyCallBack<CommonListResponse<QueueAddBean>>() {

            @Override
            public void onSuccess(CommonListResponse<QueueAddBean> response) {
                System.out.println("onSuccess:");
                mDispatcher.dispatch("add_queue_remindrecord", "success_data", response.list);
            }

            @Override
            public void onFailure(int errorCode, String message) {
                System.out.println("LoginActionsCreator: login onFailure");
                mDispatcher.dispatch("common_fail", "error_msg", message);
            }

            @Override
            public void onFinish() {
                System.out.println("LoginActionsCreator: login onFinish");
                mDispatcher.dispatch("request_end");
            }
        });
    }
 //提醒记录修改
    public void updateQueueRemindRecord(String warn_nums) {
        mDispatcher.dispatch("request_start");
        // Same flow as addQueueRemindRecord except for the endpoint and event name; the response
        // is again a list of QueueAddBean.
        addSubscription(ApiWrapper.getInstance().updateQueueRemindRecord(warn_nums), new MyCallBack<CommonListResponse<QueueAddBean>>() {

            @Override
            public void onSuccess(CommonListResponse<QueueAddBean> response) {
                System.out.println("onSuccess:");
                mDispatcher.dispatch("update_queue_remindrecord", "success_data", response.list);
            }

            @Override
            public void onFailure(int errorCode, String message) {
                System.out.println("LoginActionsCreator: login onFailure");
                mDispatcher.dispatch("common_fail", "error_msg", message);
            }

            @Override
            public void onFinish() {
                System.out.println("LoginActionsCreator: login onFinish");
                mDispatcher.dispatch("request_end");
            }
        });
    }
   //提醒记录删除
    public void deleteQueueRemindRecord() {
        mDispatcher.dispatch("request_start");
        // Typed as Object because the body is never read.
        addSubscription(ApiWrapper.getInstance().deleteQueueRemindRecord(), new MyCallBack<Object>() {

            @Override
            public void onSuccess(Object response) {
                System.out.println("onSuccess:");
                // The success event carries only the "success_data" key with no payload after it.
                mDispatcher.dispatch("delete_queue_remindrecord", "success_data");
            }

            @Override
            public void onFailure(int errorCode, String message) {
                System.out.println("LoginActionsCreator: login onFailure");
                mDispatcher.dispatch("common_fail", "error_msg", message);
            }

            @Override
            public void onFinish() {
                System.out.println("LoginActionsCreator: login onFinish");
                mDispatcher.dispatch("request_end");
            }
        });
    }
}
