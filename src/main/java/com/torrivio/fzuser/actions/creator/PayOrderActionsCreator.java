/*
 * Drives an order's payment through the dispatcher. It asks the server for a pay channel, then
 * hands the returned parameters to the WeChat or Alipay SDK. It then polls the order status until
 * it settles. Each network call is bracketed by "request_start" and "request_end" events. The
 * Alipay result comes back on a worker thread and is posted to mHandler, which only dispatches
 * "query_pay" or "pay_failed", leaving the status query to whoever handles "query_pay". The two
 * retry counters live on the instance, so every order polled by the same creator shares them.
 */
package com.torrivio.fzuser.actions.creator;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;
import appframe.utils.LogUtils;
import appframe.utils.StringUtils;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.torrivio.fzuser.alipay.PayResult;
import com.torrivio.fzuser.app.Constants;
import com.torrivio.fzuser.base.BaseRxAction;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.OrderChannelInfoBean;
import com.torrivio.fzuser.model.OrderInfoBean;

import java.util.Map;

/**
 * desc   : 支付相关的creator
 */
public class PayOrderActionsCreator extends BaseRxAction {
    /**
     * The what value of the Message sent from the Alipay worker thread; mHandler acts only on
     * messages carrying it and ignores the rest.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Retry count for the waiting-for-payment states "1" and "6". It is reset once the retries run
     * out, so the next order polled by the same instance starts from zero.
     */
    int mQueryOrderStatusTimes = 0;//查询的次数,最多60次,间隔3S
    /**
     * Separate retry count for state "2", with the same 60-try limit. It is also reset once the
     * retries run out.
     */
    int mOrderStatusTimes = 0;//查询的次数,最多60次,间隔3S

