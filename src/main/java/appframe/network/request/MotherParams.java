package appframe.network.request;

public class MotherParams{


    // for_check_date: 就诊日期,时间戳(毫秒)
    // if_remind: 是否提醒
    // expected_date: 预产期,时间戳(毫秒)
    // menstrual: 末次月经,时间戳(毫秒)
    public  String customer_id;
    public  String for_check_date;
    public  String expected_date;
    public  String menstrual;
    public  String hospital_id;
    /**
     * Primitive boolean, so it is always sent as false unless set, never null; the date fields are
     * millisecond timestamps as strings.
     */
    public  boolean if_remind;
}
