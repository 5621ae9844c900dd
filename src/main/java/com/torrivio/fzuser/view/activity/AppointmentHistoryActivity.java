/*
 * Shows one patient's appointment and registration records in a list and lets the user switch to
 * another patient. onCreate sets up the list and adapter, then asks the actions creator for the
 * default patient using the "patientId" extra. The store answers through onStoreChange:
 * "get_default_patient" leads setPatientInfo to save the patient, show the name and request that
 * patient's records, and "appointment_history_list" then fills the adapter or shows the empty
 * view. onResume reloads records for the store's selected patient, and onActivityResult feeds back
 * a patient picked on the screen that onClick opens.
 */
package com.torrivio.fzuser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.actions.creator.AppointmentActionsCreator;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.base.BaseActivity;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.DepartmentInfoBean;
import com.torrivio.fzuser.model.PatientInfoBean;
import com.torrivio.fzuser.model.SubscriptionRegisterInfoBean;
import com.torrivio.fzuser.stores.AppointmentStore;
import com.torrivio.fzuser.stores.Store;
import com.torrivio.fzuser.view.adapter.AppointmentHistoryAdapter;
import com.torrivio.fzuser.view.listener.OnAppointmentHistoryItemClickListener;
import com.torrivio.fzuser.view.widget.HeaderBar;
import com.torrivio.fzuser.view.widget.SpaceItemDecoration;

import java.util.List;

public class AppointmentHistoryActivity extends BaseActivity<AppointmentActionsCreator, AppointmentStore> {
    /**
     * These view fields stay null until ButterKnife.bind in onCreate fills them, and the binding's
     * unbind sets them back to null.
     */
    RecyclerView mAppointmentHistoryList;
    TextView mPatientName;
    RelativeLayout mEmptyView;
    TextView tvEmpty;

