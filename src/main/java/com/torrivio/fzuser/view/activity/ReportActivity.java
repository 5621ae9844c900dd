/*
 * Lets the user pick a patient and a report kind, then opens the matching report screen. The
 * default patient is requested from the store on create. Store events drive the loading indicator,
 * error toasts and the no-patient view, while onActivityResult receives a patient chosen in
 * CommonPatientActivity. report_scope, set from a bottom pop-up, decides the query: "1" needs a
 * selected patient, "2" needs a typed name and inpatient number, and any other value opens
 * PhysicalExamActivity with no extras. mPatient holds the last patient shown and is reused by the
 * pop-up and by the query.
 */
package com.torrivio.fzuser.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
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
import com.torrivio.fzuser.view.widget.PopWindowReport;

public class ReportActivity extends BaseActivity<PayActionsCreator, PayStore> {


    TextView mPatientName;
    Button btnNext;
    EditText txtPatientCard;
    TextView txtIdCard;
    TextView mPatientIDCardHint;
    View noPatient;
    RelativeLayout rlSelectType;
    View hasPatient;
    TextView reportType;
    View inputPatient;
    EditText tvHosId;
    EditText tv_patient_name_in;
    PatientInfoBean mPatient;
    String patient_id = "";
    AlertDialog dialog;
    /**
     * Defaults to "1", so a query made before any pop-up choice takes the ReportListActivity path
     * that needs a selected patient.
     */
    String report_scope = "1";
    PopupWindow mPop;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("查看报告");
        headerBar.setDefaultBackIcon();
        // The answer arrives later as a "get_default_patient" store change, which fills the
        // read-only patient panel through setPatientInfo with request code 1.
        mActions.getDefaultPatient("");
    }

    @Override
    protected PayStore createStore(Dispatcher dispatcher) {
        return new PayStore(dispatcher);
    }

    @Override
    protected PayActionsCreator createAction(Dispatcher dispatcher) {
        return new PayActionsCreator(dispatcher);
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent storeChangeEvent) {
        // Event types are plain strings; unmatched ones are ignored. "common_fail" and
        // "unique_fail" carry a String message that is shown as a toast.
        switch (storeChangeEvent.getEventType()) {
            case "get_default_patient":
                setPatientInfo(mStore.getSelectedPatient(), 1);
                break;
            case "request_start":
                showLoading();
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                showToast((String) storeChangeEvent.getEventData());
                break;
            case "common_no_patient":
                noPatient.setVisibility(View.VISIBLE);
                hasPatient.setVisibility(View.GONE);
                break;
            case "unique_fail":
                showToast((String) storeChangeEvent.getEventData());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result code or a missing intent leaves the screen unchanged. requestCode is
        // passed on so the chosen patient lands in the panel that opened the picker.
        if (resultCode == Activity.RESULT_OK && data != null) {
            PatientInfoBean patientInfo = (PatientInfoBean) data.getSerializableExtra("patientDetailsInfo");
            setPatientInfo(patientInfo, requestCode);
        }
    }

    private void setPatientInfo(PatientInfoBean patientInfo, int requestCode) {
        // A null patient shows a prompt and leaves mPatient as it was.
        if (patientInfo == null) {
            showToast("请选择就诊人");
            return;
        }
        // Code 1 comes from txt_exchange, tv_add_patient or the default-patient load, and it shows
        // the read-only panel. Any other code (2 from txt_exchange_in) shows the editable name
        // field and clears the inpatient number so an old value is not reused for the new patient.
        if (requestCode == 1) {//通过查看全部就诊人选择了就诊人
            noPatient.setVisibility(View.GONE);
            hasPatient.setVisibility(View.VISIBLE);
            inputPatient.setVisibility(View.GONE);
            mPatientName.setText(patientInfo.real_name);
        } else {
            noPatient.setVisibility(View.GONE);
            hasPatient.setVisibility(View.GONE);
            inputPatient.setVisibility(View.VISIBLE);
            tv_patient_name_in.setText( patientInfo.real_name);
            tvHosId.setText("");
        }
        // Runs for both panels, so the card number and ID card text always reflect the newest
        // patient.
        txtPatientCard.setText(patientInfo.patient_card);
        if (TextUtils.isEmpty(patientInfo.id_card)) {
            mPatientIDCardHint.setVisibility(View.GONE);
        } else {
            mPatientIDCardHint.setVisibility(View.VISIBLE);
        }
        // The ID card is displayed through CommonUtils.getHiddenIdCardString rather than as
        // stored.
        txtIdCard.setText(CommonUtils.getHiddenIdCardString(patientInfo.id_card));
        mPatient = patientInfo;
    }

    public void onClick(View view) {
        // One Intent is built and its target class is set per branch; the pop-up branch never
        // launches it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.txt_exchange:
            // Both ids open the patient list with request code 1, passing the current patient's id
            // as "patientId" when a patient is set.
            case R.id.tv_add_patient://查看全部就诊人
                intent.setClass(this, CommonPatientActivity.class);
                if (mPatient != null) {
                    intent.putExtra("patientId",mPatient.patient_id);
                }

                intent.putExtra("where_from", 10010101);
                startActivityForResult(intent, 1);
                break;
            // Same screen as above, but request code 2 routes the result into the inpatient input
            // panel.
            case R.id.txt_exchange_in:
                intent.setClass(this, CommonPatientActivity.class);
                if (mPatient.patient_id!=null){
                    intent.putExtra("patientId",mPatient.patient_id);
                }

                intent.putExtra("where_from", 10010101);
                startActivityForResult(intent, 2);
                break;
            case R.id.rl_select_type://报告类型
                if (mPatient == null) {
                    showToast("请选择就诊人");
                    return;
                }
                // The pop-up receives the current report type text. Each choice sets report_scope:
                // outpatient shows the patient panel, inpatient shows the input panel pre-filled
                // with mPatient's name, and the physical exam choice changes only the text and
                // scope.
                mPop = PopWindowReport.createSelectFunctionPop(this, reportType.getText().toString(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.txt_report:
                                reportType.setText("门诊报告");
                                report_scope = "1";
                                inputPatient.setVisibility(View.GONE);
                                hasPatient.setVisibility(View.VISIBLE);
                                break;
                            case R.id.txt_hos_report:
                                reportType.setText("住院报告");
                                report_scope = "2";
                                inputPatient.setVisibility(View.VISIBLE);
                                hasPatient.setVisibility(View.GONE);
                                tv_patient_name_in.setText(mPatient.real_name);
                                break;
                            case R.id.txt_phy_report:
                                reportType.setText("体检报告");
                                report_scope = "3";
                                break;
                        }
                        // Dismisses after every click inside the pop-up, including ids the switch
                        // does not match.
                        mPop.dismiss();
                    }
                });
                mPop.showAtLocation(rlSelectType, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.btn_next://查询
                // Example: after choosing the inpatient report, report_scope is "2", so an empty
                // name or inpatient number stops with a toast before any screen opens.
                if (report_scope.equals("1")) {
                    intent.setClass(this, ReportListActivity.class);
                    if (mPatient == null) {
                        showToast("请选择就诊人");
                        return;
                    }
                    intent.putExtra("report_scope",report_scope);
                    intent.putExtra("mPatient",  mPatient);
                } else if (report_scope.equals("2")) {
                    intent.setClass(this, ReportListActivity.class);
                    if(TextUtils.isEmpty(tv_patient_name_in.getText().toString())){
                        showToast("请输入姓名");
                        return;
                    }
                    if(TextUtils.isEmpty(tvHosId.getText().toString())){
                        showToast("请输入住院号");
                        return;
                    }
                    intent.putExtra("report_scope",report_scope);
                    intent.putExtra("real_name",tv_patient_name_in.getText().toString());
                    intent.putExtra("serial_number",tvHosId.getText().toString());
                } else {
                    intent.setClass(this, PhysicalExamActivity.class);
                }
                startActivity(intent);
                break;
        }
    }
}
