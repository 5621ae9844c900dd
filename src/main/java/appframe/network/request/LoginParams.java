/*
 * Login request fields: credentials, hospital ids, and client device and version details. It
 * implements Serializable without declaring serialVersionUID, so changing its fields changes the
 * default serial id.
 */
package appframe.network.request;

import java.io.Serializable;

/**
 * 描述：登录请求相关参数
 */

public class LoginParams implements Serializable {


    /**
     * hospital_id : MS0001
     * client_version : 1.2.2
     * client_osversion : 4.4.4
     * client_system : android
     * d_version : MS0001_1.1.0
     */

    public String user_name;
    public String user_password;
    public String hospital_id;
    public String p_hospital_id;
    public String client_serianum;
    public String client_version;
    public String client_osversion;
    public String client_system;
    public String d_version;

}
