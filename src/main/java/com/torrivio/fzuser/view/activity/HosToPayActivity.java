/*
 * Collects a hospitalization prepayment amount for one patient and submits it as a prepay order.
 * The patient bean comes from the "selectedPatient" intent extra; its name and serial number are
 * shown, and its serial number, name, id_card and hospital_area_id go into the order request. The
 * amount comes from three preset buttons or from typing, shaped by a decimal filter and a
 * TextWatcher. Pay validates the text, disables mPay and calls createPrepayOrder; store events
 * then toggle loading, toast failures, or open PayConfirmActivity with the store's order info.
 */
package com.torrivio.fzuser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import appframe.utils.StringUtils;

import butterknife.ButterKnife;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.actions.creator.AppointmentDetailActionsCreator;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.base.BaseActivity;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.HospitalizationPayBean;
import com.torrivio.fzuser.stores.AppointmentDetailStore;
import com.torrivio.fzuser.stores.Store;
import com.torrivio.fzuser.view.widget.DecimalDigitsInputFilter;
import com.torrivio.fzuser.view.widget.HeaderBar;

/**
 * 住院预交金
 */
public class HosToPayActivity extends BaseActivity<AppointmentDetailActionsCreator, AppointmentDetailStore> {


    /**
     * View fields stay null until ButterKnife.bind fills them through
     * HosToPayActivity_ViewBinding; mPay is the btn_go_pay button.
     */
    Button       mPay;
    TextView     real_name;
    TextView     tv_hos_id;
    EditText     txt_money;
    Button       btn_one;
    Button       btn_two;
    Button       btn_three;
    /**
     * Watcher state: defaultStr keeps the text seen by the previous onTextChanged, and isClear
     * records whether the latest change shortened it, so afterTextChanged can skip its rewrites
     * while the user deletes.
     */
    boolean isClear    = false;
    String  defaultStr = "";
    HospitalizationPayBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hos_to_pay);

        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("住院预交金");
        headerBar.setDefaultBackIcon();
        ButterKnife.bind(this);
        // The extra is required: the next line reads bean.real_name without a null check.
        bean = (HospitalizationPayBean) getIntent().getSerializableExtra("selectedPatient");
        real_name.setText(bean.real_name);
        tv_hos_id.setText("住院号：" + StringUtils.hideMiddleString(bean.serial_number, 2, 2));
        txt_money.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
        txt_money.addTextChangedListener(mListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables pay on returning here, for example back from PayConfirmActivity after a
        // prepay_order event, which leaves mPay unclickable.
        mPay.setClickable(true);
    }

    @Override
    protected AppointmentDetailStore createStore(Dispatcher dispatcher) {
        return new AppointmentDetailStore(dispatcher);
    }

    @Override
    protected AppointmentDetailActionsCreator createAction(Dispatcher dispatcher) {
        return new AppointmentDetailActionsCreator(dispatcher);
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent changeEvent) {
        String eventType = changeEvent.getEventType();
        switch (eventType) {
            case "request_start":
                showLoading();
                break;

            case "request_end":
                hideLoading();
                break;

            case "common_fail":

                showToast((String) changeEvent.getEventData());
                // Restores the button that was disabled on submit, so the user can retry.
                mPay.setClickable(true);
                break;

            case "prepay_order":
                Intent payOrder = new Intent(this, PayConfirmActivity.class);
                // The store must already hold the order info when it emits prepay_order; it is
                // passed on under the key "payOrder".
                payOrder.putExtra("payOrder", mStore.getOrderInfo());
                startActivity(payOrder);
                break;

            default:
                break;
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_one:
                // setBg writes the preset into txt_money, so the watcher runs just as it does for
                // typed input.
                setBg(btn_one, "500");
                break;
            case R.id.btn_two:
                setBg(btn_two, "1000");
                break;
            case R.id.btn_three:
                setBg(btn_three, "3000");
                break;
            case R.id.btn_go_pay:
                // Rejects empty text and the zero forms the watcher and 2-decimal filter can
                // produce: "0", "0.", "0.0", "0.00", and any other text without a non-zero digit.
                if (!TextUtils.isEmpty(txt_money.getText().toString()) &&
                        txt_money.getText().toString().matches(".*[1-9].*") &&
                        !"0".equals(txt_money.getText().toString())
                        && !"0.".equals(txt_money.getText().toString())
                        && !"0.0".equals(txt_money.getText().toString())
                        && !"0.00".equals(txt_money.getText().toString())) {
                    // Blocks repeat submits while the request runs; common_fail, onResume and any
                    // later non-deleting edit make it clickable again.
                    mPay.setClickable(false);
                    // Argument order is an empty first value, then serial number, amount text,
                    // name, id_card and hospital area id. For example "0.05" reaches this call,
                    // while "0.00" is stopped by the checks above.
                    mActions.createPrepayOrder("", bean.serial_number,
                            txt_money.getText().toString(), bean.real_name, bean.id_card, bean.hospital_area_id);
                } else {
                    showToast("请输入有效金额");
                }
                break;
            default:
                break;
        }

    }

    //金额设置背景色 改变(500 1000 3000 )
    private void setBg(TextView t, String s) {
        //置0背景
        btn_one.setBackgroundResource(R.drawable.shape_rec_gray_r51);
        btn_two.setBackgroundResource(R.drawable.shape_rec_gray_r51);
        btn_three.setBackgroundResource(R.drawable.shape_rec_gray_r51);

        btn_one.setTextColor(getResources().getColor(R.color.tx_color_999999));
        btn_two.setTextColor(getResources().getColor(R.color.tx_color_999999));
        btn_three.setTextColor(getResources().getColor(R.color.tx_color_999999));


        // The tapped button is highlighted only after all three are reset. Switching from "1000"
        // to "500" shortens the text, so the watcher treats it as a deletion and skips its
        // rewrites.
        t.setBackgroundResource(R.drawable.shape_rec_green_r50);
        t.setTextColor(getResources().getColor(R.color.tx_color_32b06b));
        txt_money.setText(s);
    }

    /**
     * onTextChanged updates the deletion flag before afterTextChanged reads it; both read
     * txt_money itself rather than their arguments.
     */
    TextWatcher mListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // 文本变短视为删除，删除时不做自动补全
            if (defaultStr.length() > txt_money.getText().toString().length()) {
                isClear = true;
            }
            // An edit that keeps the length, such as replacing one digit, leaves isClear as it
            // was.
            if (defaultStr.length() < txt_money.getText().toString().length()) {
                isClear = false;
            }
            defaultStr = txt_money.getText().toString();
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Skipping the rewrites here lets the user delete "0." down to empty; otherwise
            // deleting to "0" would be turned straight back into "0.".
            if (isClear) {
                return;
            }

            // A lone "." becomes "0.". setText re-enters this watcher: the length grows from 1 to
            // 2, isClear stays false, and "0." matches neither check, so the recursion stops.
            if (txt_money.getText().toString().length() == 1 && txt_money.
                    getText().toString().equals(".")) {
                txt_money.setText("0.");
            }

            // A leading "0" also becomes "0.", so typing 0 then 5 gives "0.5" rather than "05".
            if (txt_money.getText().toString().length() == 1 && txt_money.
                    getText().toString().equals("0")) {
                txt_money.setText("0.");
            }

            // Moves the cursor to the end so further typing follows any rewritten "0.".
            txt_money.setSelection(txt_money.getText().toString().length());
            mPay.setClickable(true);
        }
    };
}
