/*
 * Keeps the state of one payment order for its listeners. onAction caches the chosen pay channel
 * with its unified-order data, the paid order, or a failure record. It then emits an event named
 * after the action type so listeners can read the matching getter. Request and common-failure
 * actions are forwarded without touching state, and types not listed are ignored because the
 * switch has no default.
 */
package com.torrivio.fzuser.stores;

import com.torrivio.fzuser.actions.Action;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.OrderChannelInfoBean;
import com.torrivio.fzuser.model.OrderInfoBean;

public class PayOrderStore extends Store {

    OrderInfoBean mOrderInfoBean;
    OrderChannelInfoBean mUnifiedOrderInfo;
    String mSelectedPayChannel;

    /**
     * Starts as an empty bean and is replaced only by non-null values, so getErrOrderInfoBean
     * never returns null, even before any pay_failed.
     */
    OrderInfoBean errOrderInfoBean = new OrderInfoBean();

    public PayOrderStore(Dispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    @Subscribe
    public void onAction(Action action) {
        switch (action.getType()) {

            case "request_start":
                emitStoreChange("request_start");
                break;
            case "request_end":
                emitStoreChange("request_end");
                break;

            case "common_fail":
                emitStoreChange("common_fail", action.getData().get("error_msg"));
                break;

            case "pay_failed":
                // error_msg is the order (status poll) or a plain message (Alipay result, unknown status)
                Object error = action.getData().get("error_msg");
                // instanceof is false for null, so a missing error_msg takes the else branch and
                // leaves his_message null. Any value that is neither an OrderInfoBean nor a String
                // throws ClassCastException on the String cast.
                if (error instanceof OrderInfoBean) {
                    errOrderInfoBean = (OrderInfoBean) error;
                } else {
                    errOrderInfoBean = new OrderInfoBean();
                    errOrderInfoBean.his_message = (String) error;
                }
                emitStoreChange("pay_failed");
                break;

            case "pay_succeed":
                mOrderInfoBean = (OrderInfoBean) action.getData().get("success_data");
                emitStoreChange("pay_succeed");
                break;

            case "select_pay_channel":
                mUnifiedOrderInfo = (OrderChannelInfoBean) action.getData().get("success_data");
                // Both values come from the same action, so the channel and the unified-order data
                // stay paired until the next select_pay_channel replaces both.
                mSelectedPayChannel = (String) action.getData().get("payType");
                emitStoreChange("select_pay_channel");
                break;

            case "query_pay":
                emitStoreChange("query_pay");
                break;

            case "unique_fail":
                emitStoreChange("unique_fail");
                break;
        }
    }

    public OrderInfoBean getErrOrderInfoBean() {
        return errOrderInfoBean;
    }

    public OrderInfoBean getOrderInfoBean() {
        return mOrderInfoBean;
    }

    public String getSelectedPayChannel() {
        return mSelectedPayChannel;
    }

    public OrderChannelInfoBean getUnifiedOrderInfo() {
        return mUnifiedOrderInfo;
    }
}
