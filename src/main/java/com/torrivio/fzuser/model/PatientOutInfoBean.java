/*
 * Serializable holder for one inpatient's details and amounts. Its last five fields have the same
 * names and types as PatientExpenseBean.
 */
package com.torrivio.fzuser.model;

import java.io.Serializable;

public class PatientOutInfoBean implements Serializable{


    public String real_name;    //姓名

    public String serial_number;    //流水号

    public String his_pat_id;

    public String inhospital_date;  //住院时间 : 年月日

    public String hospital_id;  //医院id

    public String doc_id;

    public String gender;   //性别

    public String department_name;  //科室名字

    /**
     * totle_amt, remain_amt and used_amt are all text under these exact spellings. Nothing here
     * enforces that the remaining and used amounts add up to the total.
     */
    public String totle_amt;    //总提交

    public String remain_amt;   //剩余缴费

    public String used_amt; //使用了的缴费

    public String product_type; //产品类型

    public String id_card;  //身份证号

    public String doctor_name;
    public String department_code;  //科室code

    public String patient_card; //患者卡号

    public String birthday; //生日

    public String inhos_status; //住院状态

    public String inpatient_area;

    public String phone;    //电话

    public String leave_date;




    /**
     * These camelCase fields copy the shape of PatientExpenseBean, so one object can carry both
     * inpatient details and an expense entry.
     */
    public String hospitalTime;

    public String totalAmount;

    public String feeType;

    public String expenseId;

    public String outHospitalTime;




}
