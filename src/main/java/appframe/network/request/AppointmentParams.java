/*
 * Public string fields for appointment and schedule queries; callers set only those a request
 * uses, and the rest stay null.
 */
package appframe.network.request;

/**
 * 描述：预约相关请求
 */

public class AppointmentParams {
    /**
     * search_condition : 4052-2016-63104
     * type : 1
     * subType : 1
     */
    public String search_condition;
    public String datetime;
    public String type;
    public String subType;

    public String schedule_id;
    public String hospital_id;

    public String department_id;
    public String doctor_id;
    public String clinic_date;
    public String clinic_time;
    public String start;
    public String end;
    public String doctor_code;
    public String hospital_area_id;


}
