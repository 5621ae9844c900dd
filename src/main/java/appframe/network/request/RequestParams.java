package appframe.network.request;

/**
 * 请求外层：会话 token 与请求数据
 */
public class RequestParams<T> {
    public String requestToken;
    public T requestData;
}
