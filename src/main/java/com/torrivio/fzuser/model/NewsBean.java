package com.torrivio.fzuser.model;

import java.io.Serializable;

/**
 * Description : 热门推荐
 */

public class NewsBean implements Serializable {

    /**
     * author : 一个专家二
     * category_id : 001
     * category_name : 分类1
     * content : 一个开发二设计的文章新闻发布一个开发二设计的文章新闻发布一个开发二设计的文章新闻发布一个开发二设计的文章新闻发布一个开发二设计的文章新闻发布一个开发二设计的文章新闻发布一个开发二设计的文章新闻发布
     * create_date : 2016-02-19T17:22:00
     * hospital_id : 1
     * his_id : 2
     * news_id : 1
     * picture : img
     * source : 中华人民共和国卫生部
     * status : 1
     * title : 一个开发二设计的文章新闻发布
     * update_date : 2016-02-19T18:06:00
     */

    public String author;
    public String category_id;
    public String category_name;
    public String content;
    public String create_date;
    public String hospital_id;
    public String his_id;
    public String news_id;
    public String picture;
    public String source;
    public String status;
    public String title;
    public String update_date;
}
