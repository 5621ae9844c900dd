/*
 * Payment and billing fields for outpatient and inpatient records, orders and patient cards.
 * Amounts such as totle_amt and order_amount are strings too, so callers format them as text
 * before setting them.
 */
package appframe.network.request;

public class CommonPayParams {
    /**
     * his_id : 1234567890
     * totle_amt : 270
     */
    public String his_id;
    public String totle_amt;
    public String real_name;
    public String id;
    public String order_amount;
    public String trade_no;




    public String patient_card;
    public String id_card;
    public String card_type;

    public String patient_id;
    public String hospital_area_id;
    public String qry_type;
    public String phone;
    public String clinic_no;
    public String hospital_id;
    public String department_name;
    public String clinic_date;
    public String visit_id;


    public String data_src;
    public String fee_date;
    public String biz_id;
    public String month_from;

    public String pay_type;
    public String serial_number;//当日结算序号


}
