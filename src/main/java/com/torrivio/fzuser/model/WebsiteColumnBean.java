/*
 * Serializable holder for one site column or category, with two extra int fields that default to
 * zero.
 */
package com.torrivio.fzuser.model;

import java.io.Serializable;

public class WebsiteColumnBean implements Serializable {
    public String category_id;
    public String category_name;
    public String hospital_id;
    public String pid;
    public String sort_no;
    public String create_date;
    public String update_date;
    public String user_id;
    public String user_name;
    public String image;

    public String content;
    public String action_url; //非数据库字段
    /**
     * Because this is a boxed Boolean, it stays null unless set, which lets a reader tell "absent"
     * apart from false.
     */
    public Boolean is_default;//      hospital_column表独有的字段


    /**
     * This defaults to 0, so a bean that never had it assigned reads as 0, not null.
     */
    public int imageIds = 0;    //非真实字段
    private int category_introduce = 0;         //非真实 后端数据字段  签约医生简介标识

}
