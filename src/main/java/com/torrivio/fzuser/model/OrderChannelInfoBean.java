/*
 * Payment request parameters returned for an order, all as strings.
 */
package com.torrivio.fzuser.model;

public class OrderChannelInfoBean{
    public String appid;
    public String partnerid;// 商家向财付通申请的商家id
    public String prepayid;
    public String noncestr;// 随机串，防重发
    public String timestamp;// 时间戳，防重发
    public String sign;// 商家根据财付通文档填写的数据和签名
    public String signType;
    public String  packageid;
    public String body;
    public String trade_no;

    /**
     * Prints appid, partnerid, prepayid, noncestr, timestamp and sign on labelled lines; signType,
     * packageid, body and trade_no are left out.
     */
    @Override
    public String toString() {
        return "微信支付请求参数---------" +
                "\nappid:" + appid +
                "\npartnerid:" + partnerid +
                "\nprepayid:" + prepayid +
                "\nnoncestr:" + noncestr +
                "\ntimestamp:" + timestamp +
                "\nsign:" + sign +
                "\n-------------";
    }
}
