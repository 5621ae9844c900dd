/*
 * Serializable patient record holding identity, card, contact and address details. Every field is
 * a String except the is_default flag.
 */
package com.torrivio.fzuser.model;

import java.io.Serializable;

/**
 * 患者信息 bean
 */

public class PatientInfoBean implements Serializable{

    public String patient_id;

    public String serial_number;

    public String card_type;

    /**
     * patient_card, his_no and code are separate identifiers, and nothing here links or checks
     * them against each other.
     */
    public String patient_card;

    public String id_card;


    public String real_name;

    public String hospital_id;

    public String hospital_area_id;

    public String phone;

    public String street;

    public String gender;

    public String his_no;

    public String bind_channel;

    /**
     * Because this is a primitive boolean, it defaults to false, and a missing value cannot be
     * told apart from an explicit false.
     */
    public boolean is_default;

    public String birthday;

    public String create_date;

    public String update_date;

    public String city;

    public String addr;

    public String photo;

    public String province;

    public String district;

    public String email;

    public String marriage;


    public String code;     //患者档案唯一标识与姓名 性别属性
    public String area_name;

    public String relationship; //与当前账户平台的关系


}
