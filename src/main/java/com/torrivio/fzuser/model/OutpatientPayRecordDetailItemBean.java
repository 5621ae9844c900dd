/*
 * Serializable holder for one outpatient payment sub-item, which nests its own list of detail
 * lines.
 */
package com.torrivio.fzuser.model;

import java.io.Serializable;
import java.util.List;

/**
 * 门诊缴费子项
 */

public class OutpatientPayRecordDetailItemBean implements Serializable{

    public String order_amount;

    public String fee_date;

    public String visit_id;

    public String fee_type;

    public String his_id;

    public String exec_dept_name;

    public String item_name;

    public String item_spec;

    public String units;

    public String amount;

    public String price;

    public String charges;

    public String create_date;

    /**
     * The elements are OutpatientPayRecordDetailBean, which is Serializable, so they are written
     * with this object. The list stays null until it is assigned.
     */
    public List<OutpatientPayRecordDetailBean> feeDetail;
}
