/*
 * Shows the inpatient deposit summary for the name and hospital number passed in by
 * HospitalizationPaymentActivity, running the same doSelectUnPayHos query again when opened. The
 * "get_unpayed_hos" event fills the screen from the store's HospitalizationPayBean and keeps that
 * bean for the pay button. The pay button passes the bean to HosToPayActivity. A "common_fail"
 * event switches between the data and empty views instead of showing a toast.
 */
package com.torrivio.fzuser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import appframe.utils.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.actions.creator.AppointmentActionsCreator;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.base.BaseActivity;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.HospitalizationPayBean;
import com.torrivio.fzuser.stores.AppointmentRegisterStore;
import com.torrivio.fzuser.stores.Store;
import com.torrivio.fzuser.view.widget.HeaderBar;

/**
 * 住院缴费详情
 */

public class HospitalizationPaymentInfoActivity extends BaseActivity<AppointmentActionsCreator, AppointmentRegisterStore> {
    /**
     * The field is named remain_amt but is bound to the left_amt id.
     */
    @BindView(R.id.left_amt)
    TextView remain_amt;
    @BindView(R.id.real_name)
    TextView real_name;
    @BindView(R.id.hos_id)
    TextView hos_id;
    @BindView(R.id.department_code)
    TextView department_code;
    @BindView(R.id.inpatient_area)
    TextView inpatient_area;
    @BindView(R.id.bed_no)
    TextView bed_no;
    @BindView(R.id.doctor_name)
    TextView doctor_name;
    @BindView(R.id.totle_amt)
    TextView totle_amt;
    @BindView(R.id.used_amt)
    TextView used_amt;

    @BindView(R.id.txt_emlpty)
    TextView txt_emlpty;
    @BindView(R.id.ll_data)
    LinearLayout ll_data;
    @BindView(R.id.btn_topay)
    TextView btn_topay;
    String name;
    String hosId;
    String patient_id;

    /**
     * Null until a successful query; while it is null the pay button does nothing.
     */
    HospitalizationPayBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_hospital);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("住院预交金");
        headerBar.setDefaultBackIcon();
        name = getIntent().getStringExtra("edtName");
        hosId = getIntent().getStringExtra("edtHosId");
        // Same argument pattern as the calling screen: empty strings with the name and hospital
        // number from the extras.
        mActions.doSelectUnPayHos("", "", name, "", hosId);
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
                // The two views are passed in the opposite order from the success case, so failure
                // and success swap their roles.
                showVisibale(ll_data, txt_emlpty);
                break;
            case "get_unpayed_hos":
                showVisibale(txt_emlpty, ll_data);
                bean = mStore.getHospitalizationPayBean();
                department_code.setText(bean.department_code);
                inpatient_area.setText(bean.inpatient_area);
                bed_no.setText(bean.bed_no);
                doctor_name.setText(bean.doctor_name);
                // Amounts are shown as raw text. An empty value or exactly "0" becomes "¥0.00";
                // anything else just gets the prefix, so "120.5" shows as "¥120.5" and "0.00"
                // shows as "¥0.00" through the else branch.
                if (TextUtils.isEmpty(bean.totle_amt) || "0".equals(bean.totle_amt))
                    totle_amt.setText("¥0.00");
                else
                    totle_amt.setText("¥" + bean.totle_amt);
                if (TextUtils.isEmpty(bean.used_amt) || "0".equals(bean.used_amt))
                    used_amt.setText("¥0.00");
                else
                    used_amt.setText("¥" + bean.used_amt);
                if (TextUtils.isEmpty(bean.remain_amt) || "0".equals(bean.remain_amt))
                    remain_amt.setText("¥0.00");
                else
                    remain_amt.setText("¥" + bean.remain_amt);
                real_name.setText(bean.real_name);
                hos_id.setText("住院号："+ StringUtils.hideMiddleString(bean.serial_number, 2, 2));
                break;
            default:
                break;
        }
    }

    /**
     * Only btn_topay is wired; it returns silently until a query has set bean.
     */
    @OnClick({R.id.btn_topay})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_topay:
                //缴费
                if (bean == null) return;
                Intent intent = new Intent(this, HosToPayActivity.class);
                intent.putExtra("selectedPatient", bean);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected AppointmentRegisterStore createStore(Dispatcher dispatcher) {
        return new AppointmentRegisterStore(dispatcher);
    }

    @Override
    protected AppointmentActionsCreator createAction(Dispatcher dispatcher) {
        return new AppointmentActionsCreator(dispatcher);
    }
}
