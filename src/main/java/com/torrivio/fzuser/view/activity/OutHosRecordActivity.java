/*
 * Looks up a patient's discharge information. onCreate requests the default patient. When the
 * store reports it, or CommonPatientActivity returns another patient, setPatientInfo shows the
 * name and card and sends the discharge query. When the store answers with
 * action_get_qryoutpatientinfo, btn_next gets a listener that opens OutHosRecordWebActivity with
 * that result. A separate date row opens SelectDatePopwindow, limited to the range ending at c's
 * current date, and writes the picked date into txtSelectDate.
 */
package com.torrivio.fzuser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.actions.creator.PayActionsCreator;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.base.BaseActivity;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.PatientInfoBean;
import com.torrivio.fzuser.model.PatientOutInfoBean;
import com.torrivio.fzuser.stores.PayStore;
import com.torrivio.fzuser.stores.Store;
import com.torrivio.fzuser.view.widget.HeaderBar;
import com.torrivio.fzuser.view.widget.SelectDatePopwindow;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Description: 用户出院记录
 */
public class OutHosRecordActivity extends BaseActivity<PayActionsCreator, PayStore> {

    TextView txtName;
    TextView txtPatient;
    TextView txtSelectDate;
    /**
     * Starts as an empty bean and is replaced only by a non-null patient passed to setPatientInfo.
     */
    PatientInfoBean selectedPatient = new PatientInfoBean();
    /**
     * Captured when the activity is created in the GMT+08:00 zone; the date getters read this
     * instance, so the picker's range stays fixed while the screen is open.
     */
    Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_out_hos_record);
        // Binding comes before the listeners below, which use fields such as txtSelectDate.
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("出院记录");
        headerBar.setDefaultBackIcon();
        mActions.getDefaultPatient("");

        // Opens the patient picker with request code 1; the pick comes back through
        // onActivityResult.
        findViewById(R.id.txt_exchange).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(OutHosRecordActivity.this,CommonPatientActivity.class);
                intent.putExtra("bindChannel","6");
                intent.putExtra("where_from", 10010101);
                startActivityForResult(intent,1);
            }
        });

        findViewById(R.id.rl_select_date).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The window gets four strings: a start year ten years before c's year, plus c's
                // year, month and day as the end of the range.
                SelectDatePopwindow pw = new SelectDatePopwindow(OutHosRecordActivity.this, getStartYear(), getAfterYear(), getAfterMonth(), getAfterDay());
                pw.showAtLocation(txtSelectDate, Gravity.BOTTOM, 0, 0);
                pw.setBirthdayListener(new SelectDatePopwindow.OnBirthListener() {
                    @Override
                    public void onClick(String year, String month, String day) {
                        StringBuilder sb = new StringBuilder();
                        // Parts are joined with "-" exactly as the listener supplies them, with no
                        // padding added here.
                        sb.append(year).append("-").append(month) .append( "-" ) .append( day);
                        txtSelectDate.setText(sb.toString());
                    }
                });
            }
        });

    }

    public String getAfterDay() {
        return c.get(Calendar.DAY_OF_MONTH)+"";
    }

    public String getAfterMonth() {
        // Calendar.MONTH counts from zero, so index 0 becomes "1" and index 11 becomes "12".
        return (c.get(Calendar.MONTH) + 1)+"";
    }

    public String getAfterYear() {
        return c.get(Calendar.YEAR)+"";
    }

    public String getStartYear() {
        // Start year is c's year minus 10; for example, a year value of Y gives Y-10.
        return (c.get(Calendar.YEAR) - 10)+"";
    }
    @Override
    protected PayStore createStore(Dispatcher dispatcher) {
        return new PayStore(dispatcher);
    }

    @Override
    protected PayActionsCreator createAction(Dispatcher dispatcher) {
        return  new PayActionsCreator(dispatcher);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick is ignored, and a null patient extra is ignored by setPatientInfo.
        if(resultCode == RESULT_OK && data != null){
           PatientInfoBean patientDetailsInfo = (PatientInfoBean) data.getSerializableExtra("patientDetailsInfo");
            setPatientInfo(patientDetailsInfo);
        }
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent changeEvent) {
        String eventType = changeEvent.getEventType();
        int i;
        switch (eventType){
            case "request_start":
                i = 0;
                break;
            case "request_end":
                i = 1;
                break;
            case "common_fail":
                i = 2;
                break;
            case "get_default_patient":
                i = 3;
                break;
            case "action_get_qryoutpatientinfo":
                i = 4;
                break;
            default:
                i = -1;
        }

        switch (i){
            case 0:
                showLoading();
                break;
            case 1:
                hideLoading();
                break;
            case 2:
                  // The event data is expected to be the message string to show.
                  showToast((String)changeEvent.getEventData());

                break;
            case 3:
                setPatientInfo(mStore.getSelectedPatient());
                break;
            case 4:
               // The bean is captured as final for the listener. Each new result replaces the
               // listener, so btn_next opens the latest record; setPatientInfo takes it away
               // when another patient is shown.
               final PatientOutInfoBean bean = mStore.getPatientOutInfoBean();
                findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(OutHosRecordActivity.this,OutHosRecordWebActivity.class);
                        intent.putExtra("OutBean",bean);
                        startActivity(intent);
                    }
                });
                break;
        }

    }

    private void setPatientInfo(PatientInfoBean patientDetailsInfo) {

        // A null patient leaves the previous patient, the shown text and the query unchanged.
        if(patientDetailsInfo == null){
            return;
        }
        txtName.setText(patientDetailsInfo.real_name);
        txtPatient.setText(patientDetailsInfo.patient_card);

        selectedPatient = patientDetailsInfo;
        // btn_next opens nothing until this patient's record has arrived
        findViewById(R.id.btn_next).setOnClickListener(null);
        // The query uses only the name and card number; its result comes back as
        // action_get_qryoutpatientinfo.
        mActions.qryOutPatientInfo(selectedPatient.real_name,selectedPatient.patient_card);
    }

}
