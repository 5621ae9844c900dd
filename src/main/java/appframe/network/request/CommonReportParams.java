/*
 * Report list and detail query fields. The patient is identified by card and card type, medical
 * number or patient id, with filters such as report type, name, time and scope.
 */
package appframe.network.request;

/**
 * 描述：报告查询通公共请求类参数
 */

public class CommonReportParams {

    /**
     * card_type : 2
     * hospital_id : MN00001
     * query_type : 1
     */
    public String real_name;
    public String patient_card;
    public String card_type;
    public String hospital_id;
    public String query_type;
    public String report_type;
    public String report_name;
    public String medical_no;
    public String patient_id;
    public String report_time;
    public String report_scope;
    public String report_id;
    public String serial_number;//当日结算序号
}
