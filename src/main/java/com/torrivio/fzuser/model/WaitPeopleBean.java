/*
 * Serializable pair of a doctor's name and that doctor's waiting count.
 */
package com.torrivio.fzuser.model;

import java.io.Serializable;

public class WaitPeopleBean implements Serializable {

    /**
     * Both fields start as empty strings instead of null, so they are non-null until something
     * assigns null to them.
     */
    public String doctor_name = "";
    public String waiting_person = "";
}
