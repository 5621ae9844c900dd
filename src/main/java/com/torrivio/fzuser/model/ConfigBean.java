/*
 * A serializable message record: identifiers, type, status, code and name, a title and content,
 * creation and update times and the owning hospital id, all kept as strings. Times stay as text,
 * so any ordering or formatting is done by callers.
 */
package com.torrivio.fzuser.model;

import java.io.Serializable;

public class ConfigBean implements Serializable {

    /**
     * message_id : 9
     * message_type : 1
     * message_status : 1
     * message_title : BABY关怀
     * message_content : “感恩育儿路，有我就足够”智慧孕检，温馨提示：规律产检，关注胎宝宝健康发育。
     * create_time : 2017-09-27 00:00:00
     * update_time : 2017-09-27 00:00:00
     * message_code : normal_message
     * message_name : 普通消息
     * hospital_id : 350208
     */

    public String message_id;
    public String message_type;
    public String message_status;
    public String message_title;
    public String message_content;
    public String create_time;
    public String update_time;
    public String message_code;
    public String message_name;
    public String hospital_id;
}
