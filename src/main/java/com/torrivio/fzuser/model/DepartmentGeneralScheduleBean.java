/*
 * One named group of general-clinic schedules, with a check for whether any of them still has
 * slots.
 */
package com.torrivio.fzuser.model;

import java.io.Serializable;
import java.util.List;

/**
 * 普通门诊的一组排班
 */
public class DepartmentGeneralScheduleBean implements Serializable {

    public String schedule_name;
    public boolean shouldEllipsisSpecialty = true;
    public List<DepartmentCommonScheduleDetailBean> scheduleList;

    //是否有号源：任一排班 have_number 为 "1"
    public boolean hasNum() {
        // A null list counts as having no slots, and so does an empty one.
        if (scheduleList == null) {
            return false;
        }
        for (DepartmentCommonScheduleDetailBean bean : scheduleList) {
            if ("1".equals(bean.have_number)) {
                return true;
            }
        }
        return false;
    }
}
