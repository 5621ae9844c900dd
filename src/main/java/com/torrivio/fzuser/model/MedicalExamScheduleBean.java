/*
 * An exam package for a patient with its list of bookable schedule slots.
 */
package com.torrivio.fzuser.model;

import java.util.List;

public class MedicalExamScheduleBean {
    public String package_id;
    public String package_name;
    public String price;
    public String marriage;
    public String  hospital_area_id;
    public String  patient_id;
    public List<MedicalScheduleBean>  list;
}
