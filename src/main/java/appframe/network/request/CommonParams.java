/*
 * Shared request payload for many endpoints, holding user, patient, hospital, scheduling, payment,
 * exam, search and verification fields. Every field is a public String. Each call sets only what
 * it needs, and unset fields stay null.
 */
package appframe.network.request;

/**
 * 描述：通用请求类参数
 */

public class CommonParams {

    public String user_name;
    public String real_name;
    public String id_card;
    public String patient_name;
    public String user_type;
    public String department_id;
    public String doctor_id;
    public String schedule_date;
    public String subscription_id;
    public String hospital_id;
    public String message_code;
    public String message_type;
    public String status;
    public String register_id;
    public String hospital_area_id;
    public String source_id;
    public String is_invisible;
    public String patient_id;


    /**
     * user_password : 123456
     * status : 1
     */
    public String user_password;
    public String p_hospital_id;
    public String package_name;
    public String package_id;
    /**
     * price : 1.00
     * registerId : 001235968523587512369856
     */

    public String price;
    public String product_type;
    /**
     * Camel-case twin of register_id above. The two are independent fields, so filling one leaves
     * the other null; set whichever the request uses.
     */
    public String registerId;
    public String medical_exam_id;

    public String patient_card;
    public String patient_id_card;
    public String card_type;
    /**
     * Likewise separate from hospital_id; they do not mirror each other.
     */
    public String hospitalId;
    public String category_id;
    public String contents;
    public String info_type;
    public String question_type;
    public String symptom_id;
    public String marriage;
    public String suit_gender;
    public String building_id;
    public String floor_id;
    public String department_name;
    public String doctor_specialty;
    public String search_condition;
    public String item_name;
    /**
     * Held as a string like every field here, so a page size of 20 is set as "20".
     */
    public String pageSize;
    public String params;
    public String qry_type;
    public String trade_no;

    public String phone;
    public String valid_code;
    public String imgId;
    public String imgCode;
    public String pwd_digest;
    public String pwd_old;
}
