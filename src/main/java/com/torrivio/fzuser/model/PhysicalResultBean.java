package com.torrivio.fzuser.model;

import java.util.List;

/**
 * itemList holds PhysicalResBean rows; it is null when no items are set.
 */
public class PhysicalResultBean {
    public String real_name;    //姓名

    public String gender;   //性别
    public String age;      //年龄
    public String check_date;   //检测时间
    public String item_name;    //项目名字
    public String chiefDoctor;  //医生名
    public String report_advice;   //报告建议
    public String conclusion;       //结论

    public List<PhysicalResBean> itemList;
}
