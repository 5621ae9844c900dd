/*
 * Keeps patient-related state that onAction updates from dispatched actions. For each action type,
 * it either stores the "success_data" payload in a field, relays the payload or "error_msg" as the
 * event argument, or only emits the type string. Getters return the last stored values, which are
 * null until the matching action arrives.
 */
package com.torrivio.fzuser.stores;

import com.torrivio.fzuser.actions.Action;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.OutpatientSourceBean;
import com.torrivio.fzuser.model.PatientCardInfoBean;
import com.torrivio.fzuser.model.PatientInfoBean;
import com.torrivio.fzuser.model.PatientPartBean;

import java.util.List;

/**
 * 全局Store，保存就诊人信息的状态
 */
public class CommonPatientStore extends Store {
    //记录就诊人列表
    List<PatientInfoBean> mPatientList;
    /**
     * Set only by the "add_patient" case, from its "success_data" entry.
     */
    PatientInfoBean mPatientInfoBean;
    /**
     * Null until the first "get_patient_card" action. After that it holds either the card string
     * or "", never null.
     */
    String mPatientCard;
    List<PatientPartBean> mPatientPartList;
    List<OutpatientSourceBean> mOutpatientSourceList;
    /**
     * Set as a String built from the "action_resend_empicodeyd" payload.
     */
    String phone;
    String his_no;//就诊人his_no

    public CommonPatientStore(Dispatcher dispatcher) {
        super(dispatcher);
    }

    @Subscribe
    @Override
    public void onAction(Action action) {
        // Any type not listed here falls through the switch with no effect and no event.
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
            // This is a second failure tag next to "common_fail". It carries the same "error_msg"
            // entry, so listeners can tell the two failures apart by type.
            case "unique_fail":
                emitStoreChange("unique_fail",action.getData().get("error_msg"));
                break;
            case "get_patient_list":
                mPatientList = (List<PatientInfoBean>) action.getData().get("success_data");
                emitStoreChange("get_patient_list");
                break;
            case "add_patient":
                mPatientInfoBean = (PatientInfoBean) action.getData().get("success_data");
                emitStoreChange("add_patient");
                break;
            case "action_add_patient_success_finish":
                emitStoreChange("action_add_patient_success_finish");
                break;
            case "modify_patient_info":
                emitStoreChange("modify_patient_info");
                break;
            case "delete_patient":
                emitStoreChange("delete_patient");
                break;
            case "get_part_list":
                // The part list is stored, but no change is emitted for this case.
                mPatientPartList = (List<PatientPartBean>) action.getData().get("success_data");
                break;
            case "query_outpatient_source":
                mOutpatientSourceList = (List<OutpatientSourceBean>) action.getData().get("success_data");
                emitStoreChange("query_outpatient_source");
                break;
            case "action_patient_sendcode":
                emitStoreChange("action_patient_sendcode");
                break;
            case "get_patient_card":
                PatientCardInfoBean patientCardInfoBean = (PatientCardInfoBean) action.getData().get("success_data");
                // A null payload sets the card to an empty string, so callers of getPatientCard
                // can test its length without a null check once this action has run.
                if(patientCardInfoBean!=null){
                    mPatientCard = patientCardInfoBean.patientCard;
                }else{
                    mPatientCard ="";
                }
                emitStoreChange("get_patient_card");
                break;
            case "action_resend_empicodeyd":
                // The concatenation turns any payload into text: an Integer 13 becomes "13", and a
                // missing entry becomes the four-character string "null" rather than null.
                phone = "" + action.getData().get("success_data");
                emitStoreChange("action_resend_empicodeyd");
                break;
            case "action_confirm_patient_verifyyd":
                // The conversion is the same as for phone: a null payload gives "null", and any
                // other object gives its toString result.
                his_no = "" + action.getData().get("success_data");
                emitStoreChange("action_confirm_patient_verifyyd");
                break;
            case "action_confirm_patient_verifyyd_fail":
                emitStoreChange("action_confirm_patient_verifyyd_fail",action.getData().get("error_msg"));
                break;
            case "action_confirm_patient_verify":
                emitStoreChange("action_confirm_patient_verify");
                break;
            case "action_confirm_patient_verify_fail":
                emitStoreChange("action_confirm_patient_verify_fail",action.getData().get("error_msg"));
                break;
            //查询用户是否存在
            case "action_check_hispatientcard":
                emitStoreChange("action_check_hispatientcard",action.getData().get("success_data"));
                break;
        }
    }
    public String getHisNo() {
        return his_no;
    }

    public String getPatientPhone() {
        return phone;
    }

    public PatientInfoBean getPatientInfoBean() {
        return mPatientInfoBean;
    }

    public String getPatientCard(){
        return mPatientCard;
    }

    public List<PatientInfoBean> getPatientList() {
        return mPatientList;
    }

    public List<PatientPartBean> getPartList() {
        return mPatientPartList;
    }
    public List<OutpatientSourceBean> getOutpatientSourceList() {
        return mOutpatientSourceList;
    }
}
