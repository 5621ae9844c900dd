/*
 * One schedule day: a date, a has-number flag and a cached weekday name.
 */
package com.torrivio.fzuser.model;

import android.text.TextUtils;

import appframe.utils.TimeUtils;

import java.io.Serializable;

public class DepartmentScheduleSourceBean implements Serializable {

    /**
     * has_num : 是否有号（1，有号）
     * clinic_date : clinic_date
     */

    public String has_num;
    public String clinic_date;

    private String clinicWeekDay;

    public DepartmentScheduleSourceBean(){}

    /**
     * Takes the date first, then the flag.
     */
    public DepartmentScheduleSourceBean(String clinic_date,String has_num){
        this.clinic_date = clinic_date;
        this.has_num = has_num;
    }

    /**
     * Computes the weekday from clinic_date once and caches it; a null or empty result is
     * recomputed on the next call, but later changes to clinic_date are ignored.
     */
    public String getClinicWeekDay() {

        if(TextUtils.isEmpty(clinicWeekDay)){
            clinicWeekDay = TimeUtils.getWeekDay(clinic_date);
        }

        return clinicWeekDay;
    }
}
