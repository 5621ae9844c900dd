/*
 * Serializable holder for one department's waiting status and its per-doctor queues. Its fields
 * are package-private and are reached through plain getters and setters that neither copy nor
 * check anything. The doctor queue list holds WaitPeopleBean entries, which are themselves
 * Serializable, so the whole structure can be written with Java serialization.
 */
package com.torrivio.fzuser.model;

import java.io.Serializable;
import java.util.List;

/**
 * Fields are package-private and reached through the accessors; serialization requires that the
 * WaitPeopleBean elements be serializable too, as that class declares.
 */
public class WaitingPersonBean implements Serializable{
    String department_id;

    String department_name;

    String attention;

    /**
     * The department-level waiting count is text, kept separately from the per-doctor counts, and
     * nothing here sums those counts into it.
     */
    String waiting_person;

    String department_logo;

    /**
     * This and the accessors below read and write the fields directly, without null checks or
     * conversion.
     */
    public String getDepartment_id() {
        return department_id;
    }

    public void setDepartment_id(String department_id) {
        this.department_id = department_id;
    }

    public String getDepartment_name() {
        return department_name;
    }

    public void setDepartment_name(String department_name) {
        this.department_name = department_name;
    }

    public String getAttention() {
        return attention;
    }

    public void setAttention(String attention) {
        this.attention = attention;
    }

    public String getWaiting_person() {
        return waiting_person;
    }

    public void setWaiting_person(String waiting_person) {
        this.waiting_person = waiting_person;
    }

    public String getDepartment_logo() {
        return department_logo;
    }

    public void setDepartment_logo(String department_logo) {
        this.department_logo = department_logo;
    }

    /**
     * The stored list itself is returned, not a copy, so adding or removing through it changes
     * this bean. It is null until setDoctorQueueList is called.
     */
    public List<WaitPeopleBean> getDoctorQueueList() {
        return doctorQueueList;
    }

    /**
     * The list reference is stored as given, so later changes made by the caller show up here, and
     * passing null clears the queues.
     */
    public void setDoctorQueueList(List<WaitPeopleBean> doctorQueueList) {
        this.doctorQueueList = doctorQueueList;
    }

    /**
     * Declaring this field after its accessors has no effect in Java; it is package-private like
     * the fields above.
     */
    List<WaitPeopleBean> doctorQueueList;
}
