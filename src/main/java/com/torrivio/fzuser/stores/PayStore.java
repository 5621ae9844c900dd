/*
 * Caches the results of the outpatient and hospitalization payment requests and tells listeners
 * which one arrived. onAction switches on the action type, stores success_data in the field for
 * that type, then emits an event with the same name. Some types, such as get_payed,
 * get_unpayed_infos and action_qry_paid_record, hand success_data on inside the event instead of
 * storing it. Request, failure and patient-verification types only forward. Every getter returns
 * whatever the last matching action stored, or null before that action has arrived, and types not
 * in the switch change nothing.
 */
package com.torrivio.fzuser.stores;

import com.torrivio.fzuser.actions.Action;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.ECardBalanceBean;
import com.torrivio.fzuser.model.HospitalizationDayExpense;
import com.torrivio.fzuser.model.HospitalizationPayBean;
import com.torrivio.fzuser.model.OrderInfoBean;
import com.torrivio.fzuser.model.OutpatientPayClinicnolistBean;
import com.torrivio.fzuser.model.OutpatientPayItemBean;
import com.torrivio.fzuser.model.OutpatientPayItemFeeDetailBean;
import com.torrivio.fzuser.model.OutpatientPayRecordDetailBean;
import com.torrivio.fzuser.model.PatientExpenseBean;
import com.torrivio.fzuser.model.PatientInfoBean;
import com.torrivio.fzuser.model.PatientOutInfoBean;

import java.util.List;

public class PayStore extends Store {

    /**
     * These fields have package access, and each one is written by exactly one case of onAction. A
     * screen that reads a getter must therefore wait for that case's event before the value is
     * set.
     */
    OutpatientPayItemFeeDetailBean mOutpatientPayItemFeeDetailBean;
    HospitalizationPayBean hospitalizationPayBean;
    OutpatientPayItemBean mOutpatientPayBean;
    List<OutpatientPayClinicnolistBean> mClinicnolist;
    PatientInfoBean mSelectedPatient;
    List<OutpatientPayRecordDetailBean> mOrderDetailInfoList;
    List<PatientExpenseBean>  mlist;
    HospitalizationDayExpense dayExpensesList;
    OrderInfoBean mOrderInfo;
    ECardBalanceBean eCardBalanceBean;
    PatientOutInfoBean his_pat_id;
    String phone;

    public PayStore(Dispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    @Subscribe
    public void onAction(Action action) {
        // The type must not be null, since a switch on a null String throws NullPointerException
        // before any case runs.
        switch (action.getType()) {
            case "request_start":
                emitStoreChange("request_start");
                break;
            case "request_end":
                emitStoreChange("request_end");
                break;

            // Here unique_fail carries error_msg as its payload. PayOrderStore and QueueStore emit
            // the same type with no payload.
            case "unique_fail":
                emitStoreChange("unique_fail", action.getData().get("error_msg"));
                break;

            case "common_fail":
                emitStoreChange("common_fail", action.getData().get("error_msg"));
                break;

            case "get_payed":
                emitStoreChange("get_payed", action.getData().get("success_data"));
                break;
            case "get_payed_detail":
                // The List casts in this switch are unchecked: only the List type is verified
                // here, so a list holding other element types fails later, where an element is
                // read.
                mOrderDetailInfoList = (List<OutpatientPayRecordDetailBean>) action.getData().get("success_data");
                emitStoreChange("get_payed_detail");
                break;
            case "get_unpayed_hos":
                hospitalizationPayBean = (HospitalizationPayBean) action.getData().get("success_data");
                emitStoreChange("get_unpayed_hos");
                break;
            case "get_unpayed":
                mOutpatientPayBean = (OutpatientPayItemBean) action.getData().get("success_data");
                emitStoreChange("get_unpayed");
                break;
            case "get_clinicnolist":
                mClinicnolist = (List<OutpatientPayClinicnolistBean>) action.getData().get("success_data");
                emitStoreChange("get_clinicnolist");
                break;
            case "get_default_patient":
                mSelectedPatient = (PatientInfoBean) action.getData().get("success_data");
                emitStoreChange("get_default_patient");
                break;
            case "common_no_patient":
                // Emits without clearing mSelectedPatient, so getSelectedPatient still returns the
                // patient from an earlier get_default_patient, if there was one.
                emitStoreChange("common_no_patient");
                break;

            case "get_unpayed_infos":
                emitStoreChange("get_unpayed_infos", action.getData().get("success_data"));
                break;
            case "get_hos_payed":
                mlist = (List<PatientExpenseBean>) action.getData().get("success_data");
                emitStoreChange("get_hos_payed");
                break;
            case "get_hos_prepaiddayexpense":
                dayExpensesList = (HospitalizationDayExpense) action.getData().get("success_data");
                emitStoreChange("get_hos_prepaiddayexpense");
                break;
            case "prepay_order":
                mOrderInfo = (OrderInfoBean) action.getData().get("success_data");
                emitStoreChange("prepay_order");
                break;
            case "query_ecardbalance":
                eCardBalanceBean = (ECardBalanceBean) action.getData().get("success_data");
                emitStoreChange("query_ecardbalance");
                break;
            case "action_get_qryoutpatientinfo":
                his_pat_id = (PatientOutInfoBean) action.getData().get("success_data");
                emitStoreChange("action_get_qryoutpatientinfo");
                break;
            case "action_get_payed_detail":
                // action_get_payed_detail and get_payed_detail are separate types: this one fills
                // mOutpatientPayItemFeeDetailBean, the other fills mOrderDetailInfoList.
                mOutpatientPayItemFeeDetailBean = (OutpatientPayItemFeeDetailBean) action.getData().get("success_data");
                emitStoreChange("action_get_payed_detail");
                break;
            case "action_resend_empicodeyd":
                // String concatenation turns any value into its toString text. A missing
                // success_data is therefore stored as the four-letter string "null" rather than
                // null, and getPatientPhone returns that text.
                phone = "" + action.getData().get("success_data");
                emitStoreChange("action_resend_empicodeyd");
                break;
            case "action_confirm_patient_verify":
                emitStoreChange("action_confirm_patient_verify");
                break;
            case "action_qry_paid_record":
                // The paid-record result travels only inside the event. No field keeps it, so
                // there is no getter to read it back later.
                emitStoreChange("action_qry_paid_record", action.getData().get("success_data"));
                break;
        }
    }

    public OutpatientPayItemFeeDetailBean getOutpatientPayItemFeeDetailBean() {
        return mOutpatientPayItemFeeDetailBean;
    }
    public String getPatientPhone() {
        return phone;
    }
    public PatientOutInfoBean getPatientOutInfoBean() {
        return his_pat_id;
    }

    public ECardBalanceBean getECardBalanceInfo() {
        return eCardBalanceBean;
    }

    public OrderInfoBean getOrderInfo() {
        return mOrderInfo;
    }

    public HospitalizationDayExpense getDayExpensesList() {
        return dayExpensesList;
    }

    public List<PatientExpenseBean>  getMlist() {
        return mlist;
    }

    public List<OutpatientPayRecordDetailBean> getOrderDetailInfoList() {
        return mOrderDetailInfoList;
    }

    public PatientInfoBean getSelectedPatient() {
        return mSelectedPatient;
    }

    public List<OutpatientPayClinicnolistBean> getClinicnolist() {
        return mClinicnolist;
    }

    public OutpatientPayItemBean getOutpatientPayBean() {
        return mOutpatientPayBean;
    }

    public HospitalizationPayBean getHospitalizationPayBean() {
        return hospitalizationPayBean;
    }
}
