/*
 * Lets the user pick a general-clinic time slot for one department on one date, choose a patient,
 * and submit either a registration or an appointment. onCreate reads the date, department,
 * schedule and mode from the intent, then requests that day's schedule and the default patient.
 * Results arrive in onStoreChange, which fills the slot list and the patient card. Tapping a slot
 * stores its id, level, time and cost in fields that onClick sends to addRegister or
 * addSubscription, depending on registerOrAppointment. Success events and the detail dialog shown
 * for conflicting records open AppointmentDetailActivity; patient selection goes through
 * CommonPatientActivity and comes back in onActivityResult.
 */
package com.torrivio.fzuser.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import appframe.network.response.ErrorBean;
import appframe.utils.CommonUtils;
import appframe.utils.SharedPreferencesUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.torrivio.fzuser.R;
import com.torrivio.fzuser.actions.creator.AppointmentActionsCreator;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.base.BaseActivity;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.DepartNewScheduleInfoBean;
import com.torrivio.fzuser.model.DepartmentCommonScheduleDetailBean;
import com.torrivio.fzuser.model.DepartmentDoctorScheduleInfoBean;
import com.torrivio.fzuser.model.DepartmentInfoBean;
import com.torrivio.fzuser.model.DepartmentScheduleInfoBean;
import com.torrivio.fzuser.model.DepartmentScheduleSourceBean;
import com.torrivio.fzuser.model.ListScheduleVoBean;
import com.torrivio.fzuser.model.PatientInfoBean;
import com.torrivio.fzuser.model.SubscriptionRegisterInfoBean;
import com.torrivio.fzuser.stores.AppointmentScheduleStore;
import com.torrivio.fzuser.stores.Store;
import com.torrivio.fzuser.view.adapter.ScheduleNoonListAdapter;
import com.torrivio.fzuser.view.listener.OnItemClickListener;
import com.torrivio.fzuser.view.widget.CircleImage;
import com.torrivio.fzuser.view.widget.HeaderBar;
import com.torrivio.fzuser.view.widget.ListViewDecoration;
import com.torrivio.fzuser.view.widget.SelectVisitTimeDialog;

public class AppointmentSelectNoonActivity extends BaseActivity<AppointmentActionsCreator, AppointmentScheduleStore> {
    DepartmentScheduleInfoBean mScheduleInfo;
    @BindView(R.id.trace_schedule_list)
    RecyclerView mScheduleList;
    @BindView(R.id.tv_select_time)
    TextView mTimeSelected;
    @BindView(R.id.tv_select_clinic_week)
    TextView mClinicWeek;
    @BindView(R.id.tv_select_clinic_time)
    TextView mClinicTime;
    @BindView(R.id.ll_cost)
    LinearLayout llCast;

    @BindView(R.id.tv_clinic_cost)
    TextView mDoctorCost;
    @BindView(R.id.tv_clinic_doctor_name)
    TextView mDoctorName;
    @BindView(R.id.tv_department)
    TextView tvDep;
    @BindView(R.id.tv_clinic_doctor_type)
    TextView mDoctorType;
    @BindView(R.id.clinic_pic)
    CircleImage mDoctorLogo;
    @BindView(R.id.btn_submit_appoint)
    Button mSubmitAppointment;
    @BindView(R.id.tv_patient_name)
    TextView mPatientName;
    @BindView(R.id.tv_patient_id_card)
    TextView mPatientIDCard;
    @BindView(R.id.tv_patient_id_card_hint)
    TextView mPatientIDCardHint;
    @BindView(R.id.ll_has_patient)
    View hasPatient;
    @BindView(R.id.rl_tv_add_patient)
    View noPatient;
    /**
     * Fixed to "clinic_general" in onCreate and sent as the clinic type on submit.
     */
    String  docPatient;
    /**
     * Not assigned anywhere in this class, so onCreate passes an empty string to
     * getDefaultPatient.
     */
    String CuurentPatientID;
    SelectVisitTimeDialog mSelectVisitTimeDialog;
    AlertDialog mErrorDialog;
    /**
     * schedule_id, register_level and clinic_time are filled only by tapping a slot; until then
     * they are null, and onClick checks only the patient. doctor_code and doctor_name are empty
     * strings, and type is "2" for this page.
     */
    String clinic_time, register_level, schedule_id, doctor_name, doctor_code,
            department_id,registerOrAppointment,type;
    int parentPosition;
    ListScheduleVoBean mListScheduleVoBean;
    // 当前被选中的就医人
    PatientInfoBean mSelectedPatient;
    // 从上一页传递过来的挂号列表信息
    DepartmentScheduleSourceBean mSelectedScheduleSourceBean;
    DepartmentInfoBean mDepartmentCategory;
    ScheduleNoonListAdapter mScheduleListAdapter;

