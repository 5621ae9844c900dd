/*
 * Holds the state of picking a time slot and submitting a registration or appointment, updated
 * from dispatched actions. Each success case stores success_data in a field and emits an event
 * named after the action type, after which the screen reads the field through its getter.
 * unique_fail and query_sub_detail instead pass their payload inside the event. set_patient is the
 * one case that changes state without emitting anything. The default patient and the user-selected
 * patient are kept apart, so clearing one leaves the other.
 */
package com.torrivio.fzuser.stores;

import com.torrivio.fzuser.actions.Action;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.DepartNewScheduleInfoBean;
import com.torrivio.fzuser.model.PatientInfoBean;
import com.torrivio.fzuser.model.SubscriptionRegisterInfoBean;
import com.torrivio.fzuser.model.VisitTimeBean;

import java.util.List;

/**
 * 选择号源（专家/普通门诊某一天）并提交挂号或预约的 store。
 * unique_fail 带挂号冲突的 ErrorBean，query_sub_detail 带冲突记录，其余用 getter 取。
 */
public class AppointmentScheduleStore extends Store {

    //当天的排班号源
    DepartNewScheduleInfoBean mDoctorSchedule;
    //默认就诊人
    PatientInfoBean mDefaultPatient;
    //用户选中的就诊人
    PatientInfoBean mSelectedPatient;
    //分时就诊时间点
    List<VisitTimeBean> mVisitTimeList;
    //选中的就诊时间点
    VisitTimeBean mSelectedVisitTime;
    //挂号/预约成功后的记录
    SubscriptionRegisterInfoBean mSubscriptionInfo;

    public AppointmentScheduleStore(Dispatcher dispatcher) {
        super(dispatcher);
    }

    @Subscribe
    @Override
    public void onAction(Action action) {
        // Unlisted action types produce no event.
        switch (action.getType()) {
            case "request_start":
                emitStoreChange("request_start");
                break;
            case "request_end":
                emitStoreChange("request_end");
                break;
            case "common_fail":
                emitStoreChange("common_fail", action.getData().get("error_msg"));
                break;
            case "unique_fail":
                // Unlike AppointmentRegisterStore, this failure leaves every stored field as it
                // was.
                emitStoreChange("unique_fail", action.getData().get("error_msg"));
                break;
            case "common_no_patient":
                // Only the default patient is cleared; a patient picked through set_patient stays.
                mDefaultPatient = null;
                emitStoreChange("common_no_patient");
                break;
            case "get_default_patient":
                mDefaultPatient = (PatientInfoBean) action.getData().get("success_data");
                emitStoreChange("get_default_patient");
                break;
            case "set_patient": //用户选择了一个就诊人，null 为清空
                // 与 AppointmentStore 相同只记录不通知：界面在 savePatientInfo 之后直接读取
                mSelectedPatient = (PatientInfoBean) action.getData().get("patientDetailsInfo");
                break;
            case "get_schedule_by_day_with_doctor":
                mDoctorSchedule = (DepartNewScheduleInfoBean) action.getData().get("success_data");
                emitStoreChange("get_schedule_by_day_with_doctor");
                break;
            case "get_visit":
                mVisitTimeList = (List<VisitTimeBean>) action.getData().get("success_data");
                emitStoreChange("get_visit");
                break;
            case "select_visit_time":
                // The chosen slot is replaced each time select_visit_time is dispatched.
                mSelectedVisitTime = (VisitTimeBean) action.getData().get("success_data");
                emitStoreChange("select_visit_time");
                break;
            case "action_add_regist_success":
                // Registration and appointment success both write this field, so
                // getSubscriptionInfo returns whichever of the two arrived last.
                mSubscriptionInfo = (SubscriptionRegisterInfoBean) action.getData().get("success_data");
                emitStoreChange("action_add_regist_success");
                break;
            case "add_subscription_sc":
                mSubscriptionInfo = (SubscriptionRegisterInfoBean) action.getData().get("success_data");
                emitStoreChange("add_subscription_sc");
                break;
            case "query_sub_detail":
                // The conflicting record exists only in the event data and is not kept.
                emitStoreChange("query_sub_detail", action.getData().get("success_data"));
                break;
        }
    }

    public DepartNewScheduleInfoBean getDoctorSchedule() {
        return mDoctorSchedule;
    }

    public PatientInfoBean getDefaultPatient() {
        return mDefaultPatient;
    }

    /**
     * Null until a set_patient action arrives, or after one that carried null.
     */
    public PatientInfoBean getSelectedPatient() {
        return mSelectedPatient;
    }

    public List<VisitTimeBean> getVisitTimeList() {
        return mVisitTimeList;
    }

    public VisitTimeBean getSelectedVisitTime() {
        return mSelectedVisitTime;
    }

    public SubscriptionRegisterInfoBean getSubscriptionInfo() {
        return mSubscriptionInfo;
    }
}
