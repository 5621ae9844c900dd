/*
 * Keeps appointment-related state, which onAction fills from dispatched actions and the getters
 * expose. The action's type string selects a case. Data cases either keep the payload in a field
 * and then call emitStoreChange with the same type string, or pass the payload through as the
 * event argument without keeping it. The request start, request end, failure and no-patient cases
 * only relay an event, and the failure case carries the "error_msg" entry. Each getter returns
 * what the latest matching action stored, or null if none has arrived.
 */
package com.torrivio.fzuser.stores;

import com.torrivio.fzuser.actions.Action;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.OrderInfoBean;
import com.torrivio.fzuser.model.PatientInfoBean;
import com.torrivio.fzuser.model.SubscriptionRegisterInfoBean;

import java.util.List;

public class AppointmentStore extends Store {

    public AppointmentStore(Dispatcher dispatcher) {
        super(dispatcher);
    }

   //记录默认就诊人信息
   PatientInfoBean defaultPatient;
    //记录当前选中的默认就诊人信息
    PatientInfoBean mSelectedPatient;
    //记录预约历史
    List<SubscriptionRegisterInfoBean> mAppointHistories;
    //缴费列表
    List<OrderInfoBean> mOrderInfoList;
    //用户是否绑定了就诊人
    boolean hasBondPatient = false;


    @Subscribe
    @Override
    public void onAction(Action action) {
        // There is no default branch, so an unknown type is ignored without emitting anything. A
        // null type would throw a NullPointerException, because Java's switch on a String rejects
        // null.
        switch (action.getType()) {
            case "request_start":
                emitStoreChange("request_start");
                break;
            case "request_end":
                emitStoreChange("request_end");
                break;
            case "common_fail":
                emitStoreChange("common_fail",action.getData().get("error_msg"));
                break;
            case "common_no_patient":
                emitStoreChange("common_no_patient");
                break;

            case "get_default_patient":
                // Whatever sits under "success_data" replaces the previous default patient, null
                // included. After an action without that entry, getDefaultPatient returns null.
                defaultPatient = (PatientInfoBean) action.getData().get("success_data");
                emitStoreChange("get_default_patient");
                break;
            case "set_patient": //用户选择了一个使用
                // Unlike the other data cases, the selected patient is read from the
                // "patientDetailsInfo" key rather than "success_data".
                mSelectedPatient = (PatientInfoBean) action.getData().get("patientDetailsInfo");
                emitStoreChange("set_patient");
                break;
            case "appointment_history_list":
                // This is an unchecked generic cast, so a list holding other element types gets
                // through here and fails only when an element is read as
                // SubscriptionRegisterInfoBean.
                mAppointHistories = (List<SubscriptionRegisterInfoBean>) action.getData().get("success_data");
                emitStoreChange("appointment_history_list");
                break;
            case "action_mysubscriptions":
                // These payloads go straight to listeners with the event and are not kept, so no
                // getter can return them later.
                emitStoreChange("action_mysubscriptions",action.getData().get("success_data"));
                break;
            case "action_exam_cancelsubscription":
                emitStoreChange("action_exam_cancelsubscription",action.getData().get("success_data"));
                break;
                case "get_payed":
                mOrderInfoList = (List<OrderInfoBean>) action.getData().get("success_data");
                emitStoreChange("get_payed");
                break;
            case "get_patient_list":{
                    List<PatientInfoBean> patientInfoBeanList = (List<PatientInfoBean>)action.getData().get("success_data");
                    // The flag only ever moves from false to true. A null or empty list leaves the
                    // earlier value, so one non-empty list (for example, size 1) keeps it true for
                    // the life of this store.
                    if ( patientInfoBeanList != null && patientInfoBeanList.size() > 0 ) {
                        hasBondPatient = true;
                    }
                    emitStoreChange("get_patient_list");
                    break;
            }
            case "query_sub_detail":
                emitStoreChange("query_sub_detail",action.getData().get("success_data"));
                break;
        }
    }

    public List<OrderInfoBean> getOrderInfoList() {
        return mOrderInfoList;
    }

    //获取默认就诊人信息
    public PatientInfoBean getDefaultPatient() {
        return defaultPatient;
    }
    //获取当前选中的默认就诊人信息
    public PatientInfoBean getSelectedPatient() {
        return mSelectedPatient;
    }
    public List<SubscriptionRegisterInfoBean> getAppointmentHistoryList() {
        return mAppointHistories;
    }
}
