package com.torrivio.fzuser.model;

/**
 * Description : 门诊
 */

public class DoctorDetailInfo {

    /**
     * doctor_specialty : 医生一专业号
     * doctor_summary : 擅长：普外科、腹腔镜、疝气，痔疮、乳腺、肛肠直肠 疾病的诊断治疗与研究，详细介绍
     * cli_job_title : 主治医师
     * clinic_type : 2
     * docror_id : 00056
     */

    public String doctor_name;
    public String doctor_specialty;
    public String doctor_summary;
    public String cli_job_title;
    public String photo;
    public String clinic_type;
    /**
     * The key is spelled docror_id, and the field name must keep that spelling to match.
     */
    public String docror_id;
}
