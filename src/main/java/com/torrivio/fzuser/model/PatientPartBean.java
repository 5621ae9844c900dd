/*
 * Plain holder for one body part and its symptom list. The part itself is not Serializable,
 * although its symptom elements are.
 */
package com.torrivio.fzuser.model;

import java.util.List;

public class PatientPartBean {

    public List<PatientPartSymptomBean> symptomList;

    public String part_id;

    public String part_name;

}
