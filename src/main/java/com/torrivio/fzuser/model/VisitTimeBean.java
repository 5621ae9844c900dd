/*
 * Serializable holder for one bookable visit time slot, with its schedule, department, doctor and
 * source fields.
 */
package com.torrivio.fzuser.model;

import java.io.Serializable;

public class VisitTimeBean implements Serializable{

    public String visit_time;

    public String source_type;

    public String source_no;

    public String source_order;

    public String registration_address;

    /**
     * This field is kept as text under its exact spelling, so any mapping by name must use it
     * unchanged.
     */
    public String hava_no;

    public String clinic_date;

    public String department_code;

    public String doctor_id;

    public String doctor_name;

    public String department_name;

    public String department_id;

    public String clinic_time;

    public String doctor_code;

    public String schedule_id;

    /**
     * The original message is kept as received, without any parsing.
     */
    public String original_message;

}
