/*
 * Serializable pair of a symptom's id and name, used as the elements of
 * PatientPartBean.symptomList.
 */
package com.torrivio.fzuser.model;

import java.io.Serializable;

public class PatientPartSymptomBean implements Serializable {


    public String symptom_name;

    public String symptom_id;
}
