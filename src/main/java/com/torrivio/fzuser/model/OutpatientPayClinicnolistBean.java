/*
 * Serializable holder for one outpatient clinic entry awaiting payment: patient identity, visit
 * department and doctor, and a total, all kept as Strings.
 */
package com.torrivio.fzuser.model;

import java.io.Serializable;

public class OutpatientPayClinicnolistBean implements Serializable{

    public String real_name;

    public String id_card;

    /**
     * The total is kept as text under this exact spelling, and its format is not checked here.
     */
    public String totle_amt;

    public String clinic_no;

    public String fee_date;

    public String area_name;

    public String patient_card;

    public String gender;

    public String hospital_area_id;

    public String department_code;

    public String doctor_code;

    public String doctor_name;

    public String department_name;

    public String registration_time;

    public String patient_id;

}
