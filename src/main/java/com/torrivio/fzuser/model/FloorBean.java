/*
 * One floor of a building: its image, name, index and visibility flag, with department positions
 * for app and web layouts.
 */
package com.torrivio.fzuser.model;

import java.util.List;

/**
 * Description : 楼层
 */

public class FloorBean {
    public String floor_pic_url;
    public String floor_name;
    public String floor_index;
    public String building_id;
    public String floor_id; //楼层ID
    public String is_invisible;
    public List<OfficeDepartmentBean> departmentLocationApp;
    public List<BgImgViewBean> departmentLocationWeb;
}
