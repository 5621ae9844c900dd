package appframe.network.request;

/**
 * 医生请求参数
 */
public class DoctorParams {
    public String doctor_id;
}
