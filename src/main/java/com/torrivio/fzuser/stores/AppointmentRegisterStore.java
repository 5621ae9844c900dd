/*
 * Caches the results of appointment-registration, schedule and inpatient-prepayment actions and
 * republishes them as store change events. onAction switches on the action type. Some cases copy
 * the action's success_data into a field and emit a bare event, and screens then read the value
 * back through a getter. Other cases forward success_data or error_msg as the event data and keep
 * nothing. request_start and request_end pass straight through for loading indicators.
 * Unrecognised types fall through the switch with no event, and every getter returns null until
 * its matching action has arrived.
 */
package com.torrivio.fzuser.stores;

import com.torrivio.fzuser.actions.Action;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.DepartmentCategory;
import com.torrivio.fzuser.model.DepartmentScheduleInfoBean;
import com.torrivio.fzuser.model.HospitalizationDayExpense;
import com.torrivio.fzuser.model.HospitalizationPayBean;
import com.torrivio.fzuser.model.PatientInfoBean;
import com.torrivio.fzuser.model.SubscriptionRegisterInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约挂号（科室、快速预约、排班）、住院预交金与费用清单、科室繁忙度、体检套餐的 store。
 * 搜索、繁忙度、体检套餐（列表、排期、预约、下单）的结果放在事件数据里，其余用 getter 取。
 */
public class AppointmentRegisterStore extends Store {

    //科室分类列表
    List<DepartmentCategory> mDepartmentList;
    //快速预约记录
    List<SubscriptionRegisterInfoBean> mFastAppointmentList;
    //科室一段时间的排班
    DepartmentScheduleInfoBean mScheduleBean;
    //当前就诊人（默认就诊人）
    PatientInfoBean mSelectedPatient;
    //住院信息（预交金）
    HospitalizationPayBean mHospitalizationPayBean;
    //住院某一天的费用清单
    HospitalizationDayExpense mDayExpense;

    /**
     * The dispatcher is held by Store and carries every event this store emits.
     */
    public AppointmentRegisterStore(Dispatcher dispatcher) {
        super(dispatcher);
    }

    @Subscribe
    @Override
    public void onAction(Action action) {
        // Action types not listed here are ignored, so a new action type needs its own case before
        // any screen sees it.
        switch (action.getType()) {
            case "request_start":
                emitStoreChange("request_start");
                break;
            case "request_end":
                emitStoreChange("request_end");
                break;
            case "common_fail":
                // The error message travels only in the event; no field changes.
                emitStoreChange("common_fail", action.getData().get("error_msg"));
                break;
            case "unique_fail":
                // Clearing the schedule here makes getScheduleBean return null after this failure,
                // so a screen cannot reuse a stale schedule.
                mScheduleBean = null;
                emitStoreChange("unique_fail", action.getData().get("error_msg"));
                break;
            case "common_no_patient":
                // The stored patient is cleared so getSelectedPatient returns null afterwards.
                mSelectedPatient = null;
                emitStoreChange("common_no_patient");
                break;
            case "get_default_patient":
                mSelectedPatient = (PatientInfoBean) action.getData().get("success_data");
                emitStoreChange("get_default_patient");
                break;
            case "get_department":
                mDepartmentList = (List<DepartmentCategory>) action.getData().get("success_data");
                emitStoreChange("get_department");
                break;
            case "listsize_none":
                // An empty list rather than null, so readers of getDepartmentList can iterate
                // after this event without a null check.
                mDepartmentList = new ArrayList<>();
                emitStoreChange("listsize_none");
                break;
            case "fast_appoint":
                mFastAppointmentList = (List<SubscriptionRegisterInfoBean>) action.getData().get("success_data");
                emitStoreChange("fast_appoint");
                break;
            case "get_schedule":
                mScheduleBean = (DepartmentScheduleInfoBean) action.getData().get("success_data");
                emitStoreChange("get_schedule");
                break;
            case "search_department":
                // Search, busyness and exam results are forwarded as event data and not stored;
                // listeners must take them from getEventData.
                emitStoreChange("search_department", action.getData().get("success_data"));
                break;
            case "busyness/floorList":
                emitStoreChange("busyness/floorList", action.getData().get("success_data"));
                break;
            case "busyness/queryWaitingPerson":
                emitStoreChange("busyness/queryWaitingPerson", action.getData().get("success_data"));
                break;
            case "busyness/qryDepartmentBusyness":
                emitStoreChange("busyness/qryDepartmentBusyness", action.getData().get("success_data"));
                break;
            case "get_unpayed_hos":
                mHospitalizationPayBean = (HospitalizationPayBean) action.getData().get("success_data");
                emitStoreChange("get_unpayed_hos");
                break;
            case "get_hos_prepaiddayexpense":
                mDayExpense = (HospitalizationDayExpense) action.getData().get("success_data");
                emitStoreChange("get_hos_prepaiddayexpense");
                break;
            case "action_get_examlist":
                emitStoreChange("action_get_examlist", action.getData().get("success_data"));
                break;
            case "action_get_examschedule":
            case "action_exam_addsubscription":
            case "prepay_order":
                // Three types share one branch, and the event reuses the incoming type so each
                // still reaches listeners under its own name.
                emitStoreChange(action.getType(), action.getData().get("success_data"));
                break;
        }
    }

    /**
     * Returns the list instance the action carried, the empty list after listsize_none, or null
     * before either event.
     */
    public List<DepartmentCategory> getDepartmentList() {
        return mDepartmentList;
    }

    public List<SubscriptionRegisterInfoBean> getFastAppointmentList() {
        return mFastAppointmentList;
    }

    public DepartmentScheduleInfoBean getScheduleBean() {
        return mScheduleBean;
    }

    public PatientInfoBean getSelectedPatient() {
        return mSelectedPatient;
    }

    public HospitalizationPayBean getHospitalizationPayBean() {
        return mHospitalizationPayBean;
    }

    /**
     * Returns the day expense stored by get_hos_prepaiddayexpense, or null before that event.
     */
    public HospitalizationDayExpense getDayExpensesList() {
        return mDayExpense;
    }
}
