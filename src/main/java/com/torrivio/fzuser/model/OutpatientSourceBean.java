/*
 * Plain holder for one department's appointment-source entry on a clinic date, with counts and
 * flags kept as Strings.
 */
package com.torrivio.fzuser.model;

public class OutpatientSourceBean {

    public String department_id;

    public String department_name;

    public String department_address;

    /**
     * has_source and left_source are text rather than a boolean or a number, so they must be
     * compared or parsed by the reader.
     */
    public String has_source;

    public String clinic_date;

    public String left_source;

    public String log;

    public String hospital_id;

    public String source;


}
