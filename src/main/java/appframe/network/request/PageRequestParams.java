package appframe.network.request;

/**
 * 分页请求
 */
public class PageRequestParams<T> extends RequestParams<T> {
    public int pageNumber;
    public int pageSize;
}
