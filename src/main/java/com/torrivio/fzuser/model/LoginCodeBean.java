package com.torrivio.fzuser.model;

/**
 * Description : 验证码
 */

public class LoginCodeBean {

    /**
     * id : 1
     * name : admin
     * roleid : 1
     * createdate :
     * lastlogindate : 1510709618917
     * contactphone :
     * email :
     * address :
     * hospital_id :
     * groupId :
     * p_hospital_id :
     * hospital_name :
     */

    public String id;
    public String name;
    public String password;
    public String roleid;
    public String createdate;
    public String lastlogindate;
    public String contactphone;
    public String email;
    public String address;
    public String hospital_id;
    public String groupId;
    public String p_hospital_id;
    public String hospital_name;
}
