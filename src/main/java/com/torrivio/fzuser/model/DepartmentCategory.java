/*
 * Serializable holder of one top-level department category and its departments.
 */
package com.torrivio.fzuser.model;

import java.io.Serializable;
import java.util.List;

/**
 * 一级科室分类及其下的科室
 */
public class DepartmentCategory implements Serializable {

    public String hospital_area_id;
    public String params;
    public List<DepartmentInfoBean> departmentList;
}
