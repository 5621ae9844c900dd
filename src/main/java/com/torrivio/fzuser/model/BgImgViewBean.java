package com.torrivio.fzuser.model;

/**
 * Description : 宽高
 */

public class BgImgViewBean {

    //    img_height	航标高度
    public String img_height;
    //    img_width	航标宽度
    public String img_width;

}
