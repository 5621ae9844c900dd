/*
 * Serializable holder linking a patient to a hospital card, with the hospital's display name and
 * logo.
 */
package com.torrivio.fzuser.model;

import java.io.Serializable;

public class PatientCardInfoBean implements Serializable{

    public String hospital_logo;

    public String hospital_name;


    public String patient_id;

    public String hospital_id;

    public String patient_card;

    /**
     * This is a second, camelCase card field beside patient_card. The two are set independently,
     * and nothing here keeps them in step.
     */
    public String patientCard;


}
