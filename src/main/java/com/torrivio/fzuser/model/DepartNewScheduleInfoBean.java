/*
 * Department schedule data: department details, closure times, general and doctor schedules, and
 * five ListBean lists. Helper methods pick one of those lists and check whether bookable numbers
 * exist; departmentHasNum builds on getDepartmentSchedule, which reads only the first doctor's
 * entries.
 */
package com.torrivio.fzuser.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DepartNewScheduleInfoBean implements Serializable {

    /**
     * department_id : 130001
     * department_name : 美容科
     * department_address : 门诊楼3楼中区301、303诊室
     * department_feature : 该科室主要擅长诊疗内容：
     1.痤疮、酒渣鼻、雀斑、黄褐斑、黑色素痣等各种色斑的治疗。
     2.瘙痒性疾病的治疗。
     3.脱发、脂溢性皮炎、皮肤附属器病治疗。
     4.皮肤衰老性疾病的治疗。
     5.荨麻疹、血管性水肿的治疗。
     * scheduleTimelist : []
     * generalScheduleList : []
     * doctorList : []
     * hasScheduleFlag : false
     * isQryVisitTime : 1
     */

    public String department_id;
    public String department_name;
    public String department_address;
    public String department_summary;
    public String department_feature;
    public String department_logo;
    public String isQryVisitTime;
    public boolean hasScheduleFlag;
    public boolean shouldEllipsisSpecialty = true;
    public String  hospital_area_id;
    public List<ListBean>  swList;
    public List<VisitTimeBean>  scheduleTimelist;
    public List<DepartmentGeneralScheduleBean>  generalScheduleList;
    public List<DepartmentDoctorScheduleInfoBean> doctorList;
    public List<ListBean>  xwList;
    public List<ListBean>  zwList;
    public List<ListBean>  ybList;
    public List<ListBean>  zbList;
    public String  department_code;
    /**
     * Returns the first non-empty list in the order swList, xwList, zwList, ybList, zbList, or a
     * new empty list if all are empty. Each list checked before the match must be non-null, since
     * size() is called on it. Example: swList empty and xwList with two entries returns xwList
     * itself, not a copy.
     */
    public List<ListBean> getLst() {
        List<ListBean> lst = new ArrayList<>();
        if(swList.size()>0) {
            lst = swList;
        }else  if(xwList.size()>0) {
            lst = xwList;
        }else if(zwList.size()>0) {
            lst = zwList;
        }else  if(ybList.size()>0) {
            lst = ybList;
        }else if(zbList.size()>0) {
            lst = zbList;
        }
        return  lst;
    }
    /**
     * Returns null for a null or empty doctorList; otherwise the first doctor's
     * scheduleSourceList, which may itself be null.
     */
    public List<DepartmentScheduleSourceBean> getDepartmentSchedule() {
        if(doctorList == null || doctorList.size() == 0) {
            return null;
        }
        return  doctorList.get(0).scheduleSourceList;
    }
    //科室是否有号源
    public boolean departmentHasNum() {

        List<DepartmentScheduleSourceBean> scheduleSourceList = getDepartmentSchedule();

        if(scheduleSourceList == null || scheduleSourceList.size() == 0){
            return false;
        }
        int size = scheduleSourceList.size();
        for (int i =0 ; i < size ; i++){
            // Only the exact string "1" counts; for entries "0" then "1" the loop returns true at
            // the second.
            if("1".equals(scheduleSourceList.get(i).has_num)){
                return true;
            }
        }

        return false;
    }
}
