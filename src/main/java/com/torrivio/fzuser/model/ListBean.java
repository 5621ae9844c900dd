/*
 * One appointment time slot for a doctor: availability, time range, department and source ids.
 */
package com.torrivio.fzuser.model;

public class ListBean {

    /**
     * doctor_id : 171806
     * hava_no : 1
     * clinic_time_quantum : 1
     * clinic_time : 07:30-09:00
     * department_code : 1034
     * department_address : 1号楼三西三层医学影像科超声波室
     * department_name : 肝胆外科
     * source_id : bilixiaohuasha001
     * seq : bilixiaohuasha001,bilixiaohuasha002,bilixiaohuasha003,bilixiaohuasha004,bilixiaohuasha005,bilixiaohuasha006,bilixiaohuasha007
     */

    public String doctor_id;
    public String hava_no;
    public String clinic_time_quantum;
    public String clinic_time;
    public String department_code;
    public String department_address;
    public String department_name;
    public String source_id;
    /**
     * Holds several source ids joined by commas, as the sample shows; callers split it themselves.
     */
    public String seq;
}
