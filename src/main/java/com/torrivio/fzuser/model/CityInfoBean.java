/*
 * City code and name pair.
 */
package com.torrivio.fzuser.model;

public class CityInfoBean {

    /**
     * city_code : 350100
     * city_name : 福州市
     */

    public String city_code;
    public String city_name;

    /**
     * Sets only the name; city_code stays null until assigned directly.
     */
    public CityInfoBean(String city_name) {
        this.city_name = city_name;
    }
}
