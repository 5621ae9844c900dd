/*
 * Manages the user's patients: listing, adding, editing, deleting, setting the default, and the
 * card lookup and SMS verification steps that go with binding one. addPatient, savePatient and
 * patientSendcode check input locally first. A failed check dispatches "common_fail" with a fixed
 * message and makes no request. Network calls follow the shared pattern of "request_start", a
 * success event, "common_fail", then "request_end" from onFinish. queryPatientCard is silent: it
 * sends neither start nor end and ignores failures. The two verification methods report failure
 * through their own events. setDefaultPatient reloads the list through getCommonPatientList after
 * it succeeds.
 */
package com.torrivio.fzuser.actions.creator;

import android.text.TextUtils;

import appframe.network.request.CommonUserActionParams;
import appframe.network.response.CommonListResponse;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;
import appframe.utils.CommonUtils;

import com.torrivio.fzuser.base.BaseRxAction;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.MedicalNaBean;
import com.torrivio.fzuser.model.PatientCardInfoBean;
import com.torrivio.fzuser.model.PatientInfoBean;

import java.util.List;

/**
 * 就诊人
 */

public class CommonPatientActionsCreator extends BaseRxAction {
    public CommonPatientActionsCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }

    public void getCommonPatientList() {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().queryPatientList(), new MyCallBack<CommonListResponse<PatientInfoBean>>() {
            @Override
            public void onSuccess(CommonListResponse<PatientInfoBean> response) {
                List<PatientInfoBean> patientInfoBeanList = response.list;
                // The list is dispatched as returned and may be null or empty; no filtering
                // happens here.
                mDispatcher.dispatch("get_patient_list","success_data",patientInfoBeanList);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                mDispatcher.dispatch("common_fail","error_msg",msg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }


    /** 查询就诊卡详情start **********************************************/
    public void queryPatientCard(String patient_id,String id_card) {
        // Skips the lookup when id_card is empty or shorter than 18 characters. Because no
        // "request_start" is sent and both failure and finish are empty, a skipped or failed
        // lookup is invisible to the UI, and only a success dispatches "get_patient_card".
        if(TextUtils.isEmpty(id_card)||id_card.length()<18) return;
        addSubscription(ApiWrapper.getInstance().queryPatientCard(
                patient_id,
                id_card
        ), new MyCallBack<PatientCardInfoBean>(){
            @Override
            public void onSuccess(PatientCardInfoBean patientCardInfoBean) {
                mDispatcher.dispatch("get_patient_card","success_data",patientCardInfoBean);
            }

            @Override
            public void onFailure(int errorCode, String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 添加就诊人 start *************************************************/
    public void addPatient(String patient_id,String relationship, String real_name,
                            String id_card, String phone, String patient_card,
                            Boolean is_default, String gender, String birthday,String card_type, String verification_code) {
        // Checks run in a fixed order (relationship, name, ID card, phone) and only the first
        // failing one is reported, so the user sees a single message at a time.
        if (TextUtils.isEmpty(relationship)) {
            mDispatcher.dispatch("common_fail", "error_msg" ,"请选择关系");
            return;
        }
        if (TextUtils.isEmpty(real_name)) {
            mDispatcher.dispatch("common_fail", "error_msg", "请输入正确的姓名");
            return;
        }
        // One specific relationship value is exempt from the ID-card requirement. For every other
        // value an empty id_card stops the add.
        if (!relationship.equals("新生儿")&&TextUtils.isEmpty(id_card)){
            mDispatcher.dispatch("common_fail", "error_msg", "请填写身份证号");
            return;
        }

        // Uses an if/else instead of an early return: an empty or invalid phone dispatches the
        // message and the request below is skipped.
        if (TextUtils.isEmpty(phone) || !CommonUtils.isMobileNum(phone)) {
            mDispatcher.dispatch("common_fail", "error_msg", "请输入正确的手机号");
        } else {

            CommonUserActionParams request =  new CommonUserActionParams();
            request.phone=phone;
            request.gender=gender;
            request.birthday=birthday;
            request.is_default=is_default;
            request.relationship=relationship;
            request.real_name=real_name;
            request.id_card=id_card;
            request.patient_card=patient_card;
            request.patient_id = patient_id;
            // bind_channel is fixed to "1", and the optional profile fields (serial number,
            // nation, occupation, marital status, address) are sent as empty strings.
            request.bind_channel="1";
            request.serial_number="";
            request.nation="";
            request.occupation="";
            request.marital_status="";
            request.addr="";
            request.card_type=card_type;
            request.verification_code=verification_code;
            mDispatcher.dispatch("request_start");
            // Adding and editing both go through updatePatientInfo. Here the created patient is
            // returned under "add_patient", while savePatient only signals "modify_patient_info"
            // with no payload.
            addSubscription(ApiWrapper.getInstance().updatePatientInfo(request
            ), new MyCallBack<PatientInfoBean>() {
                @Override
                public void onSuccess(PatientInfoBean patientInfoBean) {
                    mDispatcher.dispatch("add_patient", "success_data", patientInfoBean);
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    mDispatcher.dispatch("common_fail", "error_msg", msg);
                }

                @Override
                public void onFinish() {
                    mDispatcher.dispatch("request_end");
                }
            });

        }
    }

    /**
     * 设置默认就诊人 start *************************************************/
    public void setDefaultPatient(String patient_id) {
        mDispatcher.dispatch("request_start");
        // Always sends true, so this call can only make the given patient the default.
        addSubscription(ApiWrapper.getInstance().updateDefaultPatient(patient_id,true), new MyCallBack<Object>() {
            @Override
            public void onSuccess(Object response) {
                // On success the refreshed list is reloaded; it sends its own start and end.
                getCommonPatientList();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                mDispatcher.dispatch("common_fail", "error_msg", msg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }

    public void checkHisPatientCard(String patient_name, String id_card, String msg_code) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().checkHisPatientCard(
                patient_name, id_card,
                msg_code
        ), new MyCallBack<MedicalNaBean>() {
            @Override
            public void onSuccess(MedicalNaBean response) {
                // A successful reply with no patients counts as a failure and is dispatched as
                // "unique_fail" with a fixed message. Only a non-empty patientList reaches
                // "action_check_hispatientcard".
                if (response == null || response.patientList == null || response.patientList.size() == 0) {
                    mDispatcher.dispatch("unique_fail", "error_msg", "未查询到您的病例号，请到线下窗口挂号");
                } else {
                    mDispatcher.dispatch("action_check_hispatientcard", "success_data", response.patientList);
                }

            }

            @Override
            public void onFailure(int errorCode, String msg) {
                mDispatcher.dispatch("common_fail", "error_msg", msg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }

    /**
     * 编辑就诊人 start *************************************************/
    public void savePatient(String patient_id,String relationship, String real_name,
                            String id_card, String phone,
                             String card_type,String verification_code,boolean isDefault) {
        // Same relationship, name and phone checks as addPatient, but no ID-card check, since
        // editing keeps the existing card details.
        if (TextUtils.isEmpty(relationship)) {
            mDispatcher.dispatch("common_fail", "error_msg" ,"请选择关系");
            return;
        }
        if (TextUtils.isEmpty(real_name)) {
            mDispatcher.dispatch("common_fail", "error_msg", "请输入正确的姓名");
            return;
        }

        if (TextUtils.isEmpty(phone) || !CommonUtils.isMobileNum(phone)) {
            mDispatcher.dispatch("common_fail", "error_msg", "请输入正确的手机号");
        } else {

            CommonUserActionParams request =  new CommonUserActionParams();
            request.patient_id = patient_id;
            request.phone = phone;
            request.verification_code=verification_code;
            request.relationship = relationship;
            request.real_name = real_name;

            request.is_default=isDefault;
            request.card_type=card_type;
            request.id_card=id_card;
            // Both card fields are cleared to empty strings on every edit, whatever the patient
            // had before.
            request.patient_card="";
            request.patient_privatecard="";

            mDispatcher.dispatch("request_start");
            addSubscription(ApiWrapper.getInstance().updatePatientInfo(request
            ), new MyCallBack<PatientInfoBean>() {
                @Override
                public void onSuccess(PatientInfoBean patientInfoBean) {
                    // Dispatched with no payload, so listeners must reload the patient if they
                    // need the saved data.
                    mDispatcher.dispatch("modify_patient_info");
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    mDispatcher.dispatch("common_fail", "error_msg", msg);
                }

                @Override
                public void onFinish() {
                    mDispatcher.dispatch("request_end");
                }
            });

        }
    }


    /**
     * 删除就诊人 start *************************************************/
    public void delPatient(String patientId) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().deletePatient(patientId), new MyCallBack<Object>() {
            @Override
            public void onSuccess(Object response) {
                // Only a bare signal is sent; the deleted id is not passed on.
                mDispatcher.dispatch("delete_patient");
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                mDispatcher.dispatch("common_fail", "error_msg", msg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }


    /**
     * 患者申请验证码 start **********************************************/
    public void patientSendcode(String phone, String sendType) {
        // Same phone check as addPatient and savePatient: an invalid number sends no code request
        // and opens no loading state.
        if (TextUtils.isEmpty(phone) || !CommonUtils.isMobileNum(phone)) {
            mDispatcher.dispatch("common_fail", "error_msg", "请输入正确的手机号");
        } else {
            mDispatcher.dispatch("request_start");
            addSubscription(ApiWrapper.getInstance().patientSendcode(phone, sendType), new MyCallBack<Object>() {
                @Override
                public void onSuccess(Object response) {
                    mDispatcher.dispatch("action_patient_sendcode");
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    mDispatcher.dispatch("common_fail", "error_msg", msg);
                }

                @Override
                public void onFinish() {
                    mDispatcher.dispatch("request_end");
                }
            });
        }
    }

    public void resendEmpiCodeYd(String real_name, String id_card, String patient_card_type, String patient_card) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().resendEmpiCodeYd(real_name, id_card, patient_card_type, patient_card), new MyCallBack<PatientInfoBean>() {
            @Override
            public void onSuccess(PatientInfoBean response) {
                // Only the phone number from the response is forwarded, for example to show where
                // the code was sent.
                mDispatcher.dispatch("action_resend_empicodeyd", "success_data", response.phone);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                mDispatcher.dispatch("common_fail", "error_msg", msg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }

    public void confirmPatientVerify(String phone,String verificationCode,String id_card,String real_name,String card_type) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().confirmPatientVerify
                (phone, verificationCode, id_card, real_name, card_type), new MyCallBack<Object>() {
            @Override
            public void onSuccess(Object response) {
                mDispatcher.dispatch("action_confirm_patient_verify");
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // Failure uses its own event rather than "common_fail", so the verification screen
                // can react to a wrong code separately from general errors.
                mDispatcher.dispatch("action_confirm_patient_verify_fail", "error_msg", msg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }

    public void confirmPatientVerifyYd(String real_name,String id_card,String patient_card_no,String patient_card_type,String sendCode) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().confirmPatientVerifyYd
                (real_name, id_card, patient_card_no, patient_card_type, sendCode), new MyCallBack<PatientInfoBean>() {

            @Override
            public void onSuccess(PatientInfoBean response) {
                // On success only his_no is forwarded. Failure below goes to a dedicated "_fail"
                // event, as in confirmPatientVerify.
                mDispatcher.dispatch("action_confirm_patient_verifyyd", "success_data",response.his_no);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                mDispatcher.dispatch("action_confirm_patient_verifyyd_fail", "error_msg", msg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }

}
