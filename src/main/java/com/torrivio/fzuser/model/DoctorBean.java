/*
 * A serializable doctor account record with name, department, contact, photo, token and version
 * strings; incList is a raw List whose element type is not fixed.
 */
package com.torrivio.fzuser.model;

import java.io.Serializable;
import java.util.List;

/**
 * Description : 排班
 */

public class DoctorBean implements Serializable {
    public List incList;

    public String department_name;

    public String doctor_name;

    public String h_token;

    public String d_version;

    public String logon_name;

    public String phone;

    public String photo;

    public String doctor_id;
}
