package com.torrivio.fzuser.model;

/**
 * Description : 登陆信息
 */

public class LoginInfoBean {

    /**
     * id : 1
     * name : admin
     * imgId :
     * imgContent :
     * roleid : 1
     * createdate :
     * lastlogindate : 1510709618917
     * contactphone :
     * email :
     * address :
     * sex : 0
     * remain_amount :
     * hospital_id :
     * groupId :
     * p_hospital_id :
     */

    public String id;
    public String name;
    public String password;
    public String imgId;
    public String imgContent;
    public String roleid;
    public String createdate;
    public String lastlogindate;
    public String contactphone;
    public String email;
    public String address;
    public String hospital_id;
    public String groupId;
    public String p_hospital_id;
    public UserInfoBean userInfo;
}
