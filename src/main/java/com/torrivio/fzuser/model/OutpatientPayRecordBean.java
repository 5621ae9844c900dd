/*
 * Serializable grouping of outpatient payment items together with a selection flag.
 */
package com.torrivio.fzuser.model;

import java.io.Serializable;
import java.util.List;

/**
 * 门诊缴费 记录 bean
 */

public class OutpatientPayRecordBean implements Serializable{

    /**
     * Because this is a boxed Boolean, it starts as null rather than false, and unboxing it
     * unchecked throws NullPointerException.
     */
    public Boolean isSelectPay;     //是否被选中
    public List<OutpatientPayItemBean> list;


}
