package appframe.network.retrofit.callback;

/**
 * 网络请求回调：onSuccess 或 onFailure 之后总会调用 onFinish
 */
public abstract class MyCallBack<T> {

    public abstract void onSuccess(T data);

    public abstract void onFailure(int errorCode, String errorMsg);

    public abstract void onFinish();
}
