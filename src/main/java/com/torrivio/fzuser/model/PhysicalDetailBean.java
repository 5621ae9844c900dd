/*
 * Plain holder for one checkup item's header and summary, with its sub-results in typedetailList.
 */
package com.torrivio.fzuser.model;

import java.util.List;

public class PhysicalDetailBean {
    public String inspect_item_name;

    public String summary;

    public String inspect_item_date;

    public String  inspect_item_doctor;

    /**
     * The elements are PhysicalDetailInfoBean rows, and the list stays null until it is assigned.
     */
    public List<PhysicalDetailInfoBean> typedetailList;

}
