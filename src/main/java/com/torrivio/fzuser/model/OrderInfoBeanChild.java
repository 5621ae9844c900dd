/*
 * Plain serializable holder for one order record, with each scalar kept as a String and one nested
 * OrderBean under extendMap. It has no behaviour, so whoever reads it must parse, check and handle
 * null values.
 */
package com.torrivio.fzuser.model;

import java.io.Serializable;

public class OrderInfoBeanChild implements Serializable{

    public String customer_id;

    public String trade_no;

    public String his_message;

    public String id_card;

    public String real_name;

    public String endorse_no;

    public String fee_type;

    public String detail_status;

    public String update_time;

    public String data_src;

    /**
     * The amount is text, not a number, so it must be parsed before any arithmetic, and null or
     * empty values must be handled there.
     */
    public String order_amount;

    /**
     * Java serialization writes this nested object too, so a non-null extendMap whose class is not
     * Serializable makes writing this bean fail at runtime.
     */
    public OrderBean extendMap;

    public String patient_name;

    public String sign;

    public String pay_type;

    public String fee_date;

    public String hospital_name;

    public String p_hospital_id;

    public String create_time;

    public String id;

    public String order_status;

    public String his_id;

    public String hospital_id;

    public String his_status;

    public String biz_id;

    public String patient_card;

    public String patient_id;

    public String hospital_area_id;

    public String department_name;

    public String area_name;

    public String pay_name;
}
