package com.torrivio.fzuser.model;

/**
 * Description : 门诊
 */

public class DepartmentDetailInfo {

    /**
     * department_name : 外科
     * department_id : 000001
     * hospital_id : 123456
     * department_address : 门诊楼三楼
     * departments_category_id : 0
     * sort_no :
     * status : 可用
     * department_summary : 生产和提供科学的预防、保健、心理、治疗、护理、康复指导和咨询等方面服务,为广大居民提供保健服务的场所。
     * department_feature : 1.本病种全年中 外科疾病均可发病,但不具备热病的时间性和明显的传染性。
     2.通过采用本运科的多数中草药白天一次顿服,夜间耐口缓服,服药24至48小时即消
     失。
     3.本病种 年龄老中少均可患病,但以青年人和有肝炎病史的患者发病率最高。
     * diagnostic_fee_id :
     */

    public String department_name;
    /**
     * department_id may carry leading zeros, such as "000001", so it must stay a string.
     */
    public String department_id;
    public String hospital_id;
    public String department_address;
    public String departments_category_id;
    public String sort_no;
    public String dep_phone;
    public String status;
    public String department_summary;
    public String department_feature;
    public String department_logo;
    public String diagnostic_fee_id;
    public String  department_code;
}
