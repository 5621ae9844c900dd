/*
 * Screen for choosing a time slot and a patient on one clinic date, then submitting either a
 * registration or an appointment. onCreate reads the intent extras and fills the header from a
 * doctor schedule or a department schedule. It then asks the actions creator for that day's
 * schedules and for the default patient. Results arrive as store change events in onStoreChange:
 * the schedule list is shown, tapping a row queries its visit times, and a popup lets the user
 * pick one. Submit sends the picked slot, the row's schedule values and the patient. The patient
 * can be changed through CommonPatientActivity, whose result arrives in onActivityResult.
 */
package com.torrivio.fzuser.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import appframe.network.response.ErrorBean;
import appframe.utils.CommonUtils;
import appframe.utils.SharedPreferencesUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.torrivio.fzuser.R;
import com.torrivio.fzuser.actions.creator.AppointmentActionsCreator;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.base.BaseActivity;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.DepartmentCommonScheduleDetailBean;
import com.torrivio.fzuser.model.DepartmentDoctorScheduleInfoBean;
import com.torrivio.fzuser.model.DepartmentInfoBean;
import com.torrivio.fzuser.model.DepartmentScheduleInfoBean;
import com.torrivio.fzuser.model.DepartmentScheduleSourceBean;
import com.torrivio.fzuser.model.ListScheduleVoBean;
import com.torrivio.fzuser.model.PatientInfoBean;
import com.torrivio.fzuser.model.SubscriptionRegisterInfoBean;
import com.torrivio.fzuser.model.VisitTimeBean;
import com.torrivio.fzuser.stores.AppointmentScheduleStore;
import com.torrivio.fzuser.stores.Store;
import com.torrivio.fzuser.view.adapter.ScheduleListAdapter;
import com.torrivio.fzuser.view.listener.OnItemClickListener;
import com.torrivio.fzuser.view.widget.CircleImage;
import com.torrivio.fzuser.view.widget.HeaderBar;
import com.torrivio.fzuser.view.widget.ListViewDecoration;
import com.torrivio.fzuser.view.widget.PopWindowGenerator;
import com.torrivio.fzuser.view.widget.SelectVisitTimeDialog;

import java.util.List;

public class AppointmentSelectTimeActivity extends BaseActivity<AppointmentActionsCreator, AppointmentScheduleStore>{

    @BindView(R.id.iv_doctor_logo)
    CircleImage mDoctorLogo;
    @BindView(R.id.tv_doctor_name)
    TextView mDoctorName;
    @BindView(R.id.tv_doctor_type)
    TextView mDoctorType;
    @BindView(R.id.tv_doctor_cost)
    TextView mDoctorCost;
    @BindView(R.id.tv_clinic_time)
    TextView mClinicTime;
    @BindView(R.id.tv_clinic_week)
    TextView mClinicWeek;
    @BindView(R.id.btn_submit_appoint)
    Button mSubmitAppointment;
    @BindView(R.id.schedule_list)
    RecyclerView mScheduleList;
    @BindView(R.id.tv_patient_name)
    TextView mPatientName;
    @BindView(R.id.tv_patient_id_card_content)
    TextView mPatientIDCard;
    @BindView(R.id.tv_patient_id_card)
    TextView mPatientIDCardHint;
    @BindView(R.id.txt_selected)
    TextView mTimeSelected;
    @BindView(R.id.no_patient)
    View noPatient;
    @BindView(R.id.select_patient)
    View hasPatient;
    @BindView(R.id.ll_cast)
    LinearLayout llCast;
    @BindView(R.id.tv_dep)
    TextView tvDep;
    /**
     * Holds the day's schedule rows. Its data is replaced on each get_schedule_by_day_with_doctor
     * event, and it is also told which visit time is picked.
     */
    ScheduleListAdapter mScheduleListAdapter;
    DepartmentDoctorScheduleInfoBean mDoctorInfoBean;
    SelectVisitTimeDialog mSelectVisitTimeDialog;
    ListScheduleVoBean mListScheduleVoBean;

    /**
     * The clinic date being booked. Its clinic_date feeds the header, the schedule query, the
     * selected-time text and both submit calls, so the intent must carry this extra.
     */
    DepartmentScheduleSourceBean mSelectedScheduleSourceBean;

    /**
     * Its department_id is used for the schedule query, the visit-time query and the detail intent
     * on both header paths, so this extra must be present even on the doctor path.
     */
    DepartmentInfoBean mDepartmentCategory; //部门信息