    DepartmentDoctorScheduleInfoBean mDoctorInfoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_select_noon);

        ButterKnife.bind(this);
        HeaderBar header = new HeaderBar(this);
        header.setDefaultBackIcon();
        header.setTitle("普通门诊预约挂号");

        Intent intent = getIntent();
        // Defaults to -1 when the extra is absent.
        parentPosition = intent.getIntExtra("parentPosition",-1);
        mSelectedScheduleSourceBean = (DepartmentScheduleSourceBean) intent.getSerializableExtra("scheduleSourceBean");
        mDepartmentCategory = (DepartmentInfoBean) getIntent().getSerializableExtra("DepartmentInfoBean");
        registerOrAppointment = intent.getStringExtra("registerOrAppointment");

        //本页固定为普通门诊
        docPatient= "clinic_general";
            // The "departdoctorScheduleInfo" extra must be present, since its fields are read
            // immediately below.
            mScheduleInfo = (DepartmentScheduleInfoBean) intent.getSerializableExtra("departdoctorScheduleInfo");

            // An empty logo loads an empty string, so Glide shows the general-department
            // placeholder.
            Glide.with(this).load(TextUtils.isEmpty(mScheduleInfo.department_logo) ? "" :
                    mScheduleInfo.department_logo).dontAnimate().placeholder(R.drawable.pic_generaldepartment).into(mDoctorLogo);

            mDoctorName.setText(mScheduleInfo.department_name);
            // Doctor type, department and cost rows are hidden because this page shows a
            // department rather than a doctor.
            mDoctorType.setVisibility(View.GONE);
            tvDep.setVisibility(View.GONE);
            llCast.setVisibility(View.GONE);
            // The empty doctor code makes the day query below department-wide rather than for one
            // doctor.
            doctor_code = "";
            doctor_name = "";
            department_id = mScheduleInfo.department_id;
            type = "2";

        // Any mode other than "register" is treated as an appointment. The mode also selects the
        // "record_type" value written to shared preferences: "2" for register, "1" for
        // appointment.
        if (registerOrAppointment.equals("register")){
            SharedPreferencesUtils.getInstance(this).putString("record_type","2");
            mSubmitAppointment.setText("确认挂号");

        }else{
            SharedPreferencesUtils.getInstance(this).putString("record_type","1");
            mSubmitAppointment.setText("确认预约");
        }
        mScheduleList.setLayoutManager(new LinearLayoutManager(this));
        mScheduleListAdapter = new ScheduleNoonListAdapter();
        mScheduleList.setAdapter(mScheduleListAdapter);
        mScheduleList.addItemDecoration(new ListViewDecoration(0));

        mClinicTime.setText(mSelectedScheduleSourceBean.clinic_date);
        // Prefixes the weekday from the source bean with the character for "week".
        mClinicWeek.setText("周"+mSelectedScheduleSourceBean.getClinicWeekDay());

        // The department id comes from mDepartmentCategory here, while submit uses department_id
        // taken from mScheduleInfo.
        mActions.queryScheduleByDay(mDepartmentCategory.department_id,
                mSelectedScheduleSourceBean.clinic_date, doctor_code, "",type);

        addList(this);
        mTimeSelected.setText("您已选择:");
        mActions.getDefaultPatient(TextUtils.isEmpty(CuurentPatientID) ? "" : CuurentPatientID);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismisses a showing visit-time dialog when the screen goes into the background.
        if (mSelectVisitTimeDialog != null && mSelectVisitTimeDialog.isShowing()) {
            mSelectVisitTimeDialog.dismiss();
        }
    }

    @Override
    protected AppointmentScheduleStore createStore(Dispatcher dispatcher) {
        return new AppointmentScheduleStore(dispatcher);
    }

    @Override
    protected AppointmentActionsCreator createAction(Dispatcher dispatcher) {
        return new AppointmentActionsCreator(dispatcher);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit_appoint:
                // Submitting is blocked until a patient is selected; no check is made that a slot
                // was tapped.
                if (mSelectedPatient == null) {
                    showToast("请选择就诊人");
                    return;
                }
                // Both calls send the patient from the store, the selected date, and the slot
                // fields. The cost sent is whatever text mDoctorCost currently shows.
                if (registerOrAppointment.equals("register")){
                    /**挂号**/
                    mActions.addRegister(
                            mStore.getSelectedPatient().patient_id, mSelectedScheduleSourceBean.clinic_date,
                            docPatient,doctor_name,doctor_code,clinic_time,"","",
                            "",department_id,
                            schedule_id,schedule_id,"",doctor_code,
                            mDoctorCost.getText().toString(),"",register_level);
                }else {
                    /**预约**/
                    mActions.addSubscription(
                            mStore.getSelectedPatient().patient_id, mSelectedScheduleSourceBean.clinic_date,
                            docPatient,doctor_name,doctor_code,clinic_time,"","",
                            "",department_id,
                            schedule_id, "",doctor_code,
                            mDoctorCost.getText().toString(),register_level);
                }
                break;
            case R.id.tv_add_patient://添加就诊人
            case R.id.txt_exchange://更换就诊人
                // Both the add and the change buttons open the patient picker. The current patient
                // id is passed only when one is selected. The result comes back in
                // onActivityResult, which does not check request code 1.
                Intent intent = new Intent(this, CommonPatientActivity.class);
                intent.putExtra("bindChannel", "2");
                if (mStore.getSelectedPatient()!= null) {
                    intent.putExtra("patientId", mStore.getSelectedPatient().patient_id);
                }
                intent.putExtra("where_from", 10010101 );
                startActivityForResult(intent,1);
                break;
        }
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent changeEvent) {

        // Built for every event but started only in the success and detail cases, each time
        // carrying the department id.
        Intent intent2detail = new Intent(this, AppointmentDetailActivity.class);
        intent2detail.putExtra("DepartmentID", mDepartmentCategory.department_id);
        addList(this);
        ErrorBean errorBean;
        switch (changeEvent.getEventType()) {
            case "get_default_patient":
                // A null default patient is ignored by setPatientInfo, leaving the card unchanged.
                setPatientInfo(mStore.getDefaultPatient());
                break;
            case "common_no_patient":
                noPatient.setVisibility(View.VISIBLE);
                hasPatient.setVisibility(View.GONE);
                // Clearing the selection makes the submit button ask for a patient again.
                mSelectedPatient = null;
                break;
            case "action_add_regist_success":
                // Registration success and subscription success both open the detail screen with
                // the store's subscription info.
                intent2detail.putExtra("sub_reg_info", mStore.getSubscriptionInfo());
                startActivity(intent2detail);
                break;
            case "add_subscription_sc":
                intent2detail.putExtra("sub_reg_info", mStore.getSubscriptionInfo());
                startActivity(intent2detail);
                break;
            case "request_start":
                showLoading();
                break;
            case "request_end":
                hideLoading();
                break;
            case "get_schedule_by_day_with_doctor":
                DepartNewScheduleInfoBean bean = mStore.getDoctorSchedule();
                // Only the first general schedule group is shown. An empty generalScheduleList
                // shows a no-schedule message.
                if (bean.generalScheduleList.isEmpty()) {
                    showToast("暂无排班");
                    break;
                }
                // The list listener is replaced on each schedule event, and the adapter is also
                // given the selected date.
                mScheduleListAdapter.setData(bean.generalScheduleList.get(0).scheduleList,mSelectedScheduleSourceBean.clinic_date);
                mScheduleListAdapter.setOnItemClickListener(new OnItemClickListener<DepartmentCommonScheduleDetailBean>() {
                    @Override
                    public void onItemClick(int position, DepartmentCommonScheduleDetailBean data) {
                        // Tapping a slot records its resource_id as schedule_id, which is sent
                        // when the user submits. The label shows the date and time separated by a
                        // space.
                        if (data != null) {
                            schedule_id = data.resource_id;
                            // The level and time are kept for submit, and the shown cost becomes
                            // the money value sent.
                            register_level = data.register_level;
                            clinic_time =data.clinic_time;
                            mDoctorCost.setText(data.money);
                            mTimeSelected.setText("您已选择:" + mSelectedScheduleSourceBean.clinic_date + " " + data.clinic_time);
                        }
                    }
                });
                break;
            case "common_fail":
                showToast((String) changeEvent.getEventData());
                break;
            case "unique_fail":
                // The event data must be an ErrorBean; its code picks the reaction in
                // handlerAppointmentError.
                errorBean = (ErrorBean) changeEvent.getEventData();
                handlerAppointmentError(errorBean.errorCode, errorBean.errorMsg);
                break;
            case "query_sub_detail":
                SubscriptionRegisterInfoBean infoBean = (SubscriptionRegisterInfoBean)
                        changeEvent.getEventData();
                intent2detail.putExtra("sub_reg_info", infoBean);
                // Opens the detail screen with the record returned from the dialog's detail query.
                intent2detail.putExtra("where_from", 100104);
                startActivity(intent2detail);
                break;
            case "select_visit_time":
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result with data sets the returned patient. A cancel or empty result clears
        // the saved patient and reloads the default with an empty ID; for example, backing out of
        // the picker leads to a fresh get_default_patient event.
        if (resultCode == RESULT_OK && data != null) {
            setPatientInfo((PatientInfoBean) data.getSerializableExtra("patientDetailsInfo"));
        } else {
            mActions.savePatientInfo(null);
            mSelectedPatient = null;
            mActions.getDefaultPatient("");
        }
    }

    /**
     * 更新用户信息
     *
     * @param info 用户信息
     */
    private void setPatientInfo(PatientInfoBean info) {
        // A null patient returns early, keeping the previous selection and card visibility.
        if(info == null){
            return;
        }
        noPatient.setVisibility(View.GONE);
        hasPatient.setVisibility(View.VISIBLE);
        mPatientName.setText(info.real_name);
        // The hint is hidden when the ID card is empty and shown again for a patient that has one.
        if (TextUtils.isEmpty(info.id_card)) {
            mPatientIDCardHint.setVisibility(View.GONE);
        } else {
            mPatientIDCardHint.setVisibility(View.VISIBLE);
        }
        // The number is shown only in the form returned by CommonUtils.getHiddenIdCardString.
        mPatientIDCard.setText(CommonUtils.getHiddenIdCardString(info.id_card));
        // Saved through the action creator and mirrored in mSelectedPatient, which onClick checks
        // before submitting.
        mActions.savePatientInfo(info);
        mSelectedPatient = info;
    }

    /**
     * Codes 0 and 5 show the server message. Codes 1 to 4 show a dialog whose detail query uses
     * type "1" for code 2 and "2" otherwise; for example, code 3 queries with "2". Any other code
     * is ignored. errorMsg is passed on as the record id for the detail query.
     */
    public void handlerAppointmentError(int errorCode, String errorMsg) {
        switch (errorCode) {
            case 0:
            case 5:
                showToast(errorMsg);
                break;
            case 1:
                showDialog("您有当前科室已支付的预约记录，是否查看？", "2", errorMsg);
                break;
            case 2:
                showDialog("同一时间段内，您已存在一笔当前科室的预约记录，不允许再次预约！", "1", errorMsg);
                break;
            case 3:
                showDialog("您有当前科室已支付的挂号记录，是否查看？", "2", errorMsg);
                break;
            case 4:
                showDialog("同一时间段内，您已存在一笔当前科室的挂号记录，不允许再次预约！", "2", errorMsg);
                break;
        }
    }

    /**
     * Each call replaces mErrorDialog with a new dialog. The cancel button only dismisses it.
     */
    private void showDialog(String content, final String type, final String resId) {

        mErrorDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.alert_title)
                .setMessage(content)
                .setPositiveButton("查看详情", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Requires the store to still hold a selected patient when the button is
                        // pressed, since its patient_id is read here.
                        mActions.getAppointmentDetailFromList(mStore.getSelectedPatient().patient_id, type, resId);

                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();

        mErrorDialog.show();
    }
}
