/*
 * Turns actions dispatched on this screen's Dispatcher into store-change events and caches the
 * result objects of some actions so the screen can read them through getters after the matching
 * event. Request start, request end and failure pass straight through, and unique_fail is folded
 * into common_fail.
 */
package com.torrivio.fzuser.stores;

import appframe.network.response.ErrorBean;

import com.torrivio.fzuser.actions.Action;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.OrderInfoBean;
import com.torrivio.fzuser.model.PatientInfoBean;
import com.torrivio.fzuser.model.SubscriptionRegisterInfoBean;

/**
 * 预约挂号详情（支付、取消）与住院预交金下单的 store，事件来自 AppointmentDetailActionsCreator。
 */
public class AppointmentDetailStore extends Store {

    //就诊人信息
    PatientInfoBean mPatientInfo;
    //预约转挂号成功后的挂号记录
    SubscriptionRegisterInfoBean mSubscriptionInfo;
    //取消后的记录
    SubscriptionRegisterInfoBean mSubscriptionData;
    //待支付订单
    OrderInfoBean mOrderInfo;

    public AppointmentDetailStore(Dispatcher dispatcher) {
        super(dispatcher);
    }

    @Subscribe
    @Override
    public void onAction(Action action) {
        // Action types not listed here are ignored and emit no change.
        switch (action.getType()) {
            case "request_start":
                emitStoreChange("request_start");
                break;
            case "request_end":
                emitStoreChange("request_end");
                break;
            case "common_fail":
                // The message travels as the event payload and is not stored.
                emitStoreChange("common_fail", action.getData().get("error_msg"));
                break;
            case "unique_fail":
                // 预约转挂号失败带 ErrorBean；这里的界面只提示文字，所以作为 common_fail 交出信息
                ErrorBean errorBean = (ErrorBean) action.getData().get("error_msg");
                // A missing ErrorBean yields a null message.
                emitStoreChange("common_fail", errorBean == null ? null : errorBean.errorMsg);
                break;
            case "get_patient":
                // Fields are set before emitting because the screen's handler runs synchronously
                // inside emit and reads the new value through the getter.
                mPatientInfo = (PatientInfoBean) action.getData().get("success_data");
                emitStoreChange("get_patient");
                break;
            case "query_sub_detail":
                // The detail is passed only as the event payload, and no getter keeps a copy of
                // it.
                emitStoreChange("query_sub_detail", action.getData().get("success_data"));
                break;
            case "cancel_subscription":
                // If success_data holds another type, the cast throws a ClassCastException inside
                // dispatch.
                mSubscriptionData = (SubscriptionRegisterInfoBean) action.getData().get("success_data");
                emitStoreChange("cancel_subscription");
                break;
            case "action_add_regist_success":
                mSubscriptionInfo = (SubscriptionRegisterInfoBean) action.getData().get("success_data");
                emitStoreChange("action_add_regist_success");
                break;
            case "prepay_order":
                mOrderInfo = (OrderInfoBean) action.getData().get("success_data");
                emitStoreChange("prepay_order");
                break;
        }
    }

    public PatientInfoBean getPatientInfo() {
        return mPatientInfo;
    }

    public SubscriptionRegisterInfoBean getSubscriptionInfo() {
        return mSubscriptionInfo;
    }

    public SubscriptionRegisterInfoBean getSubscriptionData() {
        return mSubscriptionData;
    }

    public OrderInfoBean getOrderInfo() {
        return mOrderInfo;
    }
}
