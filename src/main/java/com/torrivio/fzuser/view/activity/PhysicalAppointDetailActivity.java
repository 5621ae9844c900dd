/*
 * Shows an exam package's items and its schedule, lets the user pick a date, then books the
 * package and creates an order before handing off to payment. onCreate asks for the package
 * details and, if a patient was passed in, the package schedule; the replies arrive as
 * "action_get_examlist" and "action_get_examschedule". The appoint button sends the booking. Its
 * reply, "action_exam_addsubscription", triggers order creation, and the "prepay_order" reply
 * opens PayConfirmActivity. mSchedule keeps the chosen date and mSubscriptionId the booking id
 * between these steps.
 */
package com.torrivio.fzuser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.actions.creator.AppointmentActionsCreator;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.base.BaseActivity;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.MedicalBean;
import com.torrivio.fzuser.model.MedicalExamBean;
import com.torrivio.fzuser.model.MedicalExamScheduleBean;
import com.torrivio.fzuser.model.MedicalScheduleBean;
import com.torrivio.fzuser.model.MedicalSuccessBean;
import com.torrivio.fzuser.model.OrderInfoBean;
import com.torrivio.fzuser.model.PatientInfoBean;
import com.torrivio.fzuser.stores.AppointmentRegisterStore;
import com.torrivio.fzuser.stores.Store;
import com.torrivio.fzuser.view.adapter.PhysicalDetailListdapter;
import com.torrivio.fzuser.view.adapter.PhysicalTimeAdapter;
import com.torrivio.fzuser.view.widget.HeaderBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 套餐详情；下方按排期选体检日期（PhysicalTimeAdapter），预约后下单（examinationSrc）去支付
 */
public class PhysicalAppointDetailActivity extends BaseActivity<AppointmentActionsCreator, AppointmentRegisterStore> {

    TextView package_name;
    ListView lst_appoint_list;
    GridView mDateGrid;
    TextView mTxtDate;
    /**
     * A new adapter is built each time a schedule arrives.
     */
    PhysicalTimeAdapter mTimeAdapter;
    /**
     * Comes from the "MedicalExamBean" extra and supplies the package id, price and name to every
     * request.
     */
    MedicalExamBean mExamBean;
    //体检人（含婚姻状态），由 PhysicalAppointListActivity 传入
    PatientInfoBean mPatient;
    //选中的体检日期
    MedicalScheduleBean mSchedule;
    /**
     * The booking id from the add-subscription reply, kept so it can be sent on to the payment
     * screen.
     */
    String mSubscriptionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_physical_appoint_detail);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("套餐详情");
        headerBar.setDefaultBackIcon();

        MedicalExamBean medicalExamBean = (MedicalExamBean) this.getIntent().getSerializableExtra("MedicalExamBean");
        // The extra is dereferenced right away, so it must be present.
        mActions.medicalExamDetail(medicalExamBean.package_id);
        mExamBean = medicalExamBean;
        mPatient = (PatientInfoBean) getIntent().getSerializableExtra("PatientInfoBean");
        mDateGrid = (GridView) findViewById(R.id.gv_date);
        mTxtDate = (TextView) findViewById(R.id.txt_date);
        // Without a patient no schedule is requested, so the grid stays empty and the appoint
        // button asks the user to choose a patient.
        if (mPatient != null) {
            mActions.medicalExamSchedule(mPatient.patient_id, mPatient.marriage, mExamBean.package_id, mExamBean.price,
                    mPatient.hospital_area_id, mExamBean.package_name);
        }
        mDateGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 只有有号的日期可选（isSelect 由 PhysicalTimeAdapter 按排期算出）
                if (((MedicalScheduleBean) mTimeAdapter.getItem(position)).isSelect) {
                    mTimeAdapter.setBg(position);
                }
            }
        });
        findViewById(R.id.btn_appoint).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The patient is checked before the date, so a missing patient is reported first.
                if (mPatient == null) {
                    showToast("请选择就诊人");
                } else if (mSchedule == null) {
                    showToast("请选择体检日期");
                } else {
                    // The reply arrives as "action_exam_addsubscription".
                    mActions.examAddSubscription(mSchedule.source_id, mExamBean.price, mSchedule.schedule_date,
                            mPatient.patient_id, mPatient.marriage, mPatient.hospital_area_id, mExamBean.package_id,
                            mExamBean.package_name);
                }
            }
        });
    }

    /**
     * Records the date used for the booking and shows it. It is called from the adapter's showDate
     * callback and from the default selection below.
     */
    private void selectDate(MedicalScheduleBean scheduleBean) {
        mSchedule = scheduleBean;
        mTxtDate.setText("体检日期：" + scheduleBean.schedule_date);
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
            case "common_fail":
                showToast((String) changeEvent.getEventData());
                break;
            case "action_get_examlist":
                MedicalBean medicalBean = (MedicalBean) changeEvent.getEventData();
                package_name.setText(medicalBean.package_name);
                PhysicalDetailListdapter adapter = new PhysicalDetailListdapter(this, medicalBean.details);
                lst_appoint_list.setAdapter(adapter);

                break;
            case "action_get_examschedule":
                MedicalExamScheduleBean scheduleBean = (MedicalExamScheduleBean) changeEvent.getEventData();
                // A null list is treated as empty, so the adapter and the loop below still work
                // when there are no dates.
                List<MedicalScheduleBean> dates = scheduleBean.list == null ? new ArrayList<MedicalScheduleBean>() : scheduleBean.list;
                mTimeAdapter = new PhysicalTimeAdapter(this, dates, new PhysicalTimeAdapter.showSelectDate() {
                    @Override
                    public void showDate(MedicalScheduleBean bean) {
                        selectDate(bean);
                    }
                });
                mDateGrid.setAdapter(mTimeAdapter);
                // 默认选中最早有号的一天
                for (MedicalScheduleBean date : dates) {
                    // The loop walks the dates in list order and stops at the first whose
                    // source_num is not "0". With counts "0", "3", "5", the second date is chosen.
                    // If every count is "0", nothing is selected and mSchedule is left as it was.
                    if (!"0".equals(date.source_num)) {
                        // The adapter position is found by matching schedule_date, and every
                        // matching item is highlighted and selected.
                        for (int i = 0; i < mTimeAdapter.getCount(); i++) {
                            if (date.schedule_date.equals(((MedicalScheduleBean) mTimeAdapter.getItem(i)).schedule_date)) {
                                mTimeAdapter.setBg(i);
                                selectDate(date);
                            }
                        }
                        break;
                    }
                }
                break;
            case "action_exam_addsubscription":
                // 预约成功后下单，业务 ID 为预约号
                MedicalSuccessBean successBean = (MedicalSuccessBean) changeEvent.getEventData();
                mSubscriptionId = successBean.subscription_id;
                // The order uses the price from the booking reply, not the package price, together
                // with the patient passed in.
                mActions.createPhyOrder(successBean.subscription_id, mPatient.patient_id, successBean.price,
                        mPatient.real_name, mPatient.id_card, mPatient.hospital_area_id);
                break;
            case "prepay_order":
                // The booking id is sent along with the prepaid order.
                startActivity(new Intent(this, PayConfirmActivity.class)
                        .putExtra("payOrder", (OrderInfoBean) changeEvent.getEventData())
                        .putExtra("subscription_id", mSubscriptionId));
                break;
            case "unique_fail":
                // The failure screen opens without any extras.
                startActivity(new Intent(PhysicalAppointDetailActivity.this, PayedFailedActivity.class));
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
