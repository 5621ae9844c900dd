/*
 * Fields for patient and card actions: editing a patient's profile, binding cards, verification
 * codes and file uploads. All are strings except is_default. That field is a Boolean that stays
 * null when unset, which is distinct from false.
 */
package appframe.network.request;

/**
 * 描述：用户操作相关参数
 */

public class CommonUserActionParams {


    public String patient_privatecard;
    public String empiCode;
    public String verification_code;
    public String flag;
    public String fileExtName;
    public String occupation;
    public String patient_card;
    public String bind_channel;
    public String source_type;
    public String his_no;
    public String hospital_id;
    public String id_card;
    public Boolean is_default;
    public String marital_status;
    public String nation;
    public String addr;
    public String real_name;
    public String phone;
    public String card_type;
    public String birthday;
    public String gender;
    public String patient_id;

    /**
     * relationship : 1
     */
    public String relationship;
    public String fileContent;
    public String serial_number;
}
