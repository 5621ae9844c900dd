/*
 * A bookable exam date slot; isSelect defaults to false.
 */
package com.torrivio.fzuser.model;

public class MedicalScheduleBean {
    public  boolean  isSelect;
    public String source_id;
    public String source_num;
    public String schedule_date;
}
