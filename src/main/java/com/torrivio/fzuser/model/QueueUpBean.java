/*
 * Plain record of one queue-watch subscription: who is watching, over which channel and device,
 * and the watched patient's queue position. Every field is a String.
 */
package com.torrivio.fzuser.model;

public class QueueUpBean {


    public String attention_id;

    public String attention_userid;

    public String attention_channelid;

    public String attention_docname;

    public String attention_devicetype;

    public String attention_depname;

    public String attention_phone;

    public String update_date;

    public String attention_status;

    /**
     * The queue's current number, the patient's number and the waiting count are all text, so any
     * "how many ahead" figure must parse them first.
     */
    public String attention_quenownum;

    public String attention_patnum;

    public String hospital_id;

    public String attention_patcard;

    public String attention_realname;

    public String customer_phone;

    public String create_date;

    public String attention_num;

    public String queue_id;

}
