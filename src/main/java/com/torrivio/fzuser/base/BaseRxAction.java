/*
 * Base for action creators: it subscribes to network observables and turns each MResponse into
 * onSuccess or onFailure, followed by onFinish. It stores any token the server returns and keeps
 * each subscription in one CompositeDisposable that dispose clears. A chained variant starts a
 * second request only after the first succeeds.
 */
package com.torrivio.fzuser.base;

import android.text.TextUtils;

import com.torrivio.fzuser.app.MyApplication;
import com.torrivio.fzuser.dispatcher.Dispatcher;

import appframe.network.response.MResponse;
import appframe.network.retrofit.callback.MyCallBack;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * ActionsCreator 基类：订阅网络请求，把结果交给 MyCallBack
 */
public class BaseRxAction {

    //网络或解析错误时交给 onFailure 的错误码（不与服务器业务码冲突）
    public static final int ERROR_NETWORK = -1;

    protected Dispatcher mDispatcher;
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public BaseRxAction(Dispatcher dispatcher) {
        this.mDispatcher = dispatcher;
    }

    protected <T> void addSubscription(Observable<MResponse<T>> observable, final MyCallBack<T> callBack) {
        mDisposables.add(observable.subscribe(new Consumer<MResponse<T>>() {
            @Override
            public void accept(MResponse<T> response) {
                if (response.isSuccess()) {
                    // A non-empty token replaces the session token before onSuccess runs, so code
                    // started from onSuccess sees the new value.
                    if (!TextUtils.isEmpty(response.responseToken)) {
                        MyApplication.getInstance().setToken(response.responseToken);
                    }
                    callBack.onSuccess(response.responseData);
                } else {
                    callBack.onFailure(response.responseCode, response.responseMessage);
                }
                callBack.onFinish();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // Any stream error, including one thrown inside the chained function, becomes
                // ERROR_NETWORK with a fixed message and is then followed by onFinish, as on the
                // normal path.
                callBack.onFailure(ERROR_NETWORK, "网络连接失败，请稍后重试");
                callBack.onFinish();
            }
        }));
    }

    /**
     * 第一个请求成功后，用其结果发起第二个请求；第一个失败时直接交给 onFailure
     */
    protected <T, R> void addSubscriptionChain(Observable<MResponse<T>> first,
                                               final Function<MResponse<T>, Observable<MResponse<R>>> next,
                                               MyCallBack<R> callBack) {
        addSubscription(first.flatMap(new Function<MResponse<T>, Observable<MResponse<R>>>() {
            @Override
            public Observable<MResponse<R>> apply(MResponse<T> response) throws Exception {
                if (!response.isSuccess()) {
                    // A failed first response is rewrapped as an MResponse<R> carrying the same
                    // code and message, and next is not called.
                    MResponse<R> failure = new MResponse<>();
                    failure.responseCode = response.responseCode;
                    failure.responseMessage = response.responseMessage;
                    return Observable.just(failure);
                }
                return next.apply(response);
            }
        }), callBack);
    }

    public void dispose() {
        // clear disposes the current subscriptions but leaves the container usable for later ones.
        mDisposables.clear();
    }
}
