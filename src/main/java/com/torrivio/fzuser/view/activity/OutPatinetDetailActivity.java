/*
 * Shows one outpatient order taken from the OrderInfoBean extra: fee type, amount, status,
 * patient, trade and record numbers, time, payment name and a barcode of the patient card. Every
 * value is filled once in initViews, after the views are bound.
 */
package com.torrivio.fzuser.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import appframe.utils.ZXingUtils;

import butterknife.ButterKnife;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.actions.creator.PayActionsCreator;
import com.torrivio.fzuser.base.BaseActivity;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.OrderInfoBean;
import com.torrivio.fzuser.stores.PayStore;
import com.torrivio.fzuser.view.widget.HeaderBar;

public class OutPatinetDetailActivity extends BaseActivity<PayActionsCreator, PayStore> {
    TextView fee_type;
    TextView order_amount;
    TextView order_status;
    TextView real_name;
    TextView patient_card;
    TextView trade_no;
    TextView his_no_name;
    TextView his_no;
    TextView create_time;
    TextView pay_name;
    TextView windowNo;
    TextView inspectPlace;
    LinearLayout ll_win;
    LinearLayout ll_dept;
    ImageView mBarCode;
    RelativeLayout bar_code_container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_pay);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected PayStore createStore(Dispatcher dispatcher) {
        return new PayStore(dispatcher);
    }

    @Override
    protected PayActionsCreator createAction(Dispatcher dispatcher) {
        return new PayActionsCreator(dispatcher);
    }

    private void initViews() {
        HeaderBar header_bar = new HeaderBar(this);
        header_bar.setTitle("门诊缴费记录");
        header_bar.setDefaultBackIcon();
        // Expects the extra to be present with non-null fee_type and order_status, because equals
        // and the String switch below throw NullPointerException on null.
        OrderInfoBean Bean = (OrderInfoBean) getIntent().getSerializableExtra("OrderInfoBean");
        fee_type.setText(Bean.fee_type);
        order_amount.setText("¥" + Bean.order_amount);
        // Registration and appointment fee types label the number as a visit number used only for
        // cancelling; every other type labels it as an invoice number.
        if (Bean.fee_type.equals("预约缴费") || Bean.fee_type.equals("挂号缴费")) {
            his_no_name.setText("就诊号码（仅限退号用）：");
        } else {
            his_no_name.setText("发票号：");
        }

        // Codes 3 and 4 show refund in progress and refunded, 41 and 7 show a payment error, and 2
        // and 9 show paid. Any other code leaves the layout's text unchanged.
        switch (Bean.order_status) {
            case "3":
                order_status.setText("退费中");
                break;
            case "4":
                order_status.setText("已退费");
                break;
            case "41":
            case "7":
                order_status.setText("缴费异常");
                break;
            case "2":
            case "9":
                order_status.setText("已支付");
                break;
        }
        // A non-empty patient_name wins, so a name that the record screen filled in from the
        // selected patient is shown before real_name.
        if (!TextUtils.isEmpty(Bean.patient_name)) {
            real_name.setText(Bean.patient_name);
        } else {
            real_name.setText(Bean.real_name);
        }

        patient_card.setText(Bean.patient_card);
        trade_no.setText(Bean.trade_no);
        his_no.setText(Bean.his_no);
        create_time.setText(Bean.create_time);
        pay_name.setText(Bean.pay_name);
        // The container is shown first and hidden again only when there is no card number to
        // encode. A card number is drawn as a 760 by 208 barcode.
        bar_code_container.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(Bean.patient_card)) {
            mBarCode.setImageBitmap(ZXingUtils.createBarcode(mBarCode.getContext(),
                    Bean.patient_card, 760, 208, true));
        } else {
            bar_code_container.setVisibility(View.GONE);
        }
    }

}
