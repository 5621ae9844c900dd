/*
 * Serializable holder for one outpatient payment item. It carries nested detail items in list, and
 * getFeeDate chooses which of its three timestamp fields to show.
 */
package com.torrivio.fzuser.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class OutpatientPayItemBean implements Serializable{

    public String real_name;

    public String id;

    public String trade_no;

    public String fee_type;

    public String fee_date;

    public String his_id;

    public String order_amount;

    public String clinic_no;

    public String patient_card;

    public String totle_amt;

    public String create_time;

    public String visit_id;

    public String detail_status;

    public String update_time;

    public String recipe_key;
    /**
     * Each element type is Serializable, so the nested details are written along with this item.
     */
    public List<OutpatientPayRecordDetailItemBean> list;


    /**
     * 依次取 fee_date、update_time、create_time 中第一个非空的时间
     */
    public String getFeeDate() {
        // TextUtils.isEmpty treats null and zero-length strings the same, so a fee_date of either
        // kind falls through to update_time.
        Boolean bool = TextUtils.isEmpty(fee_date);
        if (!bool) {
            return fee_date;
        }

        if (!TextUtils.isEmpty(update_time)) {
            return update_time;
        }
        // This value is returned without a check. For example, if all three fields are null, the
        // result is null, so callers must still guard what they get.
        return create_time;
    }




}
