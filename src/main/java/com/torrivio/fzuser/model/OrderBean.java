package com.torrivio.fzuser.model;

import java.io.Serializable;

/**
 * Description : 订单
 */

public class OrderBean implements Serializable {
//    门诊缴费发号发票点	发号窗口	windowNo
//    发号发票点编码	发号发票点	inspectPlace
    public String windowNo;
    public String inspectPlace;
}
