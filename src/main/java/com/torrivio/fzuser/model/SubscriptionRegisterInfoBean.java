/*
 * Serializable record of one appointment registration. It gathers schedule, department, doctor,
 * patient, payment and cancellation details into one flat object. Almost all fields are Strings;
 * the exceptions are the two boxed Boolean flags, isPay and isTransfer. The record has no
 * behaviour, so every check on these values is up to the code that reads or fills it.
 */
package com.torrivio.fzuser.model;

import java.io.Serializable;

public class SubscriptionRegisterInfoBean implements Serializable {

    /**
     * Because this is a boxed Boolean, it stays null until set; code that branches on it must
     * check for null before unboxing, or a NullPointerException is thrown.
     */
    public Boolean isPay;
    public String subscription_id;
    public String date_from;
    /**
     * hospital_area_name and area_name are kept side by side; which one is filled depends on
     * whoever populates the record.
     */
    public String hospital_area_name;
    public String registrationTypeCode;
    public String department_id;
    public String reg_status;
    public String clinic_date;
    public String doctor_code;
    public String doctor_id;
    public String wb0000;
    public String department_category_name;
    public String department_name;
    public String his_no;
    public String visit_time;
    public String oper_date;
    /**
     * trade_no, tradNo and reg_trade_no are three separate trade-number fields. Nothing here
     * copies one into another, so a reader must pick the one that was actually set.
     */
    public String trade_no;
    public String doctor_name;
    public String clinic_time_quantum;
    public String hospital_area_id;
    public String hospital_name;
    public String department_code;
    public String patient_card;
    public String his_ordernumber;
    public String department_address;
    public String type;
    public String number_addr;
    public String id;
    /**
     * Week, date, time slot and sub-slot are each kept as text, so no date arithmetic or
     * validation happens in this record.
     */
    public String clinic_week;
    public String sex;
    public String source_no;
    public String his_id;

    public String sub_time_quantum;

    public String register_id;

    public String schedule_id;

    public String area_name;

    public String his_pay_status;

    public String registration_address;

    public String patient_his_no;

    public String customer_id;

    /**
     * The fee is text and must be parsed before it is shown as an amount or summed.
     */
    public String sub_diagnostic_fee;

    public String invoice_no;

    public String registration_date;

    public String registration_type;

    public String create_date;

    public String registration_time;

    public String update_date;

    public String source_order;

    public String hospital_id;

    public String patient_pat_no;

    public String status;

    public String department_logo;

    public String hospital_addr;

    public String patient_id;

    public String tradNo;

    /**
     * Like isPay, this is a boxed Boolean that is null until set, so a null value means unknown
     * rather than not transferred.
     */
    public Boolean isTransfer;                //是否已经转诊到院内区域  用于标识已转诊

    public String clinic_time;

    public String clinic_address;

    public String clinic_type;

    /**
     * depart_name is stored alongside department_name and is not kept in step with it.
     */
    public String depart_name;

    public String real_name; //真实姓名

    public String patient_phone; //联系方式

    public String patient_gender; //性别

    public String photo; //头像

    public String id_card; //身份证号

    public String age;

    /*钱包支付后生成的流水号*/
    public String reg_trade_no;

    /*取消预约字段*/
    public String operator_no;

    public String patient_birthday; //生日

    public String cancel_time;//取消时间
    public String tel;//联系方式

}
