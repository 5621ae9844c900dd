package com.torrivio.fzuser.model;

import java.io.Serializable;

/**
 * hava_no stays a string and may be "-1". status 0 is disabled, 1 enabled, 2 means no refund after
 * booking.
 */
public class ListScheduleVoBean implements Serializable {
    
    /**
     * doctorSchType : 0 是否有排班时间(0：无排班时间，1：有排班时间)
     * clinic_time : 10:00-11:00  ---右侧的号源时间
     * cli_job_title : 实习医生
     * doctor_specialty : 专业类型
     * status : 1   状态  0-禁用   1-启用  2-挂号后不可退号
     * money : 6
     * hava_no : 30 剩余号源数（无论什么情况下都有剩余号源数，挂号号，就返回“-1”）
     * hospital_area_id : 0
     * clinic_time_quantum : 0
     * department_name : 个人诊所
     * reg_date : 2018-09-12
     * doctor_code : 33508
     * scheduleId : 001a42b01ffe40c08686cf10eef6b71c
     * registrationTypeCode : special 普通和专家号(common,special)
     */
    
    public String doctorSchType;
    public String clinic_time;
    public String cli_job_title;
    public String doctor_specialty;
    public String doctor_name;
    public String status;
    public String money;
    public String hava_no;
    public String hospital_area_id;
    public String clinic_time_quantum;
    public String department_name;
    public String reg_date;
    public String doctor_code;
    public String scheduleId;
    public String registrationTypeCode;
}
