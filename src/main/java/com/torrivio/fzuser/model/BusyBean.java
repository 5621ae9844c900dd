/*
 * Holds a city code and city name, both as strings.
 */
package com.torrivio.fzuser.model;

public class BusyBean {

    /**
     * city_code : 310000
     * city_name : 上海
     */

    public String city_code;
    public String city_name;
}