    AppointmentHistoryAdapter mAdapter;
    /**
     * Starts empty but becomes null when the launching intent lacks a "patientId" extra, because
     * getStringExtra then returns null; it is passed to getDefaultPatient unchanged.
     */
    String selectedPatientId = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_history);
        // Must run after setContentView, because the views it looks up only exist once the layout
        // is inflated; every later use of the view fields depends on it.
        ButterKnife.bind(this);

        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle(R.string.my_appointment_title);
        headerBar.setDefaultBackIcon();
        mAppointmentHistoryList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AppointmentHistoryAdapter();
        mAdapter.setOnItemClickListener(new OnAppointmentHistoryItemClickListener() {
            @Override
            public void onDetailClick(int position, SubscriptionRegisterInfoBean bean) {
                Intent intent = new Intent();
                // Status "3" opens the cancellation screen and any other status opens the detail
                // screen.
                if (bean.status.equals("3")) {//已取消
                    intent.setClass(AppointmentHistoryActivity.this, AppointmentCancelActivity.class);

                } else {
                    intent.setClass(AppointmentHistoryActivity.this, AppointmentDetailActivity.class);
                }

                // Both target screens get the same origin code and the whole record under
                // "sub_reg_info".
                intent.putExtra("where_from", 100104);
                intent.putExtra("sub_reg_info", bean);

                startActivity(intent);
            }

            @Override
            public void onFastAppointmentClick(int position, SubscriptionRegisterInfoBean bean) {
                // Only the department name and id are copied into a fresh DepartmentInfoBean,
                // which goes to doctor selection under the "DepartmentInfoBean" key.
                DepartmentInfoBean infoBean = new DepartmentInfoBean();
                infoBean.department_name = bean.department_name;
                infoBean.department_id = bean.department_id;
                Intent intent = new Intent();
                intent.setClass(AppointmentHistoryActivity.this, AppointmentSelectDoctorActivity.class);
                intent.putExtra("DepartmentInfoBean", infoBean);
                startActivity(intent);
            }
        });
        mAppointmentHistoryList.addItemDecoration(new SpaceItemDecoration(18));
        mAppointmentHistoryList.setAdapter(mAdapter);

        Intent intent = getIntent();
        if (intent != null) {
            selectedPatientId = intent.getStringExtra("patientId");
        }
        // Starts the load chain; the answer comes back as a "get_default_patient" store event
        // rather than as a return value.
        mActions.getDefaultPatient(selectedPatientId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the records each time the screen comes back to the front, for example after a
        // detail screen closes. On the first onResume the selected patient can still be null, and
        // records then arrive through setPatientInfo instead.
        if (mStore.getSelectedPatient() != null) {
            mActions.getAppointmentAndRegisterList(mStore.getSelectedPatient().patient_id);
        }
    }

    @Override
    protected AppointmentStore createStore(Dispatcher dispatcher) {
        return new AppointmentStore(dispatcher);
    }

    @Override
    protected AppointmentActionsCreator createAction(Dispatcher dispatcher) {
        return new AppointmentActionsCreator(dispatcher);
    }


    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        // Events are matched by their string type, and unknown types fall into default and are
        // ignored.
        switch (event.getEventType()) {
            case "request_start":
                showLoading();
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                // The payload is cast to String, so a "common_fail" event must carry a message
                // string.
                String errorMsg = (String) event.getEventData();
                showToast(errorMsg);
                break;
            case "get_default_patient":
                setPatientInfo(mStore.getDefaultPatient());
                break;
            case "common_no_patient":
                // With no patient, the name is cleared, the list is hidden and the empty view
                // shows the no-patient text.
                mPatientName.setText("");
                mEmptyView.setVisibility(View.VISIBLE);
                mAppointmentHistoryList.setVisibility(View.GONE);
                tvEmpty.setText("暂无就诊人~~");
                break;
            case "appointment_history_list":
                List<SubscriptionRegisterInfoBean> infoBeanList = mStore.getAppointmentHistoryList();
                // The adapter gets the list before the empty check, so it also receives a null or
                // empty list.
                mAdapter.setData(infoBeanList);
                if (infoBeanList == null || infoBeanList.size() == 0) {
                    // 空view
                    mEmptyView.setVisibility(View.VISIBLE);
                    // This branch only shows the empty view and does not hide the list itself.
                    tvEmpty.setText("暂无预约挂号记录~~");
                } else {
                    // The list view is made visible again here, so after "common_no_patient"
                    // hid it, it shows once records arrive.
                    mEmptyView.setVisibility(View.GONE);
                    mAppointmentHistoryList.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The binding class routes clicks on the patient row here, and only that id is handled. The
     * current patient id is forwarded when one is selected, and the result comes back to
     * onActivityResult with request code 1.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.rl_patient_info) {
            Intent intent = new Intent(this, CommonPatientActivity.class);
            if (mStore.getSelectedPatient() != null) {
                intent.putExtra("patientId", mStore.getSelectedPatient().patient_id);
            }
            intent.putExtra("where_from", 10010101);
            startActivityForResult(intent, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A patient returned with RESULT_OK is saved and used for the next default-patient
        // request. Any other result clears the saved patient and requests the default with an
        // empty id.
        if (resultCode == RESULT_OK && data != null) {
            PatientInfoBean patientDetailsInfo = (PatientInfoBean) data.getSerializableExtra("patientDetailsInfo");
            mActions.savePatientInfo(patientDetailsInfo);
            // 请求接口
            mActions.getDefaultPatient(patientDetailsInfo.patient_id);
        } else {
            mActions.savePatientInfo(null);
            mActions.getDefaultPatient("");
        }
    }


    /**
     * Set by setPatientInfo to the last patient shown.
     */
    PatientInfoBean selectedPatient;

    /**
     * A null patient leaves the screen unchanged. Otherwise the patient is saved through the
     * actions, its name is shown, and its records are requested; they arrive later as
     * "appointment_history_list".
     */
    private void setPatientInfo(PatientInfoBean patientInfoBean) {
        if (patientInfoBean == null) {
            return;
        }
        mActions.savePatientInfo(patientInfoBean);
        mPatientName.setText(patientInfoBean.real_name);
        mActions.getAppointmentAndRegisterList(patientInfoBean.patient_id);
        selectedPatient = patientInfoBean;
    }
}
