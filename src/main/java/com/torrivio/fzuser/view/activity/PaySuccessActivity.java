/*
 * Shows the details of a completed payment and lets the user jump to the matching appointment
 * record. onCreate reads an OrderInfoBean ("mOrderInfo") and a register id from the intent and
 * fills the bound text views. The detail button asks the appointment actions for that patient's
 * appointment and register list. When the store answers with "appointment_history_list",
 * onStoreChange looks in the list for the entry whose id equals the register id and opens
 * AppointmentDetailActivity with it. The fields must be bound by ButterKnife.bind before onCreate
 * fills them.
 */
package com.torrivio.fzuser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import appframe.utils.SharedPreferencesUtils;

import butterknife.ButterKnife;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.actions.creator.AppointmentActionsCreator;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.base.BaseActivity;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.OrderInfoBean;
import com.torrivio.fzuser.model.SubscriptionRegisterInfoBean;
import com.torrivio.fzuser.stores.AppointmentStore;
import com.torrivio.fzuser.stores.Store;
import com.torrivio.fzuser.view.widget.HeaderBar;

import java.util.List;

/**
 * 支付成功
 */
public class PaySuccessActivity extends BaseActivity<AppointmentActionsCreator, AppointmentStore> {

    /**
     * The binding class assigns these text views, and onCreate fills them from the order.
     */
    TextView order_amount;
    TextView fee_type;
    TextView update_time;
    TextView trade_no;
    Button btnDetail;
    OrderInfoBean mOrderInfoBean;
    TextView pay_type;
    /**
     * Read from the "register_id" extra, this picks the matching record out of the history list.
     */
    String register_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        ButterKnife.bind(this);

        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("订单交易");
        headerBar.setDefaultBackIcon();

        // The order is dereferenced right away, so the "mOrderInfo" extra must be present.
        mOrderInfoBean = (OrderInfoBean) this.getIntent().getSerializableExtra("mOrderInfo");
        register_id = this.getIntent().getStringExtra("register_id");

        // The amount is shown with a yen sign in front, so an order_amount of "20.00" shows as
        // "¥20.00".
        order_amount.setText("¥" + mOrderInfoBean.order_amount);
        fee_type.setText(mOrderInfoBean.fee_type);
        update_time.setText(mOrderInfoBean.update_time);

        Log.i("alipayApp",mOrderInfoBean.pay_type);
        // Only an exact "alipayApp" is labelled as Alipay, and every other pay_type value is
        // labelled as WeChat payment.
        if (mOrderInfoBean.pay_type.equals("alipayApp")){
            pay_type.setText("支付宝支付");
        }else {
            pay_type.setText("微信支付");
        }
        trade_no.setText(mOrderInfoBean.trade_no);

        String where_from = getIntent().getStringExtra("where_from");
        // A where_from of "2" hides the detail button, and a missing or different value leaves it
        // visible.
        if (!TextUtils.isEmpty(where_from) && where_from.equals("2")) {
            btnDetail.setVisibility(View.GONE);
        }

        // This is the same view as btnDetail, looked up again by id to attach the listener.
        findViewById(R.id.btn_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list arrives later through onStoreChange as the "appointment_history_list"
                // event.
                mActions.getAppointmentAndRegisterList(mOrderInfoBean.patient_id);
            }
        });
    }

    @Override
    protected AppointmentStore createStore(Dispatcher dispatcher) {
        return new AppointmentStore(dispatcher);
    }

    @Override
    protected AppointmentActionsCreator createAction(Dispatcher dispatcher) {
        return new AppointmentActionsCreator(dispatcher);
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent changeEvent) {
        switch (changeEvent.getEventType()) {
            case "request_start":
                showLoading();
                break;
            case "request_end":
                hideLoading();
                break;
            case "appointment_history_list":
                // For an entry whose id equals register_id, its type is saved under "record_type",
                // which PayedFailedActivity reads to label its retry button. The detail screen
                // then opens with the int where_from 100104, and this screen and the activities in
                // the base list are finished. If no entry matches, nothing happens.
                List<SubscriptionRegisterInfoBean> list = mStore.getAppointmentHistoryList();
                for (int i = 0; i < list.size(); i++) {
                    SubscriptionRegisterInfoBean mSubscriptionRegisterInfoBean = list.get(i);
                    if(register_id.equals(mSubscriptionRegisterInfoBean.id)){
                        Intent intent = new Intent();
                        intent.setClass(PaySuccessActivity.this, AppointmentDetailActivity.class);
                        SharedPreferencesUtils.getInstance(PaySuccessActivity.this).putString("record_type", mSubscriptionRegisterInfoBean.type);
                        intent.putExtra("where_from", 100104);
                        intent.putExtra("sub_reg_info", mSubscriptionRegisterInfoBean);
                        startActivity(intent);
                        finish();
                        PaySuccessActivity.this.finishListActivitys();
                    }
                }
                break;
            case "common_fail":
                // For this event the event data is the error message, cast to String.
                showToast((String) changeEvent.getEventData());
                break;
        }
    }
}