    /**
     * Passes the dispatcher to BaseRxAction, whose mDispatcher field every method here uses to
     * send events.
     */
    public PayOrderActionsCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }

    //选择支付通道
    public void selectPayChannel(String hospital_id, String card_no, String card_type, final String pay_type) {
        // pay_type is echoed back as "payType" in the success event, so the receiver gets it next
        // to the channel data without having to keep it itself.
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().selectPayChannel(hospital_id, card_no, card_type, pay_type),
                new MyCallBack<OrderChannelInfoBean>() {
                    @Override
                    public void onSuccess(OrderChannelInfoBean response) {
                        mDispatcher.dispatch("select_pay_channel", "success_data", response, "payType", pay_type);
                    }

                    @Override
                    public void onFailure(int errorCode, String message) {
                        mDispatcher.dispatch("common_fail", "error_msg", message);
                    }

                    @Override
                    public void onFinish() {
                        mDispatcher.dispatch("request_end");
                    }
                });
    }

    //微信支付
    public void startWeiXinPay(final IWXAPI mWxApi, OrderChannelInfoBean data) {
        // The app id comes from the server response and is written into the shared
        // Constants.WX_APP_ID before registering, so any code reading that constant sees the id
        // from the latest channel data.
        Constants.WX_APP_ID = data.appid;

        mWxApi.registerApp(Constants.WX_APP_ID);//注册到微信

        System.out.println(data);
        PayReq payReq = new PayReq();
        payReq.appId = data.appid;
        payReq.partnerId = data.partnerid;
        payReq.prepayId = data.prepayid;
        payReq.nonceStr = data.noncestr;
        payReq.timeStamp = data.timestamp;
        // A fixed literal rather than a value from the channel data; every other field of the
        // request is copied straight from data.
        payReq.packageValue = "Sign=WXPay";
        payReq.sign = data.sign;
        LogUtils.i("d", "调起支付的package串：" + payReq.packageValue);
        // sendReq only hands the request to the WeChat SDK; no payment result comes back to this
        // method.
        mWxApi.sendReq(payReq);
    }

    //支付宝支付
    public void startZhiFuBaoPay(final Activity activity, final String payInfo) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread, and its result map
        // is posted to mHandler, which handles it on the thread that created the handler.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                System.out.println("payInfo:" + payInfo);
                Map<String, String> result = alipay.payV2(payInfo, true);
                LogUtils.i("=======", "===result====" + result.toString());
                // obj carries the raw result map, which mHandler casts back to Map<String,
                // String>.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 查询订单的支付状态
     */
    public void queryOrderStatus(final String hospitalId, final String tradeNo) {
        // Each retry calls this method again, so every poll dispatches its own request_start and
        // adds a new subscription.
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().queryOrderStatus(hospitalId, tradeNo), new MyCallBack<OrderInfoBean>() {
            @Override
            public void onSuccess(OrderInfoBean response) {
                System.out.println("queryOrderStatus:" + response.order_status);
                // An empty status dispatches nothing; onFinish still ends the request.
                if (!TextUtils.isEmpty(response.order_status)) {
                    switch (response.order_status) {
                        case "1"://等待支付的状态
                        case "6"://等待支付的状态
                            // For states "1" and "6", SystemClock.sleep blocks whichever thread
                            // runs this callback for 3 s before querying again, up to 60 retries,
                            // about 3 minutes. If the 60th retry still returns "1", the counter is
                            // 60, so the else branch resets it and sends pay_failed with the whole
                            // response.
                            if (mQueryOrderStatusTimes < 60) {//间隔3秒刷新状态,最多60次
                                SystemClock.sleep(3000);
                                mQueryOrderStatusTimes++;
                                queryOrderStatus(hospitalId, tradeNo);
                            } else {
                                mQueryOrderStatusTimes = 0;
                                mDispatcher.dispatch("pay_failed", "error_msg", response);
                            }
                            break;
                        // State "2" has its own counter, so within one order up to 60 retries for
                        // "1"/"6" and another 60 for "2" can add up. When its retries run out it
                        // reports unique_fail rather than pay_failed.
                        case "2":
                            if (mOrderStatusTimes < 60) {//间隔3秒刷新状态,最多60次
                                SystemClock.sleep(3000);
                                mOrderStatusTimes++;
                                queryOrderStatus(hospitalId, tradeNo);
                            } else {
                                mOrderStatusTimes = 0;
                                mDispatcher.dispatch("unique_fail", "error_msg", response);
                            }
                            break;
                        // "9" is the only state reported as success; it ends polling without
                        // touching either counter.
                        case "9":
                            mDispatcher.dispatch("pay_succeed", "success_data", response);
                            break;
                        case "7":
                            // States "7" and "4"/"41" keep the server's his_message when it is not
                            // blank and otherwise fill in a fixed message; the two fixed messages
                            // differ only in their refund wording.
                            response.his_message = StringUtils.isBlank(response.his_message) ? "由于系统异常，交易失败。\n若已扣费，请前往线下窗口进行退费。" : response.his_message;
                            mDispatcher.dispatch("pay_failed", "error_msg", response);
                            break;
                        case "4":
                        case "41":
                            response.his_message = StringUtils.isBlank(response.his_message) ? "由于系统异常，交易失败。\n若已扣款，系统将在1~7个工作日内自动退费到原支付账户。" : response.his_message;
                            mDispatcher.dispatch("pay_failed", "error_msg", response);
                            break;
                        default:
                            // Unlisted states send only his_message, which may be blank, rather
                            // than the whole response that the other pay_failed branches send, so
                            // receivers see both payload types.
                            mDispatcher.dispatch("pay_failed", "error_msg", response.his_message);
                            break;
                    }

                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                // A network failure ends polling with unique_fail. The retry counters are not
                // reset here, so a later poll by the same instance continues from their current
                // values.
                mDispatcher.dispatch("unique_fail", "error_msg", message);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }

    /**
     * Built with the no-argument Handler constructor, so it delivers on the looper of the thread
     * that constructs this creator.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map returned by payV2; PayResult supplies the status and
                    // result read below.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Neither 9000 nor 8000 is taken as final here; both ask listeners to
                        // confirm through the server status query.
                        mDispatcher.dispatch("query_pay");
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // 支付结果确认中，同样去查询订单状态
                      mDispatcher.dispatch("query_pay");
                    } else {
                        // 其他值就可以判断为支付失败，可能是用户中途取消也可能就是遇上了扣款失败。商户可以再配合当前的订单状态查询作进一步的确认。
                      mDispatcher.dispatch("pay_failed", "error_msg", "支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
}
