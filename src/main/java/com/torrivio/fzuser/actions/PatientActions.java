/*
 * Defines action key strings for patient records, payments, reports, check reminders,
 * subscriptions, queue reminder records and outpatient data. Some names here match constants
 * elsewhere that have other values: ACTION_CANCEL_SUBSCRIPTION is "action_cancel_subscription"
 * here but "cancel_subscription" in AppointmentActions. A class implementing both interfaces must
 * therefore qualify that name with its interface, because Java rejects the bare name as ambiguous.
 */
package com.torrivio.fzuser.actions;

public interface PatientActions {
    //获取计价信息
    String ACTION_GET_PREPAIDDAYEXPENSE  = "get_hos_prepaiddayexpense";
    String ACTION_GET_PATIENT_INFO  = "get_patient";  //获取患者信息表
    String ACTION_SHOW_PATIENT_INFO  = "show_patient";
    /**
     * Separate from ACTION_GET_PAYED_DETAIL below, whose value adds an action_ prefix; each is its
     * own key.
     */
    String ACTION_GET_PAYED_DETAIL_INFO   = "get_payed_detail"; //获取缴费详情
    String ACTION_GET_PAYED_INFO   = "get_payed";//获取已缴费的信息
    String ACTION_GET_HOSPAYED_INFO   = "get_hos_payed";//获取住院已缴费的信息
    String ACTION_GET_CLINICNOLIST   = "get_clinicnolist";//    获取患者的就诊卡号
    String ACTION_QUERY_QUEUE_INFORMATION  = "query_queue_information";  //挂号排队信息查询

    String ACTION_GET_UNPAYED_INFO  = "get_unpayed";//获取未缴费信息

    /**
     * Carries the same comment as the key above but a separate value with a _hos suffix.
     */
    String ACTION_GET_UNPAYED_HOS_INFO  = "get_unpayed_hos";//获取未缴费信息

    String ACTION_GET_PAYED_DETAIL =  "action_get_payed_detail"; //获取缴费详情界面
    String ACTION_GET_REPORT_HOS_INFO =  "get_report";//获取住院报告信息 主要是获取申请单就ok了
    String ACTION_GET_REPORT_PHLIST_INFO =  "get_report_phlist";//获取该申请单的报告列表  这个item是可以有很多项的  用这个界面跳转好点
    String ACTION_GET_REPORT_PHLIST_MAIN =  "get_report_main";//获取该报告的主要结果  跳转到这个界面

    String ACTION_GET_REPORT_PHLIST_DETAIL =  "get_report_detail";//获取该报告的详细结果
    String ACTION_QUERY_CHECKALL =  "action_query_checkall";//相当于住院的列表信息

    String ACTION_QUERY_CHECKREMIND =  "action_query_checkremind";//检查类型提醒
    String ACTION_ADD_CHECKREMIND =  "action_add_checkremind"; //设置检查类型提醒
    String ACTION_UPDATE_CHECKREMIND =  "action_update_checkremind";//修改检查类型提醒

    String ACTION_SURVEY_MYQA  =  "action_survey_myqa";//调查问卷评价信息

    String ACTION_DRUGINFO_LIST  =  "action_drugInfoList";//药品信息列表

    String ACTION_MEDICALTECHINFO_LIST  =  "action_medicalTechInfoList";//医技信息列表

    String ACTION_QRY_PAID_RECORD  =  "action_qry_paid_record";//住院结算信息

    /**
     * Its value is one letter shorter than that of ACTION_GET_REPORT_PHLIST_DETAIL, so the two
     * remain separate keys.
     */
    String ACTION_GET_REPORT_DETAIL_INFO = "get_report_detai";//获取住院报告详情信息


    String ACTION_QUERY_PATIENT_GROUP               = "query_patient_group";//查询医院归组信息
    String ACTION_ADD_SUBSCRIPTION                  = "action_add_subscription";//挂号预定
    String ACTION_CANCEL_SUBSCRIPTION               = "action_cancel_subscription";//删除 取消预约挂号
    String ACTION_GET_QRYOUTPATIENTINFO             = "action_get_qryoutpatientinfo";
    String ACTION_GET_SCHEDULE                      = "action_get_schedule";
    String ACTION_QUERY_OUTPATIENT_SOURCE           = "query_outpatient_source";// 医学影像信息门诊预览

    /**
     * 添加提醒记录
     */
    String ACTION_ADD_QUEUE_REMINDRECORD           = "add_queue_remindrecord";
    /**
     * 获取 提醒记录
     */
    String ACTION_GET_QUEUE_REMINDRECORD           = "get_queue_remindrecord";
    /**
     * 删除 提醒记录
     */
    String ACTION_DELETE_QUEUE_REMINDRECORD           = "delete_queue_remindrecord";
    /**
     * 修改 提醒记录
     */
    String ACTION_UPDATE_QUEUE_REMINDRECORD           = "update_queue_remindrecord";
    /**
     * 获取部位列表
     */
    String ACTION_GET_PART_LIST           = "get_part_list";

    /**
     * Separate from ACTION_GET_UNPAYED_INFO; the two values differ by the trailing s.
     */
    String ACTION_GET_UNPAYED_INFOS           = "get_unpayed_infos";

}
