/*
 * Collects a patient name and hospitalization number, then either looks up the inpatient deposit
 * or opens a cost list, depending on the TitleName extra. On start it restores the name and number
 * saved in preferences by the last query; if no name was saved, it asks the actions creator for a
 * default patient instead. Store events come back through onStoreChange, and a chosen or default
 * patient is applied by setPatientInfo. Picking another patient goes through CommonPatientActivity
 * and returns in onActivityResult. In deposit mode the query is dispatched here and the
 * "get_unpayed_hos" event opens HospitalizationPaymentInfoActivity; the cost-list mode opens
 * HospitalizationCostActivity directly.
 */
package com.torrivio.fzuser.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import appframe.utils.SharedPreferencesUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.actions.creator.AppointmentActionsCreator;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.app.MyApplication;
import com.torrivio.fzuser.base.BaseActivity;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.PatientInfoBean;
import com.torrivio.fzuser.stores.AppointmentRegisterStore;
import com.torrivio.fzuser.stores.Store;
import com.torrivio.fzuser.view.widget.HeaderBar;

/**
 * 住院缴费
 */

public class HospitalizationPaymentActivity extends BaseActivity<AppointmentActionsCreator, AppointmentRegisterStore> {
    @BindView(R.id.txt_comm_name)
    TextView txtCommName;
    @BindView(R.id.txt_warn)
    TextView txtWarn;
    /**
     * Filled by setPatientInfo or from preferences; btn_next refuses to query while it is empty.
     */
    @BindView(R.id.tv_patient_name_in)
    EditText edtName;
    @BindView(R.id.tv_hos_id)
    EditText edtHosId;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.select_patient)
    View hasPatient;
    /**
     * Mode switch for the whole screen: the exact text "住院预交金" selects the deposit flow in both
     * onCreate and onClick, and any other value selects the cost-list flow.
     */
    String titleName;
    /**
     * Name saved in preferences from the last query, restored into the name field in onCreate.
     */
    String real_name;
    /**
     * Set to true when setPatientInfo accepts a patient and to false on "common_no_patient".
     */
    boolean hasBondPatient;
    /**
     * Last accepted patient, or null until one arrives; its id is passed to the patient chooser.
     */
    PatientInfoBean mPatient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospitalization_payment);
        ButterKnife.bind(this);
        titleName = getIntent().getStringExtra("TitleName");
        //更多功能的"住院服务"不带标题，按住院预交金处理
        if (titleName == null) {
            titleName = "住院预交金";
        }
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle(titleName);
        headerBar.setDefaultBackIcon();
        // titleName cannot be null here because of the default above, so equals is safe to call.
        if (titleName.equals("住院预交金")) {
            txtCommName.setText(titleName);
            txtWarn.setText(R.string.txt_pay_warn2);
            btnNext.setText("查询住院费用");
        } else {
            txtCommName.setText(titleName + "清单");
            txtWarn.setText(R.string.txt_pay_warn1);
            btnNext.setText("查询");
        }

        // Both values are written together by a valid btn_next click. Only the name decides
        // whether they are reused, so a saved name with an empty number fills the name and leaves
        // the number blank.
        real_name = SharedPreferencesUtils.getInstance(MyApplication.getInstance()).
                getString("real_name", "");

        String mHosId = SharedPreferencesUtils.getInstance(MyApplication.getInstance()).
                getString("serial_number", "");

        if (!TextUtils.isEmpty(real_name)) {
            edtName.setText(real_name);
            edtHosId.setText(mHosId);
        } else {
            // With no saved name, the default patient is requested, and the fields are filled
            // later from the "get_default_patient" event.
            mActions.getDefaultPatient("");
        }


    }

    @OnClick({R.id.btn_next,R.id.txt_exchange_in})
    public void onClick(View v) {
        // Only the chooser and cost-list branches start this intent; the deposit branch waits for
        // a store event instead.
        final Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.txt_exchange_in:
                intent.setClass(this, CommonPatientActivity.class);
                if (mPatient != null) {
                    intent.putExtra("patientId", mPatient.patient_id);
                }
                intent.putExtra("where_from", 10010101);
                // onActivityResult does not check request code 1, so it reacts to any returned
                // result.
                startActivityForResult(intent, 1);
                break;
            case R.id.btn_next:
                // The name is checked before the number, and either failure returns before
                // anything is saved.
                if (TextUtils.isEmpty(edtName.getText().toString())) {
                    showToast("请选择就诊人");
                    return;
                }

                if (TextUtils.isEmpty(edtHosId.getText().toString())) {
                    showToast("请输入住院号");
                    return;
                }
                // Saving happens before the query runs, so the values are restored on the next
                // visit even if the lookup fails.
                SharedPreferencesUtils.getInstance(MyApplication.getInstance()).
                        putString("real_name", edtName.getText().toString());
                SharedPreferencesUtils.getInstance(MyApplication.getInstance()).
                 putString("serial_number", edtHosId.getText().toString());
                if (titleName.equals("住院预交金")) {

                    // Navigation does not happen here; it waits for the "get_unpayed_hos" event
                    // below.
                    mActions.doSelectUnPayHos("", "", edtName.getText().toString(), "",
                            edtHosId.getText().toString());
                } else {
                    intent.setClass(this, HospitalizationCostActivity.class);
                    intent.putExtra("edtHosId", edtHosId.getText().toString());
                    intent.putExtra("edtName", edtName.getText().toString());
                    startActivity(intent);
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
            case "common_no_patient":
                hasBondPatient = false;
                break;
            case "get_default_patient":
                setPatientInfo(mStore.getSelectedPatient());
                break;
            case "get_unpayed_hos"://查询的数据
                // With a null bean the user stays on this screen.
                if (mStore.getHospitalizationPayBean() == null) return;
                Intent intent = new Intent(this, HospitalizationPaymentInfoActivity.class);
                // The extras are read from the fields when the event arrives, not when the button
                // was clicked.
                intent.putExtra("edtHosId", edtHosId.getText().toString());
                intent.putExtra("edtName", edtName.getText().toString());

                startActivity(intent);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other outcome, including cancel, requests the default patient again, which may
        // replace the patient shown.
        if (resultCode == Activity.RESULT_OK && data != null) {//返回的就诊人的基本信息
            setPatientInfo((PatientInfoBean) data.getSerializableExtra("patientDetailsInfo"));
        } else
            mActions.getDefaultPatient("");
    }

    private void setPatientInfo(PatientInfoBean info) {
        // On null the fields and mPatient keep their previous values.
        if (info == null) {
            showToast("请选择就诊人");
        } else {
            hasBondPatient = true;
            hasPatient.setVisibility(View.VISIBLE);
            // The shown name is captured before overwriting so the check below compares old with
            // new; for example, shown "A" and new "B" clears the number, while "A" and "A" keeps
            // it.
            String shownName = edtName.getText().toString();
            edtName.setText(info.real_name);
            // Clearing the number when the name differs from the one shown keeps a hospital number
            // from being sent with another patient; info.real_name must not be null.
            if (!info.real_name.equals(shownName))
                edtHosId.setText("");
            mPatient = info;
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
