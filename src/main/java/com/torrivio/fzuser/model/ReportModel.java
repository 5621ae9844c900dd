/*
 * Plain report row that adds year and day fields beside report_date, so a list can group reports
 * by date parts.
 */
package com.torrivio.fzuser.model;

public class ReportModel {

    public String report_id;
    public String report_scope;
    public String real_name;
    public String report_type;
    public String report_date;
    public String status;
    public String name;

    public String year;
    public String patient_id;
    public String day;
    public String age;



}
