/*
 * One medical exam subscription: patient details, package and pricing, schedule slot, payment and
 * subscription status, and submission time, all as strings.
 */
package com.torrivio.fzuser.model;

import java.io.Serializable;

public class MedicalExamBean implements Serializable {
    public String patient_name;
    public String patient_id_card;
    public String patient_gender;
    public String patient_phone;

    public String package_id;
    public String package_name;
    /**
     * price, original_price and discount_price are independent text values; no relation among them
     * is enforced here.
     */
    public String price;
    public String original_price;
    public String discount_price;
    public String marriage;
    public String note;

    /*"medical_exam_id": "107",*/
    public String medical_exam_id;
    /*"seq": "2",*/
    public String seq;

    /*"pay_status": "0",*/
    public String pay_status;
    /*"schedule_time": "7",*/
    public String schedule_time;
    /*"schedule_date": "2018-01-11",*/
    public String schedule_date;
    /* "source_id": "86285",*/
    public String source_id;
    /*"source_num": "7",*/
    public String source_num;
    /*"subscription_channel": "1",
            "submit_time": "2018-01-10 13:23:38",*/
    public String subscription_channel;
    public String submit_time;
    /*"subscription_status": "1"*/
    public String subscription_status;
    /**
     * A name field separate from patient_name and package_name.
     */
    public String name;
}
