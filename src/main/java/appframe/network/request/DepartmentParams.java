package appframe.network.request;

/**
 * 科室请求参数
 */
public class DepartmentParams {
    public String department_id;
    public String hospital_id;
    public String search_condition;
}
