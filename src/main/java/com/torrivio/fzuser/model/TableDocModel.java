/*
 * Plain holder for one doctor schedule slot: department, doctor, weekday, date and time, all as
 * Strings.
 */
package com.torrivio.fzuser.model;

public class TableDocModel {

    public String department_name;
    public String doctor_name;

    public String clinic_week;
    public String clinic_date;
    public String clinic_time;

}
