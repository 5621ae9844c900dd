package com.torrivio.fzuser.model;

import java.io.Serializable;
import java.util.List;

/**
 * One doctor with its schedule; hasNum reads only scheduleSourceList.
 */
public class DepartmentDoctorScheduleInfoBean implements Serializable {

    /**
     * money : 特需号总费用
     * doctor_id : 002
     * doctor_name : 张医生
     * department_name : 外科二科
     * doctor_specialty : 医生二专业号
     * department_id : 20000
     * doctor_summary : 兴趣爱好：电脑,看书,散步，求学经历：某某大学本科 出国留学：哥伦比亚大学 工作经历：某某医院外科医生
     * cli_job_title : 主任医师
     * doctor_code : 医生编码
     * department_address : 门诊楼3楼中区301、303诊室
     * specialScheduleList : 出诊时间列表
     出诊参数：
     registe_fee=挂号费
     clinic_fee=诊疗费
     doctor_code=医生编码
     clinic_time_quantum=时间段
     money=预约号总费用
     schedule_id=出诊ID
     clinic_date=出诊日期
     clinic_distribution_no=出诊次
     register_level=预约挂号级别
     have_number=剩余号源数
     online_register_no=网上预约号源数
     resource_id=资源号
     doctor_id=医生ID
     clinic_time=出诊时间（XX:XX-XX:XX）
     doctor_name=医生姓名
     cli_job_title=医生职称
     * scheduleId : scheduleId
     * scheduleSourceList : [{"has_num":"18-09-12_1","clinic_date":"2018-09-12"},{"has_num":"18-09-13_1","clinic_date":"2018-09-13"},{"has_num":"18-09-14_1","clinic_date":"2018-09-14"},{"has_num":"18-09-15_0","clinic_date":"2018-09-15"},{"has_num":"18-09-16_0","clinic_date":"2018-09-16"},{"has_num":"18-09-17_0","clinic_date":"2018-09-17"},{"has_num":"18-09-18_0","clinic_date":"2018-09-18"}]
     * listScheduleVo : []
     */

    public String money;
    public String doctor_id;
    public String doctor_name;
    public String department_name;
    public String doctor_specialty;
    public String department_id;
    public String photo;
    public String doctor_summary;
    public String cli_job_title;
    public String doctor_code;
    public String department_address;
    public String scheduleId;
    /**
     * isLoadMore and shouldEllipsisSpecialty are display state; the specialty text is shortened by
     * default.
     */
    public boolean isLoadMore;
    public boolean shouldEllipsisSpecialty = true;
    public boolean hasScheduleFlag;
    public List<ListScheduleVoBean> listScheduleVo;
    public List<DepartmentCommonScheduleDetailBean> specialScheduleList;

    public List<DepartmentScheduleSourceBean>  scheduleSourceList;

    //医生是否有号源
    public boolean hasNum() {

        // Null and empty lists both mean no numbers. Only a has_num exactly equal to "1" counts,
        // so a value like "18-09-12_1" does not match.
        if(scheduleSourceList == null || scheduleSourceList.size() == 0){
            return false;
        }
        int size = scheduleSourceList.size();
        for (int i =0 ; i < size ; i++){
            if("1".equals(scheduleSourceList.get(i).has_num)){
                return true;
            }
        }
        return false;
    }
}
