package com.torrivio.fzuser.model;

import java.io.Serializable;

/**
 * Doctor profile; clinic_type is kept as a code string, for example "2".
 */
public class DoctorInfoBean implements Serializable {
    
    /**
     * department_name : 消化内科1
     * doctor_specialty : 医生一专业号
     * doctor_summary : 擅长：普外科、腹腔镜、疝气，痔疮、乳腺、肛肠直肠 疾病的诊断治疗与研究，详细介绍
     * cli_job_title : 主治医师 ---医生职称
     * clinic_type : 2
     * doctor_id : 00056
     * department_id : 200009
     */
    
    public String department_name;
    public String doctor_specialty;
    public String doctor_summary;
    public String cli_job_title;
    public String photo;
    public String clinic_type;
    public String doctor_name;
    public String doctor_id;
    public String department_id;
}
