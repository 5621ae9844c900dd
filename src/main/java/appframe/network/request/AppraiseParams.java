package appframe.network.request;

import java.util.List;

/**
 * 就诊评价请求参数
 */
public class AppraiseParams {
    public String register_id;
    public List<AppraiseItemParams> list;
}
