/*
 * Serializable holder for one hospital's profile: contact, location, descriptive text, a list of
 * HospitalAreas, and two boxed Boolean flags.
 */
package com.torrivio.fzuser.model;

import java.io.Serializable;
import java.util.List;

public class WebsiteHospitalInfoBean implements Serializable{

    public String hospital_id;
    public String hospital_name;//医疗机构名称
    public String number_addr;//医疗机构机构代码
    public String hospital_level;//医疗机构医院等级
    public String hospital_traffic;//医疗机构交通信息
    public String characteristic;//医疗机构重点专科
    public String website;//医疗机构官网地址
    public String tel;//医疗机构电话
    /**
     * Latitude and longitude are text and must be parsed to numbers before they are used as
     * coordinates. A null or non-numeric value fails at that parse step.
     */
    public String latitude;//医疗机构纬度
    public String longitude;//医疗机构经度

    public String create_date;
    public String update_date;

    public String hospital_summary;//医疗机构简介
    public String hospital_addr;//医疗机构地址
    /**
     * hospital_addr2 is a second address field kept alongside hospital_addr, and the two are not
     * linked.
     */
    public String hospital_addr2;//医疗机构地址
    public String hospital_logo;
    public String city;
    public String province;
    public String fax;

    /**
     * Java serialization writes this list with the bean, so each HospitalAreas element must be
     * serializable whenever the list is non-empty.
     */
    public List<HospitalAreas> hospitalAreas;
    /**
     * Both flags are boxed Booleans and start as null, so they need a null check before being used
     * as conditions.
     */
    public Boolean is_med_platform;//是否有医点通
    public Boolean is_submch;



}
