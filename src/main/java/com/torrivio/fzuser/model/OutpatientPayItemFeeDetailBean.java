/*
 * Plain holder for the payment detail of one outpatient item. Unlike the serializable beans beside
 * it, it does not implement Serializable, so Java serialization cannot write it.
 */
package com.torrivio.fzuser.model;

/**
 * 门诊缴费 item 子项 缴费详情 item
 */

public class OutpatientPayItemFeeDetailBean {

    public String order_amount;

    public String serial_number;

    public String real_name;

    /**
     * Field names mix camelCase and snake_case as written, so any name-based mapping must match
     * each spelling exactly.
     */
    public String invoiceNo;

    public String pay_type_name;

    public String printState;

    public String inhos_status;

    public String department_name;

    public String patientno;

    public String pay_update_time;

    public String bed_no;

    public String inpatient_area;

    public String device_id;

    public String order_amount_in_words;

    public String fee_type;

}
