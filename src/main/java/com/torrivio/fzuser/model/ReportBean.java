/*
 * Serializable summary of one report in a list, holding identity, type, date and status as
 * Strings.
 */
package com.torrivio.fzuser.model;

import java.io.Serializable;

public class ReportBean implements Serializable {

    public String age;

    public String report_id;

    public String hospital_area_name;

    public String real_name;

    public String report_date;

    public String report_scope;

    public String status;

    /**
     * showDetail and showMsg are Strings rather than booleans, so a reader must compare their text
     * to decide what to show.
     */
    public String showDetail;

    public String showMsg;

    public String report_name;

    public String report_type;

}
