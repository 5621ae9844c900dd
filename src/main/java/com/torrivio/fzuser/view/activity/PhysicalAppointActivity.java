/*
 * Collects a patient and a marriage status for a physical-exam booking, and lists the user's
 * existing exam bookings. onCreate asks for the default patient; the "get_default_patient" reply
 * fills the text views and sets selectedPatient. The radio group writes the chosen label into
 * output and into selectedPatient. Submit passes that patient to PhysicalAppointListActivity once
 * a status is chosen. onResume reloads the booking list, which arrives as
 * "action_mysubscriptions"; tapping an active booking offers to cancel it, and a cancel reply
 * reloads the list again.
 */
package com.torrivio.fzuser.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.actions.creator.AppointmentActionsCreator;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.base.BaseActivity;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.MedicalSuccessBean;
import com.torrivio.fzuser.model.PatientInfoBean;
import com.torrivio.fzuser.stores.AppointmentStore;
import com.torrivio.fzuser.stores.Store;
import com.torrivio.fzuser.view.widget.HeaderBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 登记预约信息
 */
public class PhysicalAppointActivity extends BaseActivity<AppointmentActionsCreator, AppointmentStore> {

    RadioGroup rbMarriage;
    TextView mPatientName;
    TextView sName;
    TextView idCard;
    TextView mobile;
    TextView sex;
    /**
     * Holds the patient passed to the next screen; it stays null until a default or picked patient
     * arrives.
     */
    PatientInfoBean selectedPatient;
    /**
     * Holds the visible label of the checked marriage button; the empty string means nothing is
     * chosen yet and blocks submit.
     */
    String output = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_physical_appoint);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("登记预约信息");
        headerBar.setDefaultBackIcon();
        // The default patient comes back later as "get_default_patient".
        mActions.getDefaultPatient("");
        rbMarriage.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup rg, int checkedId) {
                int checkedRadioButtonId = rg.getCheckedRadioButtonId();
                RadioButton radioButton = (RadioButton) findViewById(checkedRadioButtonId);
                // The button's text is stored as it is shown, so marriage holds the visible label
                // rather than a code.
                output = radioButton.getText().toString();
                // A status chosen before any patient arrives stays in output, and setPatientInfo
                // copies it over later.
                if (selectedPatient != null)
                    selectedPatient.marriage = (output);
            }
        });
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent changeEvent) {
        switch (changeEvent.getEventType()) {
            case "request_start":
                showLoading();
                break;
            case "request_end":
                hideLoading();
                break;
            case "set_patient":
                // 就诊人被清空（选择就诊人时返回）则关闭本页
                if (mStore.getSelectedPatient() == null) {
                    finish();
                }
                break;
            case "get_default_patient":
                // If there is no default patient, setPatientInfo returns early and the views stay
                // empty.
                PatientInfoBean bean = mStore.getDefaultPatient();
                setPatientInfo(bean);
                break;
            case "common_fail":
                showToast((String) changeEvent.getEventData());
                break;
            case "action_mysubscriptions":
                // The event data must be a List of MedicalSuccessBean for this cast to hold.
                showSubscriptions((List<MedicalSuccessBean>) changeEvent.getEventData());
                break;
            case "action_exam_cancelsubscription":
                showToast("已取消预约");
                // The list is reloaded so the cancelled booking shows its new status.
                mActions.mySubscriptionsList();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 我的体检预约：预约、支付或取消后回到本页时刷新
        mActions.mySubscriptionsList();
    }

    /**
     * 我的体检预约；点击一条有效预约可取消
     */
    private void showSubscriptions(final List<MedicalSuccessBean> list) {
        // Each row's title is the package name followed by a booked marker when status is "1", or
        // a cancelled marker otherwise. The second line is the patient name, the date and the
        // weekday.
        List<Map<String, String>> rows = new ArrayList<>();
        for (MedicalSuccessBean bean : list) {
            Map<String, String> row = new HashMap<>();
            row.put("title", bean.package_name + ("1".equals(bean.status) ? "（已预约）" : "（已取消）"));
            row.put("info", bean.patient_name + "  " + bean.schedule_date + " " + bean.week);
            rows.add(row);
        }
        ListView lstSubscription = (ListView) findViewById(R.id.lst_subscription);
        // A new adapter replaces the old one on every reload. The click listener captures this
        // same list, so positions match the rows.
        lstSubscription.setAdapter(new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
                new String[]{"title", "info"}, new int[]{android.R.id.text1, android.R.id.text2}));
        lstSubscription.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final MedicalSuccessBean bean = list.get(position);
                // Only bookings with status "1" can be cancelled; taps on other rows are ignored.
                if (!"1".equals(bean.status)) {
                    return;
                }
                new AlertDialog.Builder(PhysicalAppointActivity.this)
                        .setMessage("取消 " + bean.schedule_date + " 的" + bean.package_name + "？")
                        .setPositiveButton("取消预约", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The reply arrives as "action_exam_cancelsubscription", which
                                // shows a toast and refreshes the list.
                                mActions.examCancelSubscription(bean.subscription_id, bean.patient_id_card, bean.patient_name);
                            }
                        })
                        .setNegativeButton("不取消", null)
                        .show();
            }
        });
    }

    private void setPatientInfo(PatientInfoBean bean) {
        // A null bean leaves the current patient and views unchanged.
        if (bean == null)
            return;
        sex.setText(bean.gender);
        // Saving the patient in the store lets getSelectedPatient pass its id to the patient
        // picker next time.
        mActions.savePatientInfo(bean);
        mPatientName.setText(bean.real_name);
        sName.setText(bean.real_name);
        idCard.setText(bean.id_card);
        mobile.setText(bean.phone);
        selectedPatient = bean;
        // The current marriage choice is copied onto the newly chosen patient, so switching
        // patients keeps it.
        selectedPatient.marriage = (output);
    }

    @Override
    protected AppointmentStore createStore(Dispatcher dispatcher) {
        return new AppointmentStore(dispatcher);
    }

    @Override
    protected AppointmentActionsCreator createAction(Dispatcher dispatcher) {
        return new AppointmentActionsCreator(dispatcher);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every request code is handled the same way. Without RESULT_OK and data, only the store's
        // patient is cleared, while selectedPatient and the views keep their old values.
        if (resultCode == RESULT_OK && data != null) {
            PatientInfoBean bean = (PatientInfoBean) data.getSerializableExtra("patientDetailsInfo");
            setPatientInfo(bean);
        } else {
            // 清空
            mActions.savePatientInfo(null);
        }
    }

    /*点击事件*/
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_patient_info: {
                Intent patientListIntent = new Intent(this, CommonPatientActivity.class);
                if (mStore.getSelectedPatient() != null) {
                    // The picker gets the id of the current patient when one exists.
                    patientListIntent.putExtra("patientId", mStore.getSelectedPatient().patient_id);
                }
                // This int extra tells the patient list which screen opened it.
                patientListIntent.putExtra("where_from", 10010101);
                startActivityForResult(patientListIntent, 1);
                this.addPhyList(this);
            }
            break;
            case R.id.btn_submit:
                // Here submit checks only the marriage choice before moving on.
                if (TextUtils.isEmpty(output)) {
                    showToast("请选择婚姻状态");
                } else {
                    //跳转登记预约列表界面
                    startActivity(new Intent(this, PhysicalAppointListActivity.class).putExtra("PatientInfoBean", selectedPatient));
                }
                break;
        }
    }

}
