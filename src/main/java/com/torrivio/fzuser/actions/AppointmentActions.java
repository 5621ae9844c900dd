/*
 * Defines constant strings for appointment actions, such as department, schedule, visit-time,
 * order and history lookups, plus relative request paths under a busyness prefix. As interface
 * fields they are implicitly public, static and final, so their values are inlined into the code
 * that uses them, and changing a value needs those callers recompiled.
 */
package com.torrivio.fzuser.actions;

/**
 * desc:预约Actions
 */
public interface AppointmentActions {
    /**
     * 获取科室列表
     */
    String ACTION_GET_DEPARTMENT_LIST   = "get_department";
    /**
     * 获取排班的接口
     */
    String ACTION_GET_DOCTOR_SCHEDULE_LIST   = "get_schedule";

    /**
     * 搜索科室
     */
    String ACTION_SEARCH_DEPARTMENT_LIST = "search_department";

    /**
     * 创建预订单
     */
    String ACTION_CREATE_PREPAY_ORDER   = "prepay_order";
    /**
     * 获取分时的时间
     */
    String ACTION_GET_VISIT_TIME   = "get_visit";
    /**
     * 获取快速预约信息
     */
    String ACTION_GET_FAST_APPOINT   = "fast_appoint";
    /**
     * 选择预约的时间
     */
    String ACTION_SELECT_VISIT_TIME = "select_visit_time";

    /**
     * 获取预约挂号历史记录
     */
    String ACTION_GET_APPOINTMENT_HISTORY_LIST   = "appointment_history_list";

    /**
     * Relative path with no host and no leading slash, for the waiting-person query.
     */
    String URL_REQUEST_WAITING_PEOPLE = "busyness/queryWaitingPerson";

    String URL_REQUEST_SEARCH_DEPARTMENT = "busyness/qryDepartmentBusyness";

    String URL_REQUEST_HOSPITAL_LAYOUT = "busyness/overallPreview";

    String URL_REQUEST_BUILDING_LAYOUT = "busyness/floorList";

    /**
     * 注册成功
     */
    String ACTION_ADD_REGIST_SUCCESS = "action_add_regist_success";

    /**
     * 根据某一天的时间获取排班
     */
    String ACTION_GET_SCHEDULE_BY_DAY  = "get_schedule_by_day";
    /**
     * Separate value from the plain by-day key above; the two differ only by the doctor suffix.
     */
    String ACTION_GET_SCHEDULE_BY_DAY_WITH_DOCTOR  = "get_schedule_by_day_with_doctor";

    /**
     * 添加预定成功
     */
    String ACTION_ADD_SUBSCRIPTION_SUCCESS = "add_subscription_sc";
    /**
     * 就诊卡余额查询成功
     */
    String ACTION_QUERY_ECARDBALANCE = "query_ecardbalance";
    /**
     * 查询预定详情
     */
    String ACTION_QUERY_SUB_DETAIL = "query_sub_detail";

    /**
     * 取消预约
     */
    String ACTION_CANCEL_SUBSCRIPTION        = "cancel_subscription";

}
