/*
 * Serializable department record holding an id, a name and a sort letter that is set separately
 * through a setter.
 */
package com.torrivio.fzuser.model;

import java.io.Serializable;

/**
 * 科室（二级科室）信息
 */
public class DepartmentInfoBean implements Serializable {

    public String department_id;
    public String department_name;
    //科室名称拼音首字母，用于索引排序
    private String sortLetters;

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
