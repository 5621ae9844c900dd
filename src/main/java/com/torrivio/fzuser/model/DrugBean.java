package com.torrivio.fzuser.model;

/**
 * Description : 特价药
 */

public class DrugBean {

    /**
     * name : 痢停片
     * price : 20.80
     * specs : 12粒/盒
     * unit : 盒
     * manufacturer : 杭州民生药业
     */

    public String name;
    public String price;
    public String specs;
    public String unit;
    public String manufacturer;
}
