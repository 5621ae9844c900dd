/*
 * Defines action key strings for login, verification codes, patients, passwords, profile and
 * header upload, subscriptions, logout, suggestions and configuration, on top of the keys
 * inherited from BaseActions.
 */
package com.torrivio.fzuser.actions;

/**
 * user相关action
 */
public interface UserActions extends BaseActions {

   String ACTION_LOGIN_SUCCESS   = "login_success";
   String ACTION_LOGIN_SENDVALIDCODE   = "login_sendvalidcode";
   String ACTION_LOGIN_DYNAMICLOGIN   = "login_dynamiclogin";
   /**
    * Named as a success key, yet its value is "add_patient" with no success suffix.
    */
   String ACTION_ADD_PATIENT_SUCCESS   = "add_patient";
   String ACTION_MODIFY_PATIENT_INFO   = "modify_patient_info";
   String ACTION_DELETE_PATIENT   = "delete_patient";
   String ACTION_GET_PATIENT_LIST     = "get_patient_list";
   String ACTION_GET_DEFAULT_PATIENT     = "get_default_patient";//获取默认就诊人
   String ACTION_SET_PATIENT   = "set_patient";
   String ACTION_GET_PATIENT_CARD           = "get_patient_card";
   String ACTION_SEND_CODE_SUCCEED  = "send_code_succeed";//手机对应的获取验证码
   String ACTION_VALIDATE_CODE_SUCCEED   = "validate_code_succeed";

   String ACTION_SET_PASSWORD  = "set_password";
   String ACTION_FORGET_PASSWORD  = "forget_password";
   String ACTION_MODIFY_PASSWORD  = "modify_password";
   String ACTION_MODIFY_PHONE  = "modify_phone";
   String ACTION_GET_USER_INFO   ="get_user_info";
   String ACTION_UPDATE_USER_INFO  = "update_user_info";

   String ACTION_PREPARE_USER_HEADER  = "prepare_header";
   String ACTION_PREPARE_PHOTO_FILE  = "init_photo";
   String ACTION_UPLOAD_USER_NEW_HEADER  = "upload_header";
   /**
    * Its value "query_detail" names no doctor, so match on that exact string.
    */
   String ACTION_QUERY_DOCTOR_DETAIL   = "query_detail";
   String ACTION_UPDATE_PERSON_SPECIALTY  = "update_person_specialty";
   String ACTION_QUERY_PATIENTS_NAME  = "query_patients_name";

   /**
    * From here on, every value carries an action_ prefix that the keys above lack.
    */
   String ACTION_GET_PATIENT_STATUS =  "action_get_patient_status";//获取患者登录状态
   String ACTION_RESEND_EMPICODEYD =  "action_resend_empicodeyd";
   /**
    * Each verify key pairs with a _FAIL key below; the YD and plain values differ only by the yd
    * suffix.
    */
   String ACTION_CONFIRM_PATIENT_VERIFYYD =  "action_confirm_patient_verifyyd";//预定验证接口
   String ACTION_CONFIRM_PATIENT_VERIFYYD_FAIL =  "action_confirm_patient_verifyyd_fail";

   /**
    * Separate from ACTION_ADD_PATIENT_SUCCESS above, whose value is "add_patient".
    */
   String ACTION_ADD_PATIENT_SUCCESS_FINISH =  "action_add_patient_success_finish";
   String ACTION_CONFIRM_PATIENT_VERIFY =  "action_confirm_patient_verify";//验证接口
   String ACTION_CONFIRM_PATIENT_VERIFY_FAIL =  "action_confirm_patient_verify_fail";
   String ACTION_PATIENT_SENDCODE =  "action_patient_sendcode";

   String ACTION_IMG_CODE_SUCCEED =  "action_img_code_succeed";
   String ACTION_ECODE =  "action_ecode";
   String ACTION_CHECK_HISPATIENTCARD =  "action_check_hispatientcard";
   String ACTION_MYSUBSCRIPTIONS =  "action_mysubscriptions";//我的预约列表
   String ACTION_LOGOUT =  "action_logout";//退出
   String ACTION_ADDSUGGEST =  "action_addsuggest";//意见建议
   String ACTION_GET_CONFIGBEAN =  "action_get_configbean";//获取配置信息
}
