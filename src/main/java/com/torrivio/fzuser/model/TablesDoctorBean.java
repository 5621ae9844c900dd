/*
 * Plain holder for one doctor's schedule slot, including the doctor's title and a resource id.
 */
package com.torrivio.fzuser.model;

/**
 * 医生bean
 */

public class TablesDoctorBean {

    public String clinic_week;//星期几

    public String doctor_code;

    public String clinic_time;

    public String cli_job_title;

    public String clinic_date;

    public String doctor_name;

    public String doctor_id;

    /**
     * This id is kept as a plain String with no format check.
     */
    public String resource_id;

}
