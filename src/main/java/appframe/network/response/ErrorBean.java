/*
 * Pairs a numeric error code with its message; the constructor sets both fields.
 */
package appframe.network.response;

/**
 * 失败返回的实体
 */
public class ErrorBean {
    public int errorCode;
    public String errorMsg;

    public ErrorBean(int errorCode, String errorMsg){
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }
}
