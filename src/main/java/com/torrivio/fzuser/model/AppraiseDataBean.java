/*
 * Holds a patient's identity fields and the evaluation template items they chose.
 */
package com.torrivio.fzuser.model;

import java.util.List;

public class AppraiseDataBean {
    public String realName;

    public String idcard;

    public List<AppraiseItemBean> templateList;

    public Boolean noCard;
    public String patientCard;
}
