/*
 * Plain holder for one satisfaction survey task, carrying the questionnaire link, answer state and
 * survey metadata as Strings.
 */
package com.torrivio.fzuser.model;

public class SatisfactionBean {

    public String id;

    public String work_id;

    public String visit_way;

    public String his_no;

    public String visit_type;

    public String pname;

    public String patient_name;

    public String hospital_id;

    public String paper_id;

    /**
     * question_url and request_url are separate fields that are not checked against each other,
     * and both stay as raw text.
     */
    public String question_url;

    /**
     * The answered flag is text, not a boolean.
     */
    public String is_answer;

    public String status;

    public String create_time;

    public String description;

    public String customer_id;

    public String question_title;

    public String update_time;

    public String question_type;

    public String bus_visit_question;

    public String p;

    public String request_url;

    public String question_order;

}
