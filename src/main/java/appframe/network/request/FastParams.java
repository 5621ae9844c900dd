package appframe.network.request;

/**
 * 快速预约请求参数
 */
public class FastParams {
    public int total;
    public String hospital_id;
    public String patient_id;
}