    AlertDialog mErrorDialog;
    /**
     * doc becomes the header title prefix. docPatient is the clinic kind sent as the third
     * argument of both submit calls.
     */
    String doc;
    String clinic_time;
    String docPatient;
    PopupWindow popupWindow;
    /**
     * The local patient used by the submit guard and for the HIS number passed on success. It is
     * set in setPatientInfo and cleared on no-patient events and on a cancelled patient pick.
     */
    PatientInfoBean mSelectedPatient;
    String CuurentPatientID;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_select_time);
        ButterKnife.bind(this);
        HeaderBar mHeaderBar = new HeaderBar(this);
        mHeaderBar.setDefaultBackIcon();
        // A where_from of 100101 selects the doctor header and type "3". Any other value,
        // including the default 0, selects the department header and type "2".
        where_from = getIntent().getIntExtra("where_from", 0);
        parentPosition = getIntent().getIntExtra("parentPosition", -1);
        mSelectedScheduleSourceBean = (DepartmentScheduleSourceBean) getIntent().getSerializableExtra("scheduleSourceBean");
        mDepartmentCategory = (DepartmentInfoBean) getIntent().getSerializableExtra("DepartmentInfoBean");

        // Must be present, because equals is called on it below. "register" stores record_type "2"
        // and the register label; any other value stores record_type "1" and the appointment
        // label.
        registerOrAppointment = getIntent().getStringExtra("registerOrAppointment");
        if (where_from == 100101) {
            doc="专家门诊";
            docPatient = "clinic_specialist";
            //专家门诊
            mDoctorInfoBean = (DepartmentDoctorScheduleInfoBean) getIntent().getSerializableExtra("doctorScheduleInfo");
            // An empty photo is passed as an empty string, so the placeholder drawable stays in
            // place.
            Glide.with(this).load(TextUtils.isEmpty(mDoctorInfoBean.photo) ? "" : mDoctorInfoBean.photo)
                    .dontAnimate().placeholder(R.drawable.pic_doctor_rec).into(mDoctorLogo);
            mDoctorName.setText(mDoctorInfoBean.doctor_name);
            tvDep.setText(mDepartmentCategory.department_name);

            // The job title row is hidden when the title is empty, so no blank line appears.
            if (TextUtils.isEmpty(mDoctorInfoBean.cli_job_title))
                mDoctorType.setVisibility(View.GONE);
            else
                mDoctorType.setText(mDoctorInfoBean.cli_job_title);

            // These values are copied into the fields read later by the schedule query and by both
            // submit calls.
            doctor_code = mDoctorInfoBean.doctor_code;
            doctor_name = mDoctorInfoBean.doctor_name;
            department_id = mDoctorInfoBean.department_id;
            type = "3";
        } else {
            doc="普通门诊";
            //科室门诊
            docPatient = "clinic_general";
            mScheduleInfo = (DepartmentScheduleInfoBean) getIntent().getSerializableExtra("departdoctorScheduleInfo");
            Glide.with(this).load(TextUtils.isEmpty(mScheduleInfo.department_logo) ? "" : mScheduleInfo.department_logo)
                    .dontAnimate().placeholder(R.drawable.pic_generaldepartment).into(mDoctorLogo);
            mDoctorName.setText(mScheduleInfo.department_name);
            // The department path hides the title, department and fee rows, and sends an empty
            // doctor code and name.
            mDoctorType.setVisibility(View.GONE);
            tvDep.setVisibility(View.GONE);
            llCast.setVisibility(View.GONE);
            doctor_code = "";
            doctor_name = "";
            department_id = mScheduleInfo.department_id;
            type = "2";
        }
        mHeaderBar.setTitle(doc+"预约挂号");

        // The record type is written to shared preferences before any request is made, so later
        // screens reading it see this choice.
        if (registerOrAppointment.equals("register")) {
            SharedPreferencesUtils.getInstance(this).putString("record_type", "2");
            mSubmitAppointment.setText("确认挂号");
        }else {
            SharedPreferencesUtils.getInstance(this).putString("record_type", "1");
            mSubmitAppointment.setText("确认预约");
        }
        mScheduleList.setLayoutManager(new LinearLayoutManager(this));
        mScheduleListAdapter = new ScheduleListAdapter();
        mScheduleList.setAdapter(mScheduleListAdapter);
        mScheduleList.addItemDecoration(new ListViewDecoration(0));
        // The header shows the clinic date, and 周 followed by the bean's weekday text.
        mClinicTime.setText(mSelectedScheduleSourceBean.clinic_date);
        mClinicWeek.setText("周" + mSelectedScheduleSourceBean.getClinicWeekDay());


        // Queries one day's schedules. The department id always comes from the DepartmentInfoBean
        // extra, while the doctor code is empty on the department path.
        mActions.queryScheduleByDay(mDepartmentCategory.department_id, mSelectedScheduleSourceBean.clinic_date, doctor_code, "", type);
        addList(AppointmentSelectTimeActivity.this);
        mTimeSelected.setText("您已选择:");
        // An empty CuurentPatientID is sent as an empty string.
        mActions.getDefaultPatient(TextUtils.isEmpty(CuurentPatientID) ? "" : CuurentPatientID);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismisses the visit-time dialog only when it exists and is showing.
        if(mSelectVisitTimeDialog != null && mSelectVisitTimeDialog.isShowing()){
            mSelectVisitTimeDialog.dismiss();
        }
    }

    @Override
    protected AppointmentScheduleStore createStore(Dispatcher mDispatcher) {
        return new AppointmentScheduleStore(mDispatcher);
    }

    @Override
    protected AppointmentActionsCreator createAction(Dispatcher mDispatcher) {
        return new AppointmentActionsCreator(mDispatcher);
    }



    VisitTimeBean mListBean;
    String register_level;
    String doctor_code;
    String doctor_name;
    String department_id;
    String type;
    String schedule_id;

    @OnClick({R.id.btn_submit_appoint,R.id.tv_add_patient,R.id.txt_exchange})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both the add view and the exchange view open the patient list. The store's current
            // patient id is passed when one is selected, and the result comes back through
            // onActivityResult.
            case R.id.tv_add_patient:
            case R.id.txt_exchange:
                Intent intent5 = new Intent(this, CommonPatientActivity.class);
                intent5.putExtra("bindChannel","2");
                if (mStore.getSelectedPatient() != null){
                    intent5.putExtra("patientId", mStore.getSelectedPatient().patient_id);
                }
                intent5.putExtra("where_from", 10010101);
                startActivityForResult(intent5, 1);
                break;
            case R.id.btn_submit_appoint:
                // Submit needs a picked visit time and a patient. The checks run in that order, so
                // when neither is set only the time toast is shown.
                if (mListBean==null){
                    showToast("请选择时间点");
                }else if (mSelectedPatient==null){
                    showToast("请选择就诊人");
                }else {
                    // The register call repeats schedule_id and adds an empty string before
                    // register_level, unlike the subscription call. Both calls read the fee from
                    // the displayed fee text and the patient id from the store.
                    if (registerOrAppointment.equals("register")){
                        mActions.addRegister(mStore.getSelectedPatient().patient_id,
                                mSelectedScheduleSourceBean.clinic_date,
                                docPatient,
                                doctor_name,doctor_code,
                                clinic_time, mListBean.visit_time,
                                mListBean.source_no,
                                mListBean.source_order,
                                department_id,
                                schedule_id,schedule_id,mListBean.registration_address,
                                doctor_code,mDoctorCost.getText().toString(),"",register_level);
                    }else {
                        mActions.addSubscription(mStore.getSelectedPatient().patient_id,
                                mSelectedScheduleSourceBean.clinic_date,
                                docPatient,
                                doctor_name,doctor_code,
                                clinic_time, mListBean.visit_time,
                                mListBean.source_no,
                                mListBean.source_order,
                                department_id,
                                schedule_id,mListBean.registration_address,
                                doctor_code,mDoctorCost.getText().toString(),register_level);
                    }
                }
                break;
        }

    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent changeEvent) {
        final String eventType = changeEvent.getEventType();
        // The detail intent is built for every event, but only the two success cases and
        // query_sub_detail start it.
        Intent intent = new Intent(AppointmentSelectTimeActivity.this, AppointmentDetailActivity.class);
        intent.putExtra("DepartmentID",mDepartmentCategory.department_id);
        addList(AppointmentSelectTimeActivity.this);
        switch (eventType) {
            case "request_start":
                showLoading();
                break;

            case "request_end":
                hideLoading();
                break;

            case "common_fail":
                // common_fail carries a String message and unique_fail an ErrorBean. The casts
                // depend on that pairing.
                String error_message = (String) changeEvent.getEventData();
                showToast(error_message);
                break;
            case "unique_fail":
                ErrorBean errorBean = (ErrorBean) changeEvent.getEventData();
                handlerAppointmentError(errorBean.errorCode, errorBean.errorMsg);
                break;
            case "get_schedule_by_day_with_doctor":

                if (where_from == 100101) {
                    // An empty doctor or special schedule list shows a no-schedule message. The
                    // fee comes from the first schedule only.
                    if (mStore.getDoctorSchedule().doctorList.isEmpty()
                            || mStore.getDoctorSchedule().doctorList.get(0).specialScheduleList.isEmpty()) {
                        showToast("暂无排班");
                    } else {
                        mDoctorCost.setText(mStore.getDoctorSchedule().doctorList.get(0).specialScheduleList.get(0).money);
                        mScheduleListAdapter.setData(mStore.getDoctorSchedule().doctorList.get(0).specialScheduleList, mSelectedScheduleSourceBean.clinic_date);
                    }

                } else if (mStore.getDoctorSchedule().generalScheduleList.isEmpty()) {
                    showToast("暂无排班");
                } else {

                    mScheduleListAdapter.setData(mStore.getDoctorSchedule().generalScheduleList.get(0).scheduleList, mSelectedScheduleSourceBean.clinic_date);
                }
                // The row listener is attached after the data is set, and it is set even when a
                // no-schedule toast was shown.
                mScheduleListAdapter.setOnItemClickListener(new OnItemClickListener<DepartmentCommonScheduleDetailBean>() {
                    @Override
                    public void onItemClick(int position, DepartmentCommonScheduleDetailBean data) {
                        // Null rows are ignored. A real row requests visit times using its own
                        // resource id, time, date and doctor code, together with the screen's
                        // department id.
                        if (data != null) {
                            mActions.queryVisitTime(data.resource_id,data.clinic_time,data.clinic_date,mDepartmentCategory.department_id,data.doctor_code);
                            // These values are recorded when the slot list is queried and reused
                            // at submit; the earlier picked time is cleared so a time must be
                            // picked again for this schedule.
                            mListBean = null;
                            mTimeSelected.setText("您已选择:");
                            schedule_id = data.resource_id;
                            register_level = data.register_level;
                            clinic_time = data.clinic_time;
                        }
                    }
                });
                break;
            case "get_default_patient":
                // setPatientInfo ignores a null default patient and leaves the patient views
                // unchanged.
                setPatientInfo(mStore.getDefaultPatient());
                break;
            case "common_no_patient":
                // With no patient, the add-patient prompt replaces the patient block and the
                // submit guard is cleared.
                noPatient.setVisibility(View.VISIBLE);
                hasPatient.setVisibility(View.GONE);
                mSelectedPatient = null;
                break;
            case "get_visit":
                final List<VisitTimeBean> list = mStore.getVisitTimeList();
                // A null or empty list shows a no-source toast instead of the popup.
                if (list != null && list.size() > 0) {
                    // The popup marks the store's selected visit time, or nothing when none is
                    // selected.
                    popupWindow = PopWindowGenerator.createSelectVisitTimePop(this,
                            mStore.getSelectedVisitTime() == null ? "" : mStore.getSelectedVisitTime().visit_time,
                            list, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    popupWindow.dismiss();
                                }
                            }, new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // Picking an entry keeps it in mListBean for submit and passes
                                    // it to the store and the adapter. The selected-time text then
                                    // reads the prefix, the clinic date and that visit time.
                                    mListBean = list.get(position);
                                    mActions.selectVisitTime(list.get(position));
                                    mScheduleListAdapter.setVisitTime(list.get(position));
                                    // A space is written between the date and the visit time.
                                    mTimeSelected.setText("您已选择:" + mSelectedScheduleSourceBean.clinic_date+" "+list.get(position).visit_time);
                                    popupWindow.dismiss();
                                }
                            });
                    // The popup is anchored to the bottom of the window, with the schedule list as
                    // its parent view.
                    popupWindow.showAtLocation(mScheduleList, Gravity.BOTTOM, 0, 0);
                } else {
                    showToast("暂无号源");
                }
                break;
            case "select_visit_time":
                break;
            case "action_add_regist_success":
                // Both success events pass the patient's HIS number and the store's subscription
                // info to the detail screen, so mSelectedPatient must still be set at this point.
                intent.putExtra("HIS_NO", mSelectedPatient.his_no);//患者HIS号
                intent.putExtra("sub_reg_info", mStore.getSubscriptionInfo());
                startActivity(intent);
                break;
            case "add_subscription_sc":
                intent.putExtra("HIS_NO", mSelectedPatient.his_no);//患者HIS号
                intent.putExtra("sub_reg_info", mStore.getSubscriptionInfo());
                startActivity(intent);

                break;
            case "query_sub_detail":
                // query_sub_detail carries the record itself, and sets where_from 100104 on the
                // detail intent.
                intent.putExtra("sub_reg_info", (SubscriptionRegisterInfoBean) changeEvent.getEventData());
                intent.putExtra("where_from", 100104);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
    String registerOrAppointment;
    int where_from;
    DepartmentScheduleInfoBean mScheduleInfo;
    int parentPosition;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is not checked here; the only request started by this screen uses 1. A
        // missing patient extra is ignored by setPatientInfo. A cancelled pick clears the patient
        // and requests the default again with an empty id.
        if (resultCode == RESULT_OK && data != null) {
            setPatientInfo((PatientInfoBean) data.getSerializableExtra("patientDetailsInfo"));
        } else {
            mActions.savePatientInfo(null);
            mSelectedPatient = null;
            mActions.getDefaultPatient("");
        }
    }

    /**
     * 设置就诊人信息
     */
    private void setPatientInfo(PatientInfoBean commonPatientItem) {
        // A null patient leaves both the views and the selection unchanged.
        if (commonPatientItem == null) {
            return;
        }
        noPatient.setVisibility(View.GONE);
        hasPatient.setVisibility(View.VISIBLE);
        mPatientName.setText(commonPatientItem.real_name);
        // The hint is hidden for an empty id card and shown again for a patient that has one.
        if (TextUtils.isEmpty(commonPatientItem.id_card)) {
            mPatientIDCardHint.setVisibility(View.GONE);
        } else {
            mPatientIDCardHint.setVisibility(View.VISIBLE);
        }
        mPatientIDCard.setText(CommonUtils.getHiddenIdCardString(commonPatientItem.id_card));
        // The patient is saved through the actions creator and also kept locally. Submit checks
        // the local field but reads the id from the store.
        mActions.savePatientInfo(commonPatientItem);
        mSelectedPatient = commonPatientItem;
    }

    /**
     * 是否已选时间点/就诊人 确定是否是可点击
     */
    private void changeConfirmBtnState() {
        // Submit is enabled only when the store has both a selected visit time and a selected
        // patient; otherwise it is disabled.
        if (mStore.getSelectedVisitTime() != null && mStore.getSelectedPatient() != null) {
            mSubmitAppointment.setEnabled(true);
        } else {
            mSubmitAppointment.setEnabled(false);
        }
    }


    /**
     * 处理APPOINTMENT ERROR
     *
     * @param errorCode 错误码
     */
    public void handlerAppointmentError(int errorCode, String msg) {
        // Codes 1 and 3 open a dialog with type "2", code 2 uses type "1", and code 4 uses type
        // "2". Codes 0 and 5 show the server message as a toast, and other codes show nothing. For
        // example, errorCode 2 with message m opens the dialog with type "1", and m is passed on
        // as the id.
        switch (errorCode) {
            case 1:
                showDialog("您有当前科室已支付的预约记录，是否查看？", "2",msg);
                break;
            case 2:
                showDialog("同一时间段内，您已存在一笔当前科室的预约记录，不允许再次预约！", "1",msg);
                break;
            case 3:
                showDialog("您有当前科室已支付的挂号记录，是否查看？", "2",msg);
                break;
            case 4:
                showDialog("同一时间段内，您已存在一笔当前科室的挂号记录，不允许再次预约！", "2",msg);
                break;
            case 0:
            case 5:
                showToast(msg);
                break;
            default:
                break;
        }
    }
    /**
     * The positive button requests the record detail using the store's selected patient, the given
     * type and the given id. Cancel only closes the dialog. Each call replaces the dialog held in
     * mErrorDialog.
     */
    private void showDialog(String message, final String type, final String id) {
        mErrorDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.alert_title)
                .setMessage(message)
                .setPositiveButton("查看详情", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //查看详情
                        mActions.getAppointmentDetailFromList(mStore.getSelectedPatient().patient_id, type, id);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();

        mErrorDialog.show();
    }
}
