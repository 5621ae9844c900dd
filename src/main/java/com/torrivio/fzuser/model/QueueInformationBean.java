/*
 * Plain snapshot of one department's queue state on a date; the current number and the waiting
 * count are both text.
 */
package com.torrivio.fzuser.model;

public class QueueInformationBean {

    public String department_id;

    public String queue_type;

    public String updateTime;

    public String date;

    public String nownum;

    public String waiting_person;

    public String hospital_id;


}
