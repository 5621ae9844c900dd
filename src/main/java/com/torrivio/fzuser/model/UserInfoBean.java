/*
 * Serializable user profile holding contact details, avatar, nickname and birth date, all as
 * Strings.
 */
package com.torrivio.fzuser.model;

import java.io.Serializable;

public class UserInfoBean implements Serializable {
    public String phone;
    public String head_pic;//头像
    public String sex;
    /**
     * The birth date is text, and its format is not parsed or checked here.
     */
    public String gmt_birth;
    public String user_nick;
    public String addr;//地址
    public String work_unit;
    public String user_name;

}
