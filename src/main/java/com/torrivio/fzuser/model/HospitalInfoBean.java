/*
 * Serializable hospital record with several identifiers and location, contact, status and display
 * fields, all stored as strings. Coordinates, sort_no and flags such as is_owner are text, so
 * numeric comparison or sorting needs parsing by the caller.
 */
package com.torrivio.fzuser.model;

import java.io.Serializable;

/**
 * Description : 医院信息
 */

public class HospitalInfoBean implements Serializable {

    public String id;
    public String pid;
    public String hospital_name;
    public String hospital_addr;
    public String longitude;
    public String latitude;
    public String telephone;
    public String city;
    public String province;
    public String county;
    public String logo;
    public String status;
    public String sort_no;
    public String card_window;
    public String hospital_id;
    public String hospital_level;
    public String hospital_area_id;
    public String area_name;
    public String hospital_traffic;
    public String number_addr;
    public String is_owner;
    public String address;
    public String index_url;
    public String his_id;
    public String p_hospital_id;

}
