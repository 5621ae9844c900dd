/*
 * Plain holder for one department's schedule, listing its doctors' slots as TablesDoctorBean
 * elements.
 */
package com.torrivio.fzuser.model;

import java.util.List;

public class TablesByDeptBean {

    public List<TablesDoctorBean> list;

    public String department_code;

    public String department_id;

    public String department_name;

}
