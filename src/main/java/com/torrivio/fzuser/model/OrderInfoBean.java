package com.torrivio.fzuser.model;

import java.io.Serializable;

/**
 * Description : 订单
 */

public class OrderInfoBean implements Serializable {
//    门诊缴费发号发票点	发号窗口	windowNo
//    发号发票点编码	发号发票点	inspectPlace
    public OrderBean extendMap;

    /**
     * patient_id : 医院所分配就诊卡号
     * order_status : 订单状态(0 初始化 1 待支付 2 已支付 3 支付失败 4 就诊完成 5 已退款 6 计费失败 7 已废弃)
     * his_no : HIS返回支付单号
     * hospital_id : 就诊医院序列号
     * hospital_name : 就诊医院名称
     * order_amount : 10
     * id : 1
     * trade_no : BASE20160114163225917319
     * detail_status : 订单状态
     * patient_name : 真实姓名
     * update_time : 1466073704000
     * create_time : 1466073704000
     * customer_id : CARD0021199
     * biz_id : 1
     * pay_name : 微信支付
     * sign :
     * pay_type : 2
     * his_status : 支付状态(0：未支付 1：支付成功 2：支付失败 3：退款成功 4：退款异常 5：签约)
     * area_name : 院区名称
     * data_src : 1
     * fee_date : 收费日期
     * his_message : HIS返回信息
     * fee_type : 缴费类型(1门诊缴费2住院预缴金)
     * department_name : 门诊科室
     * his_id : HIS返回订单号
     * endorse_no : 票据号
     * hospital_area_id : 院区ID
     * id_card :
     * customer_type : 缴费者类型(1 自己 2 陪同人 3 监护人)
     */

    public String patient_id;
    public String order_status;
    public String his_no;
    public String hospital_id;
    public String hospital_name;
    /**
     * order_amount is a string and must be parsed before any arithmetic.
     */
    public String order_amount;
    public String id;
    public String trade_no;
    public String detail_status;
    public String patient_name;
    public String update_time;
    public String create_time;
    public String customer_id;
    public String biz_id;
    public String pay_name;
    public String real_name;
    public String sign;
    public String pay_type;
    public String his_status;
    public String area_name;
    public String data_src;
    public String fee_date;
    public String his_message;
    public String fee_type;
    public String department_name;
    public String his_id;
    public String endorse_no;
    public String hospital_area_id;
    public String id_card;
    public String p_hospital_id;
    public String patient_card;
}
