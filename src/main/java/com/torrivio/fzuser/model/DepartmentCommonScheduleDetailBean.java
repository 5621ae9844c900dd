package com.torrivio.fzuser.model;

import java.io.Serializable;

/**
 * One bookable schedule slot; fees, money and counts are strings and must be parsed before
 * arithmetic.
 */
public class DepartmentCommonScheduleDetailBean implements Serializable {

    /**
     * clinic_time_quantum : 时间段
     * clinic_date : 2017-09-01
     * clinic_time : 8:00-9:00
     * resource_id : 资源号
     * schedule_id : 出诊ID
     * registe_fee : 挂号费
     * clinic_fee : 诊疗费
     * money : 预约号总费用
     * clinic_distribution_no : 出诊次
     * register_level : 预约挂号级别
     * have_number : 剩余号源数
     * online_register_no : 网上预约号源数
     * doctor_id : 医生id
     * doctor_code : 医生编码
     */

    public String clinic_time_quantum;
    public String clinic_date;
    public String clinic_time;
    public String resource_id;
    public String schedule_id;
    public String registe_fee;
    public String clinic_fee;
    public String money;
    public String clinic_distribution_no;
    public String register_level;
    public String have_number;
    public String online_register_no;
    public String doctor_id;
    public String doctor_code;
}
