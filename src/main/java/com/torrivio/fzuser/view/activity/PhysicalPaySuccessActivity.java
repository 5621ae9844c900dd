/*
 * Shows a paid order's details from Intent extras: the payer's name, amount, trade number, time
 * and, when present, a subscription id. Nothing is loaded from a server.
 */
package com.torrivio.fzuser.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.model.OrderInfoBean;
import com.torrivio.fzuser.model.PatientInfoBean;
import com.torrivio.fzuser.view.widget.HeaderBar;

/**
 * 体检（examinationSrc）或 his（hisSrc）订单支付成功：显示订单信息
 */
public class PhysicalPaySuccessActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_physical_pay_success);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("支付成功");
        headerBar.setDefaultBackIcon();

        OrderInfoBean orderInfo = (OrderInfoBean) getIntent().getSerializableExtra("mOrderInfo");
        PatientInfoBean patient = (PatientInfoBean) getIntent().getSerializableExtra("selectedPatient");
        String subscriptionId = getIntent().getStringExtra("subscription_id");

        // The name comes from the selected patient first, then the order's real_name, then its
        // patient_name when real_name is empty; e.g. no patient, real_name "" and patient_name "P"
        // show "P". It stays null if neither extra is present.
        String name = null;
        if (patient != null) {
            name = patient.real_name;
        } else if (orderInfo != null) {
            name = TextUtils.isEmpty(orderInfo.real_name) ? orderInfo.patient_name : orderInfo.real_name;
        }
        ((TextView) findViewById(R.id.txt_name)).setText(name);
        // Without an order, the amount, trade number and time keep the layout's text.
        if (orderInfo != null) {
            ((TextView) findViewById(R.id.txt_money)).setText("￥" + orderInfo.order_amount);
            ((TextView) findViewById(R.id.txt_trade_no)).setText(orderInfo.trade_no);
            ((TextView) findViewById(R.id.txt_pay_time)).setText(orderInfo.update_time);
        }
        // An empty or missing subscription id hides its whole row rather than showing a blank
        // value.
        if (TextUtils.isEmpty(subscriptionId)) {
            findViewById(R.id.ll_subscription).setVisibility(View.GONE);
        } else {
            ((TextView) findViewById(R.id.txt_subscription_id)).setText(subscriptionId);
        }
        findViewById(R.id.btn_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
