package com.torrivio.fzuser.model;

/**
 * Description : 详情
 */

public class MotherDetailBean {

    /**
     * expected_date : 2017-12-15
     * week : 1周6天
     * day : 1周6天
     * menstrual : 2017-06-17
     * for_check_date : 2017-05-19
     * start_week : 12
     * end_week : 14
     * check_explain : 检查说明
     * check_project : 检查项目
     * be_careful : 注意事项
     * frequency : 频率
     * if_remind : true
     */

    public String expected_date;
    public String week;
    public String day;
    public String menstrual;
    public String for_check_date;
    public String start_week;
    public String end_week;
    public String check_explain;
    public String check_project;
    public String be_careful;
    public String frequency;
    public boolean if_remind;
}
