package com.torrivio.fzuser.model;

import java.util.List;

/**
 * Description : 医院
 */

public class HospitalBean {

    /**
     * hospital_id starts as "" so it is never null unless null is set.
     */
    public String hospital_id = "";

    //    "hospital_logo": "d24f7ac404e7e43080f234ea3fa1f066.png",
    public String hospital_logo;

    //    "hospital_level": "二级医院",
    public String hospital_level;

    public String hospital_traffic;

    //    "latitude": "39.914492",
    public String latitude;

    //    "longitude": "116.403963",
    public String longitude;

    //    "city": "上海市",
    public String city;

    //    "hospital_addr": "泉州",
    public String hospital_addr;

    //    "hospital_addr2": "泉州",
    public String hospital_addr2;

    //    "number_addr": "420",
    public String number_addr;

    //        "province": "上海市",
    public String province;

    public String tel;

    //    "hospital_name": "上海医院",
    public String hospital_name;

    //    "fax": "传真",
    public String fax;

    //    "website": "www.baidu.com",
    public String website;

    //    "hospital_summary": "上海市的一家人民医院",
    public String hospital_summary;

    //    "is_med_platform": "是否跟用云医疗的对接标识、设置为false时则用九州通平台对接",
    public boolean is_med_platform;

    //    "is_submch": false,
    public boolean is_submch;

    //    "create_date": 1461574068000,
    public String create_date;

    //    "characteristic": "特色专科信息",
    public String characteristic;

    //    "update_date": 1461575569000,
    public String update_date;

    public List<BuildingBean> buildings;
}
