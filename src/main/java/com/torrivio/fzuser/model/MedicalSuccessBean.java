/*
 * Serializable result of a completed exam booking: subscription id, package, patient details,
 * price, campus, schedule date with weekday and half-day, submission time and status.
 */
package com.torrivio.fzuser.model;

import java.io.Serializable;

public class MedicalSuccessBean implements Serializable {

    public String subscription_id;
    public String package_name;
    public String patient_id;
    public String patient_name;
    public String patient_id_card;
    public String patient_gender;
    public String patient_phone;
    public String price;
    public String hospital_area_id;
    public String schedule_date;
    public String submit_time;
    public String status;
    public String week;
    public String morning_afternoon;
    public String marriage;   // 0  未验证 未知,  1  已验证,  9 未验证,
}
