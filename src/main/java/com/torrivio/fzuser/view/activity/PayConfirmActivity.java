/*
 * Shows an order's total, lets the user choose WeChat or Alipay, and drives the payment through
 * the PayOrder actions creator and store. The order, patient, registration objects and
 * subscription id come from the launching intent. A click sends the channel choice, and the
 * store's select_pay_channel event then starts the matching payment call. A query_pay event, or a
 * return to this screen after WeChat's static success flag is set, triggers an order-status query.
 * pay_succeed or pay_failed then picks the next screen from the order's data_src.
 */
package com.torrivio.fzuser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import appframe.utils.AppManager;

import butterknife.ButterKnife;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torrivio.fzuser.R;
import com.torrivio.fzuser.actions.creator.PayOrderActionsCreator;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.app.Constants;
import com.torrivio.fzuser.base.BaseActivity;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.OrderInfoBean;
import com.torrivio.fzuser.model.PatientInfoBean;
import com.torrivio.fzuser.model.SubscriptionRegisterInfoBean;
import com.torrivio.fzuser.stores.PayOrderStore;
import com.torrivio.fzuser.stores.Store;
import com.torrivio.fzuser.view.widget.HeaderBar;
import com.torrivio.fzuser.wxapi.WXPayEntryActivity;

import java.text.DecimalFormat;

public class PayConfirmActivity extends BaseActivity<PayOrderActionsCreator, PayOrderStore> {


    TextView mTotalMoney;

    RadioGroup mPayGroup;

    Button btnToPay;

    /**
     * Read from the payOrder extra. onCreate and every payment step use its id, trade number,
     * amount, hospital id and data_src.
     */
    private OrderInfoBean mOrderInfo;
    PatientInfoBean mPatientInfoBean;
    /**
     * Used for its register_id on the subscription and register success path, and handed to the
     * failure screen in the fallback failure branch.
     */
    SubscriptionRegisterInfoBean mSubscriptionRegisterInfo;
    /**
     * Passed on only to the examination success screen.
     */
    String subscription_id;

