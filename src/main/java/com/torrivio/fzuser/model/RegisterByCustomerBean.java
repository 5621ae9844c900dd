/*
 * Plain holder for one registration made under a customer account. It combines visit details,
 * patient identity and the queue position, with every field kept as a String.
 */
package com.torrivio.fzuser.model;

public class RegisterByCustomerBean {


    public String clinic_date;

    public String department_name;

    public String doctor_name;

    /**
     * nownum, myNum and waiting_person are text, so working out the gap between the current number
     * and the user's own number needs parsing.
     */
    public String nownum;

    public String clinic_type;

    public String patient_gender;

    public String patient_birthday;

    public String real_name;

    public String id_card;

    public String hospital_id;

    public String reg_status;

    public String register_id;

    public String waiting_person;

    public String myNum;    //用户自己的号码

    public String patient_card;

    public String patient_phone;
}
