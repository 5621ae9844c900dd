/*
 * Plain holder for one checkup sub-result: the value, its reference text and a status, all kept as
 * Strings.
 */
package com.torrivio.fzuser.model;

public class PhysicalDetailInfoBean {

    public String subproject;

    public String realresult;

    public String  referprint;

    public String real_status;

}
