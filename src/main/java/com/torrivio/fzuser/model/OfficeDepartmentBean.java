/*
 * A department's placement on a floor map: name, address and logo, several coordinate sets for the
 * area, bubble and waiting count, and the doctor queue. Every coordinate is a string, so drawing
 * code must parse it and handle empty or bad values.
 */
package com.torrivio.fzuser.model;

import java.util.ArrayList;

/**
 * Description : 科室
 */

public class OfficeDepartmentBean {
    public String department_name;
    public String department_id;
    public String department_attention;
    public String department_address; //拼接后的门诊地址
    public String department_position_X; //科室坐标
    public String department_position_Y; //科室坐标
    public String department_position_width; //科室坐标
    public String department_position_height; //科室坐标
    public String bubble_location_x;
    public String bubble_location_y;
    public String department_location_x;
    public String department_location_y;
    public String department_width_x;
    public String department_width_y;
    public String department_logo;
    public String waiting_people_position_X;
    public String waiting_people_positon_Y;
    public String waiting_pepple;
    public ArrayList<WaitPeopleBean> doctorQueueList;
}
