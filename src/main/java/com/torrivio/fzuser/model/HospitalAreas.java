/*
 * Serializable campus details: traffic, address, phone and area name, with longitude and latitude
 * stored as strings.
 */
package com.torrivio.fzuser.model;

import java.io.Serializable;

/**
 * Description : 医院信息
 */

public class HospitalAreas implements Serializable {

    public String hospital_traffic;
    public String longitude;
    public String telephone;
    public String latitude;
    public String hospital_addr;
    public String area_name;
}
