/*
 * Locates a department in a hospital by building, floor and floor image, plus two position codes.
 * floor_index is text and may be negative, as in "-2"; the code fields hold comma-separated values
 * that callers must split and parse.
 */
package com.torrivio.fzuser.model;

import java.io.Serializable;

public class DepartmentBusynessBean implements Serializable {

    /**
     * department_id : 1
     * hospital_id : 350208
     * building_id : 2
     * building_name : 门诊
     * floor_id : 6
     * floor_index : -2
     * department_name : 负二楼副一楼消化内科
     * department_info_code_web : 2,2,4.5
     * department_info_code_app : 2,1.500,1.500
     */

    public String department_id ;
    public String hospital_id;
    public String building_id;
    public String floor_id;
    public String floor_index;
    public String floor_pic_url;
    public String department_name;
    public String building_name;
    public String department_info_code_web;
    public String department_info_code_app;

}
