package com.torrivio.fzuser.model;

/**
 * Hospital charge item; the price is a decimal string.
 */
public class HosChageBean {

    /**
     * item_name : 痢停片
     * item_price : 20.80
     * item_unit : 盒
     */

    public String item_name;
    public String item_price;
    public String item_unit;
}