    IWXAPI mWechatApi; // 微信支付


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_confirm);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("订单提交成功");
        subscription_id = getIntent().getStringExtra("subscription_id");
        mOrderInfo = (OrderInfoBean) getIntent().getSerializableExtra("payOrder");
        mPatientInfoBean = (PatientInfoBean) getIntent().getSerializableExtra("PatientInfoBean");
        mSubscriptionRegisterInfo = (SubscriptionRegisterInfoBean) getIntent().getSerializableExtra("SubscriptionRegisterInfo");
        // The amount goes through a string and a double and is formatted to two decimals, so 12.5
        // shows as 12.50 inside the count_num template. A non-numeric value throws
        // NumberFormatException.
        mTotalMoney.setText(getString(R.string.count_num, new DecimalFormat("0.00").format(Double.parseDouble(mOrderInfo.order_amount + ""))));
        // Created once and reused for every WeChat payment started from store events.
        mWechatApi = WXAPIFactory.createWXAPI(this, Constants.WX_APP_ID);
    }

    @Override
    protected PayOrderStore createStore(Dispatcher dispatcher) {
        return new PayOrderStore(dispatcher);
    }

    @Override
    protected PayOrderActionsCreator createAction(Dispatcher dispatcher) {
        return new PayOrderActionsCreator(dispatcher);
    }

    /**
     * Runs on first display and again when the user comes back from the payment app. It re-enables
     * the pay button that onClick disabled. When WeChat was the chosen channel and
     * WXPayEntryActivity.sPaySuccess is set, it queries the order status, but only if the store's
     * error order has no status yet. If the flag is not set, the screen is closed through
     * AppManager.
     */
    @Override
    protected void onResume() {
        super.onResume();
        btnToPay.setClickable(true);
        String selectedPayChannel = mStore.getSelectedPayChannel();
        String order_status = mStore.getErrOrderInfoBean().order_status;
        if (!TextUtils.isEmpty(selectedPayChannel) && "wechatApp".equals(selectedPayChannel)) {
            if (WXPayEntryActivity.sPaySuccess) {
                if (TextUtils.isEmpty(order_status)) {
                    mActions.queryOrderStatus(mOrderInfo.hospital_id, mOrderInfo.trade_no);
                }
            } else {
                AppManager.getAppManager().finishActivity(this);
            }
        }
    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_go_pay:
                // Disabled so repeated taps cannot send more channel requests; onResume makes it
                // clickable again.
                btnToPay.setClickable(false);
                int id = mPayGroup.getCheckedRadioButtonId();
                switch (id) {
                    case R.id.rb_wechat_pay://微信支付
                        // Both channels send the order id, trade number and amount. They differ
                        // only in the channel string, which onStoreChange and onResume later
                        // compare against.
                        mActions.selectPayChannel(mOrderInfo.id, mOrderInfo.trade_no, mOrderInfo.order_amount, "wechatApp");
                        break;
                    case R.id.rb_ali_pay: //支付宝支付
                        mActions.selectPayChannel(mOrderInfo.id, mOrderInfo.trade_no, mOrderInfo.order_amount, "alipayApp");
                        break;
                    default:
                        btnToPay.setClickable(true);
                        showToast("请选择一个支付方式！");
                        break;
                }
                break;
        }
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        switch (event.getEventType()) {
            case "request_start":
                showLoading();
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                showToast((String) event.getEventData());
                break;
            // Once the channel is accepted, the store holds the unified order. WeChat receives the
            // whole object with the API instance; Alipay receives only its body field, with this
            // activity.
            case "select_pay_channel":
                String pay_type = mStore.getSelectedPayChannel();
                if ("wechatApp".equals(pay_type)) {
                    mActions.startWeiXinPay(mWechatApi, mStore.getUnifiedOrderInfo());
                } else {
                    mActions.startZhiFuBaoPay(this, mStore.getUnifiedOrderInfo().body);
                }
                break;
            // query_pay re-checks the order with the hospital id and trade number taken from the
            // intent's order.
            case "query_pay":
                mActions.queryOrderStatus(mOrderInfo.hospital_id, mOrderInfo.trade_no);
                break;
            case "pay_succeed":
                go2NextPage();
                break;
            // Failure routing depends on data_src. prepaySrc and hisSrc set where_from to 2 and
            // their own titles, eCardPay opens the one-card failure page, examinationSrc sets only
            // where_from, and any other value gets the registration title and registration
            // object. The PayedFailed branches pass the store's his_message. Only the prepaySrc branch leaves this screen open beneath the failure
            // screen.
            case "pay_failed":
                hideLoading();
                if ("prepaySrc".equals(mOrderInfo.data_src)) {

                    Intent intent = new Intent(this, PayedFailedActivity.class);
                    intent.putExtra("where_from", "2");
                    intent.putExtra("Title", "住院预缴异常");
                    intent.putExtra("PayedFailedActivity", mStore.getErrOrderInfoBean().his_message);
                    startActivity(intent);
                } else if ("hisSrc".equals(mOrderInfo.data_src)) {

                    Intent intent = new Intent(this, PayedFailedActivity.class);
                    intent.putExtra("where_from", "2");
                    intent.putExtra("Title", "门诊缴费异常");
                    intent.putExtra("PayedFailedActivity", mStore.getErrOrderInfoBean().his_message);
                    startActivity(intent);
                    finish();
                } else if ("eCardPay".equals(mOrderInfo.data_src)) {
                    //一卡通充值失败页
                    startActivity(new Intent(this, OneCardPayedStatusActivity.class));
                    finish();
                } else if ("examinationSrc".equals(mOrderInfo.data_src)) {

                    Intent intent = new Intent(this, PayedFailedActivity.class);
                    intent.putExtra("where_from", "2");
                    intent.putExtra("PayedFailedActivity", mStore.getErrOrderInfoBean().his_message);
                    startActivity(intent);
                    finish();

                } else {
                    Intent intent = new Intent(this, PayedFailedActivity.class);
                    intent.putExtra("Title", "预约挂号异常");
                    intent.putExtra("PayedFailedActivity", mStore.getErrOrderInfoBean().his_message);
                    intent.putExtra("SubscriptionRegisterInfo", mSubscriptionRegisterInfo);
                    startActivity(intent);
                    finish();
                }
                break;
            // unique_fail replaces this screen with the overtime screen.
            case "unique_fail":
                startActivity(new Intent(this, PayedOverTimeActivity.class));
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Picks the success screen from data_src. eCardPay gets the amount and patient, and prepaySrc
     * gets where_from 2 and the order. examinationSrc and hisSrc share the physical-pay screen
     * with the subscription id or the patient. subscription and register get the order and
     * register_id. Any other value opens nothing, but the activity still finishes.
     */
    public void go2NextPage() {

        hideLoading();
        showToast("支付成功");
        String payway = mOrderInfo.data_src;
        System.out.println("go2NextPage payway:" + payway);
        if ("eCardPay".equals(payway)) {

            Intent intent = new Intent(this, ECardSuccessActivity.class);
            intent.putExtra("txt_money", mOrderInfo.order_amount);
            intent.putExtra("PatientInfoBean", mPatientInfoBean);
            startActivity(intent);
        } else if ("prepaySrc".equals(payway)) {

            Intent intent = new Intent(this, PaySuccessActivity.class);
            intent.putExtra("where_from", "2");
            // The order passed on from here onward is the store's, not the one from the intent.
            intent.putExtra("mOrderInfo", mStore.getOrderInfoBean());
            startActivity(intent);
        } else if ("examinationSrc".equals(payway)) {

            Intent intent = new Intent(this, PhysicalPaySuccessActivity.class);
            intent.putExtra("subscription_id", subscription_id);
            intent.putExtra("mOrderInfo", mStore.getOrderInfoBean());
            startActivity(intent);
        } else if ("hisSrc".equals(payway)) {

            Intent intent = new Intent(this, PhysicalPaySuccessActivity.class);
            intent.putExtra("selectedPatient", mPatientInfoBean);
            intent.putExtra("mOrderInfo", mStore.getOrderInfoBean());
            startActivity(intent);
        } else if ("subscription".equals(payway) || "register".equals(payway)) {

            Intent intent = new Intent(this, PaySuccessActivity.class);
            intent.putExtra("mOrderInfo", mStore.getOrderInfoBean());
            intent.putExtra("register_id", mSubscriptionRegisterInfo.register_id);
            startActivity(intent);
        }
        finish();
    }

}
