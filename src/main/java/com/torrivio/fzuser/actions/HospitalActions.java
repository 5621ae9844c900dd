/*
 * Defines action key strings for hospital, department, doctor, navigation and item queries; none
 * of these values repeats a value in the other action interfaces.
 */
package com.torrivio.fzuser.actions;

/**
 * desc: hospital相关的actions
 */
public interface HospitalActions {
    String ACTION_GET_HOSPITAL_INFO   = "get_hospital_info";
    String ACTION_GET_DOCTOR_INFO = "get_doctor_info";//获取医生信息表
    String ACTION_GET_DOCTOR_LIST = "get_doctor_list";//查财务医生信息，能看到多个医生的挂号信息
    String ACTION_GET_ITEMLIST     = "get_itemlist";
    String ACTION_GET_COLUMIST     = "get_columist";
    String ACTION_GET_NAVIGATION     = "get_navigation";//获取导航信息
    String ACTION_GET_DEPARTMENT_INFO     = "get_department_info";//获取某个科室的介绍信息
    String ACTION_GET_DOCTOR_TABLE     = "get_doctor_table";//获取某个科室的里面的医生信息
}
