/*
 * Shows the details of one hospitalization payment record. onCreate reads an OrderInfoBean from
 * the intent, shows its patient name, and requests the record's details by trade_no. The rest of
 * the screen is filled when the "action_get_payed_detail" event delivers the store's
 * OutpatientPayItemFeeDetailBean. Loading and failure events show the spinner or a toast.
 */
package com.torrivio.fzuser.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.actions.creator.PayActionsCreator;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.base.BaseActivity;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.OrderInfoBean;
import com.torrivio.fzuser.model.OutpatientPayItemFeeDetailBean;
import com.torrivio.fzuser.stores.PayStore;
import com.torrivio.fzuser.stores.Store;
import com.torrivio.fzuser.view.widget.HeaderBar;

/**
 * 住院缴费记录详情界面
 */

public class HospitalizationPaymentDetailActivity extends BaseActivity<PayActionsCreator, PayStore>{
    @BindView(R.id.fee_type)
    TextView fee_type;

    @BindView(R.id.real_name)
    TextView real_name;
    @BindView(R.id.patientno)
    TextView patientno;
    @BindView(R.id.inpatient_area)
    TextView inpatient_area;
    @BindView(R.id.bed_no)
    TextView bed_no;
    @BindView(R.id.order_amount)
    TextView order_amount;
    @BindView(R.id.order_amount_in_words)
    TextView order_amount_in_words;
    @BindView(R.id.pay_type_name)
    TextView pay_type_name;
    @BindView(R.id.serial_number)
    TextView serial_number;
    @BindView(R.id.invoiceNo)
    TextView invoiceNo;
    @BindView(R.id.pay_update_time)
    TextView pay_update_time;
    @BindView(R.id.img_print)
    ImageView img_print;

    /**
     * Taken from the "OrderInfoBean" extra; initViews dereferences it, so a missing extra fails on
     * startup.
     */
    OrderInfoBean mBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payed_detail);
        ButterKnife.bind(this);

        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("住院缴费记录详情");
        headerBar.setDefaultBackIcon();

        mBean = (OrderInfoBean) getIntent().
                getSerializableExtra("OrderInfoBean");
        // Must run after ButterKnife.bind because it writes to the bound real_name view.
        initViews();
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        switch (event.getEventType()){
            case "request_start":
                showLoading();
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                showToast((String) event.getEventData());
                break;
            case "action_get_payed_detail":
                // The patient name already came from mBean; every other field comes from this
                // bean, which is used without a null check.
                OutpatientPayItemFeeDetailBean bean = mStore.getOutpatientPayItemFeeDetailBean();
                fee_type.setText(bean.fee_type);
                patientno.setText(bean.serial_number);
                inpatient_area.setText(bean.inpatient_area);
                bed_no.setText(bean.bed_no);
                order_amount.setText(bean.order_amount);
                order_amount_in_words.setText(bean.order_amount_in_words);
                pay_type_name.setText(bean.pay_type_name);
                serial_number.setText(bean.invoiceNo);
                invoiceNo.setText(bean.device_id);
                pay_update_time.setText(bean.pay_update_time);
                // The print icon shows only when printState is exactly "1"; any other value hides
                // it, and a null printState would throw.
                if (bean.printState.equals("1"))
                    img_print.setVisibility(View.VISIBLE);
                else
                    img_print.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private void initViews() {
        real_name.setText(mBean.real_name);
        // The result arrives later as a store event, not as a return value.
        mActions.queryPaidDetial(mBean.trade_no);
    }

    @Override
    protected PayStore createStore(Dispatcher dispatcher) {
        return new PayStore(dispatcher);
    }

    @Override
    protected PayActionsCreator createAction(Dispatcher dispatcher) {
        return new PayActionsCreator(dispatcher);
    }
}
