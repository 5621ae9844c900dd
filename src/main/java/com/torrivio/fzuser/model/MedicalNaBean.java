/*
 * Pairs a raw message string with a patient list.
 */
package com.torrivio.fzuser.model;

import java.util.List;

public   class MedicalNaBean {
    public String original_message;
    public List<PatientInfoBean>  patientList;


}
