/*
 * Plain holder for a single identifier string. It is not Serializable.
 */
package com.torrivio.fzuser.model;

public class PatientEcodeBean {

    public String hid;     //机构流水号 用于查询电子病历用的

}
