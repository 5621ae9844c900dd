/*
 * Serializable holder for one line in the detail of an outpatient payment. Names, quantities,
 * prices and dates are all kept as Strings.
 */
package com.torrivio.fzuser.model;

import java.io.Serializable;

/**
 * 门诊缴费 子项 详情 项
 */

public class OutpatientPayRecordDetailBean implements Serializable{


    public String usage;

    public String id;

    public String item_name;

    public String drug_code;

    public String trade_no;

    public String update_date;

    public String exec_dept_name;

    public String units;

    /**
     * amount, price and charges are all text, so any total must parse them, and nothing here ties
     * charges to amount times price.
     */
    public String amount;

    public String ypfl;

    public String create_date;

    public String price;

    public String hospital_id;

    public String status;

    public String item_spec;

    public String dosage;

    public String visit_id;

    /**
     * Together with visit_id, this matches a field on OutpatientPayItemBean, and the two can be
     * compared as plain text.
     */
    public String recipe_key;

    public String charges;

}
