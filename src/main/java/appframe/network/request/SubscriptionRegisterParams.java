/*
 * Subscription registration request. It carries the booked slot, doctor, department and hospital,
 * plus fee, queue and patient details, all as public strings. Time fields come in mixed forms.
 * clinic_time is a millisecond timestamp, and start_date and end_date are marked only as
 * timestamps. clinic_date and visit_time state no format, so check each before converting.
 */
package appframe.network.request;

/**
 * 预约挂号请求类
 */

public class SubscriptionRegisterParams {
    public String id;
    public String registration_address;//取号地点
    public String visit_time;//就诊时间
    public String type;
    public String department_address;//科室地址
    public String resource_id;
    public String schedule_id;
    public String department_name;
    public String hospital_name;
    public String department_id;
    public String department_code;
    public String doctor_name;
    public String doctor_id;
    public String doctor_code;
    public String hospital_id;
    public String his_no;
    public String clinic_time;//时间戳 毫秒
    public String clinic_date;
    public String register_id;
    public String clinic_time_quantum;
    public String hospital_area_id;
    /**
     * Marked as a timestamp without a unit, unlike clinic_time, which states milliseconds.
     */
    public String start_date;//时间戳
    public String end_date;//时间戳
    public String registration_type;
    public String sub_diagnostic_fee;//预约挂号费
    public String clinic_type;//挂号类型
    public String source_order;//排队序号
    public String source_no;//排队源
    public String register_level;
    public String subscription_id;
    public String dept_code;
    public String patient_id;
    public String trade_no;
    public String registrationTypeCode;


}
