/*
 * Serializable inpatient deposit record linking patient, ward, department and doctor with the
 * deposit figures. Used, total and remaining amounts are separate strings; nothing here computes
 * one from the others, so callers must keep them consistent.
 */
package com.torrivio.fzuser.model;

import java.io.Serializable;

/**
 * 住院支付对象
 */
public class HospitalizationPayBean implements Serializable  {


    /**
     * 使用过的押金
     */
    public String used_amt;

    /**
     * 押金总额
     */
    public String totle_amt;

    /**
     * 押金流水号
     */
    public String serial_number;

    /**
     * 床位号
     */
    public String bed_no;

    /**
     * 剩余金额
     */
    public String remain_amt;

    /**
     * customer_id
     * 就诊卡号
     */
    public String patient_id;
    /**
     * 科室编码
     */
    public String department_code;

    /**
     * 科室名称
     */
    public String department_name;

    /**
     * 住院区域
     */
    public String inpatient_area;

    /**
     * 真实姓名
     */
    public String real_name;

    /**
     * 医生名
     */
    public String doctor_name;

    public String id_card;//身份证,

    public String  hospital_area_id;//"院区编号",
    public String  hospital_area_name;
}
