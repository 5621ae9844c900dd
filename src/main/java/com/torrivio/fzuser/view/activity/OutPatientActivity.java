/*
 * Lets the user choose the patient an outpatient payment is for, then go on to that patient's bill
 * list. On start it asks the pay actions for the default patient. onStoreChange maps each store
 * event to a status code and turns it into a loading, toast, empty-state or patient-display
 * update. Adding or changing a patient goes through CommonPatientActivity for a result, and the
 * next button passes mPatient to OutPatientListActivity. mPatient gets a patient only in
 * setPatientInfo and is set to null when the store reports no patient.
 */
package com.torrivio.fzuser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import appframe.utils.CommonUtils;

import butterknife.ButterKnife;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.actions.creator.PayActionsCreator;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.base.BaseActivity;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.PatientInfoBean;
import com.torrivio.fzuser.stores.PayStore;
import com.torrivio.fzuser.stores.Store;
import com.torrivio.fzuser.view.widget.HeaderBar;

public class OutPatientActivity extends BaseActivity<PayActionsCreator, PayStore> {
    Button btnNext;
    TextView mPatientName;
    TextView mPatientIDCard;
    TextView mPatientIDCardHint;
    View noPatient;
    View hasPatient;

    /**
     * Patient currently shown; while it is null the next button only shows a toast.
     */
    PatientInfoBean mPatient;

    String patient_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_hospital);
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
        HeaderBar mHeaderBar = new HeaderBar(this);
        mHeaderBar.setTitle("门诊缴费");
        mHeaderBar.setDefaultBackIcon();
        // The reply arrives later as a store event, either get_default_patient or
        // common_no_patient, handled in onStoreChange.
        mActions.getDefaultPatient("");
    }

    /**
     * Receives clicks from the next button, the add-patient text and the exchange text through the
     * view binding. The add and exchange ids share one branch: both open CommonPatientActivity
     * with request code 1, the where_from value 10010101 and, when a patient is shown, its
     * patient_id.
     */
    public void onClick(View v) {
        Intent mIntent = new Intent();
        switch (v.getId()) {
            case R.id.btn_next://下一步
                if (mPatient == null) {
                    showToast("请先添加就诊人");
                } else {
                  mIntent =new Intent(this,OutPatientListActivity.class);
                    mIntent.putExtra("selectedPatient", mPatient);
                  startActivity(mIntent);
                }
                break;
            case R.id.tv_add_patient://添加就诊人
            case R.id.txt_exchange://更换
                mIntent.setClass(this, CommonPatientActivity.class);
                if (mPatient != null) {
                    mIntent.putExtra("patientId", mPatient.patient_id);
                }
                mIntent.putExtra("where_from", 10010101);
                startActivityForResult(mIntent, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is not checked, so any result is handled here. A returned patient is shown
        // directly, while a cancelled or empty result requests the default patient again.
        if (resultCode == RESULT_OK && data != null) {
            PatientInfoBean bean = (PatientInfoBean) data.getSerializableExtra("patientDetailsInfo");
            setPatientInfo(bean);
        } else {
            mActions.getDefaultPatient("");
        }
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        // Event types outside the five listed leave the code at -1, which matches no case in the
        // second switch.
        int requestStatus = -1;
        switch (event.getEventType()) {
            case "request_start":
                requestStatus = 0;
                break;
            case "request_end":
                requestStatus = 1;
                break;
            case "common_fail":
                requestStatus = 2;
                break;
            case "get_default_patient"://获取默认就诊人成功
                requestStatus = 4;
                break;
            case "common_no_patient":
                requestStatus = 3;
                break;
        }
        switch (requestStatus) {
            case 0://开始
                showLoading();
                break;
            case 1://结束
                hideLoading();
                break;
            case 2:
                showToast((String) event.getEventData());
                break;
            case 3:
                mPatient = null;
                noPatient.setVisibility(View.VISIBLE);
                hasPatient.setVisibility(View.GONE);
                break;
            case 4:
                // The patient comes from the store's getSelectedPatient, not from the event data.
                PatientInfoBean patient = ((PayStore)mStore).getSelectedPatient();
                setPatientInfo(patient);
                break;
        }
    }

    private void setPatientInfo(PatientInfoBean patient) {
        // A null patient, for example from a result without a patientDetailsInfo extra, leaves the
        // current selection and views unchanged and only shows a toast.
        if (patient == null) {
            showToast("请选择就诊人");
            return;
        }
        noPatient.setVisibility(View.GONE);
        hasPatient.setVisibility(View.VISIBLE);
        mPatientName.setText(patient.real_name);
        // The id card label is hidden when there is no id card, and shown otherwise.
        if (TextUtils.isEmpty(patient.id_card)) {
            mPatientIDCardHint.setVisibility(View.GONE);
        } else {
            mPatientIDCardHint.setVisibility(View.VISIBLE);
        }
        mPatientIDCard.setText(CommonUtils.getHiddenIdCardString(patient.id_card));
        // mPatient is assigned last, after every view has been updated.
        mPatient = patient;
    }

}
