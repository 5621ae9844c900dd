/*
 * A medical exam package order for a patient, holding two separate lists of exam entries.
 */
package com.torrivio.fzuser.model;

import java.io.Serializable;
import java.util.List;

public class MedicalBean implements Serializable {

    public String package_name;
    public String patient_id;
    public String marriage;
    public String  hospital_area_id;
    public List<MedicalExamBean>  list;
    public List<MedicalExamBean> details;
}
