package com.torrivio.fzuser.model;

import java.io.Serializable;
import java.util.List;

/**
 * Older department schedule; unlike DepartNewScheduleInfoBean, isQryVisitTime here is a boolean
 * and the sources are read directly from this bean.
 */
public class DepartmentScheduleInfoBean implements Serializable {

    /**
     * department_id : 130001
     * department_name : 美容科
     * department_address : 门诊楼3楼中区301、303诊室
     * department_feature : 该科室主要擅长诊疗内容：
     1.痤疮、酒渣鼻、雀斑、黄褐斑、黑色素痣等各种色斑的治疗。
     2.瘙痒性疾病的治疗。
     3.脱发、脂溢性皮炎、皮肤附属器病治疗。
     4.皮肤衰老性疾病的治疗。
     5.荨麻疹、血管性水肿的治疗。
     * isQryVisitTime : 是否查询停诊信息
     * scheduleTimelist : 停诊时间
     visit_date=停诊日期
     * generalDoctorList : 普通号出诊时间列表  参数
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
     * doctorList : 医生排班列表
     doctor_name : 特需医生
     doctor_code : 医生编码
     doctor_id : 医生id
     doctor_specialty : 专业类型
     doctor_summary : 兴趣爱好：电脑,看书,散步;求学经历：某某大学本科 出国留学：哥伦比亚大学;工作经历：某某医院外科医生
     cli_job_title : 主任医师
     photo :
     money : 特需号总费用
     scheduleTimeList : 出诊时间（XX:XX-XX:XX）
     specialScheduleList : 特需号出诊时间列表 （参数同上）
     scheduleSourceList=普通号排班的当月的日期
     * hasScheduleFlag : 科室排班，无排班则为false
     */

    public String department_id;
    public String department_name;
    public String department_address;
    public String department_summary;
    public String department_feature;
    public String department_logo;
    public boolean isQryVisitTime;
    public boolean hasScheduleFlag;
    public List<VisitTimeBean> scheduleTimelist;
    public List<DepartmentGeneralScheduleBean> generalDoctorList;
    public List<DepartmentDoctorScheduleInfoBean> doctorList;
    public List<DepartmentDoctorScheduleInfoBean>specialDoctorList;
    public List<DepartmentScheduleSourceBean>  scheduleSourceList;

    public boolean isLoadMore;
    public boolean shouldEllipsisSpecialty = true;

    //科室是否有号源
    public boolean departmentHasNum() {

        // Same rule as the doctor check: true only when some has_num equals "1"; a null or empty
        // list gives false.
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
