package appframe.network.response;

/**
 * 服务器响应的统一外层：responseCode 为 200 表示成功，其它为业务错误码（原样交给 MyCallBack.onFailure）
 */
public class MResponse<T> {

    public static final int SUCCESS = 200;

    public int responseCode;
    public String responseMessage;
    //登录成功时服务器返回的会话 token
    public String responseToken;
    public T responseData;

    public boolean isSuccess() {
        return responseCode == SUCCESS;
    }
}
