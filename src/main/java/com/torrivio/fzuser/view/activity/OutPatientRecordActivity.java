/*
 * Lists a patient's outpatient payment records, grouped by order, in an expandable list and opens
 * a detail screen for a tapped record. Data arrives through store events: the default or chosen
 * patient triggers a paid-records request, that result builds the adapter, and tapping a group
 * requests the order's paid record, which fills the single child entry and expands the group. The
 * list field, groupArray and the adapter share one list object, and the adapter also reads
 * childArray, so clearing or refilling them changes what the list shows.
 */
package com.torrivio.fzuser.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.actions.creator.PayActionsCreator;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.base.BaseActivity;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.OrderInfoBean;
import com.torrivio.fzuser.model.OrderInfoChildBean;
import com.torrivio.fzuser.model.OutpatientPayRecordDetailBean;
import com.torrivio.fzuser.model.OutpatientPayRecordDetailItemBean;
import com.torrivio.fzuser.model.PatientInfoBean;
import com.torrivio.fzuser.stores.PayStore;
import com.torrivio.fzuser.stores.Store;
import com.torrivio.fzuser.view.adapter.OutPatientRecordAdapter;
import com.torrivio.fzuser.view.widget.HeaderBar;

import java.util.ArrayList;
import java.util.List;

public class OutPatientRecordActivity extends BaseActivity<PayActionsCreator, PayStore> implements OutPatientRecordAdapter.qryDetail {

    ExpandableListView lstPay;
    TextView txtName;
    RelativeLayout rl_empty;
    OutPatientRecordAdapter adapter;
    PatientInfoBean selectedPatient;
    /**
     * Group whose paid record was last requested. The record event expands this group, and a child
     * tap reads groupArray at this index.
     */
    int position;
    private List<OrderInfoBean> groupArray;
    /**
     * Shared with the adapter. It holds at most the one child bean of the expanded group and is
     * cleared before each record is added and on every resume.
     */
    private List<OrderInfoChildBean> childArray = new ArrayList<>();
    /**
     * Assembled across two events: a child tap stores the amount and fee type, and the
     * get_payed_detail case adds the fee detail list before the bean is passed on.
     */
    OutpatientPayRecordDetailItemBean mOutpatientPayRecordDetailItemBean = new OutpatientPayRecordDetailItemBean();

    List<OrderInfoBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_autpatient);
        ButterKnife.bind(this);
        HeaderBar header_bar = new HeaderBar(this);
        header_bar.setTitle("门诊缴费记录");
        header_bar.setDefaultBackIcon();

        initViews();
    }

    /**
     * The patient panel opens the patient picker with request code 1. It passes the current
     * patient's id only when the store already holds a selected patient.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_patient_info:
                Intent selectPatient = new Intent(OutPatientRecordActivity.this, CommonPatientActivity.class);
                if (mStore.getSelectedPatient() != null) {
                    selectPatient.putExtra("patientId", mStore.getSelectedPatient().patient_id);
                }
                selectPatient.putExtra("where_from", 10010101);
                startActivityForResult(selectPatient, 1);
                break;
        }
    }

    @Override
    protected PayStore createStore(Dispatcher dispatcher) {
        return new PayStore(dispatcher);
    }

    @Override
    protected PayActionsCreator createAction(Dispatcher dispatcher) {
        return new PayActionsCreator(dispatcher);
    }

    /**
     * Asks for the patient passed in the selectedPatient extra, or sends an empty id when none was
     * passed; the get_default_patient case then reads the store's selected patient. This must run
     * after ButterKnife.bind, because it uses lstPay.
     */
    private void initViews() {
        PatientInfoBean selectedPatient1 = (PatientInfoBean) getIntent().getSerializableExtra("selectedPatient");
        if (selectedPatient1 == null) {
            mActions.getDefaultPatient("");
        } else {
            mActions.getDefaultPatient(selectedPatient1.patient_id);
        }
        childArray = new ArrayList<>();
        lstPay.setGroupIndicator(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is not checked, so every returned result lands here. An OK result with data
        // loads the chosen patient, while any other outcome, such as RESULT_CANCELED, requests the
        // default patient with an empty id.
        if (resultCode == Activity.RESULT_OK && data != null) {
            PatientInfoBean patientInfo = (PatientInfoBean) data.getSerializableExtra("patientDetailsInfo");
            mActions.getDefaultPatient(patientInfo.patient_id);
        } else {
            mActions.getDefaultPatient("");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        childArray.clear();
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
            case "get_default_patient":
                setPatientInfo(mStore.getSelectedPatient());
                break;
            case "get_payed":
                // The clear empties the previous result list, which groupArray and the old adapter
                // also reference. After that, list and groupArray both point at the new event
                // list, which the adapter also receives.
                list.clear();
                list = ((List<OrderInfoBean>) event.getEventData());
                groupArray = ((List<OrderInfoBean>) event.getEventData());

                if (list.size() <= 0) {
                    showVisibale(lstPay, rl_empty);
                } else {
                    showVisibale(rl_empty, lstPay);
                }

                adapter = new OutPatientRecordAdapter(OutPatientRecordActivity.this, (List<OrderInfoBean>) event.getEventData(), childArray, this);
                lstPay.setAdapter(adapter);
                // Keeps at most one group open: expanding a group collapses every other index and
                // tells the adapter to hide children.
                lstPay.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                    @Override
                    public void onGroupExpand(int groupPosition) {
                        for (int i = 0; i < list.size(); i++) {
                            if (groupPosition != i) {
                                lstPay.collapseGroup(i);
                                adapter.isShowChild(false, groupPosition);
                            }
                        }
                    }
                });
                lstPay.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                    @Override
                    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                        // A tap on an open group closes it and hides its child. A tap on a closed
                        // group only records its index and requests that order's paid record,
                        // using the trade number, the patient id and the selected patient's card
                        // type.
                        if (parent.isGroupExpanded(groupPosition)) {
                            parent.collapseGroup(groupPosition);
                            adapter.isShowChild(false, groupPosition);
                        } else {
                            // the group is expanded once its paid record has been loaded
                            position = groupPosition;
                            mActions.qryPaidRecord(list.get(groupPosition).trade_no, list.get(groupPosition).patient_id, selectedPatient.card_type);
                        }
                        // Returning true marks the click as handled, so the list does not expand
                        // the group on its own.
                        return true;
                    }
                });

                break;

            case "action_qry_paid_record":
                // The loaded record replaces the single child entry. The group stored in position
                // is then expanded with animation, and the adapter is told to show its child.
                childArray.clear();
                childArray.add((OrderInfoChildBean) event.getEventData());
                final OrderInfoChildBean bean = (OrderInfoChildBean) event.getEventData();
                lstPay.expandGroup(position, true);
                adapter.isShowChild(true, position);
                // The listener is replaced on every record event and captures this bean, so child
                // taps read the most recently loaded record.
                lstPay.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                    @Override
                    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                        // A child whose fee type contains either listed label opens the order
                        // screen for the group at position, filling an empty card number or name
                        // from selectedPatient into that shared bean. Any other child requests its
                        // payment detail by his_id.
                        if (bean.list.get(childPosition).fee_type.contains("预约缴费") ||
                                bean.list.get(childPosition).fee_type.contains("挂号缴费")) {
                            Intent in = new Intent(OutPatientRecordActivity.this, OutPatinetDetailActivity.class);
                            OrderInfoBean mOrderInfoBean = groupArray.get(position);
                            if (TextUtils.isEmpty(mOrderInfoBean.patient_card)) {
                                mOrderInfoBean.patient_card = selectedPatient.patient_card;
                            }
                            if (TextUtils.isEmpty(mOrderInfoBean.patient_name)) {
                                mOrderInfoBean.patient_name = selectedPatient.real_name;
                            }
                            in.putExtra("OrderInfoBean", mOrderInfoBean);
                            startActivity(in);
                        } else {
                            mActions.doSelectPayedDetail(bean.list.get(childPosition).his_id);
                            mOutpatientPayRecordDetailItemBean.order_amount = bean.list.get(childPosition).order_amount;
                            mOutpatientPayRecordDetailItemBean.fee_type = bean.list.get(childPosition).fee_type;
                        }
                        return false;
                    }
                });
                break;
            case "get_payed_detail":
                // Completes the bean started by the last child tap with the store's fee detail
                // list, then opens the record detail screen with that bean and the selected
                // patient.
                List<OutpatientPayRecordDetailBean> orderDetailInfoList = ((PayStore) mStore).getOrderDetailInfoList();
                mOutpatientPayRecordDetailItemBean.feeDetail = orderDetailInfoList;
                Intent intent = new Intent(OutPatientRecordActivity.this, OutPatientInfosActivity.class);
                intent.putExtra("OutpatientPayRecordDetailItemBean", mOutpatientPayRecordDetailItemBean);
                intent.putExtra("selectedPatient", selectedPatient);
                startActivity(intent);
                break;
        }
    }

    /**
     * A null patient is ignored. Otherwise the patient becomes selectedPatient, which later taps
     * read, and the paid-records request is sent; its result is handled in the get_payed case.
     */
    private void setPatientInfo(PatientInfoBean patient) {
        if (patient == null)
            return;

        txtName.setText(patient.real_name);
        selectedPatient = patient;
        mActions.doSelectHosPayed(patient.patient_id, "1");
    }

    /**
     * Adapter callback for a group's detail action. It opens the order screen for groupArray at
     * the given index and fills an empty card number or name from selectedPatient in place, as the
     * child tap does.
     */
    @Override
    public void qryDetailClick(int position) {
        Intent in = new Intent(OutPatientRecordActivity.this, OutPatinetDetailActivity.class);
        OrderInfoBean mOrderInfoBean = groupArray.get(position);
        if (TextUtils.isEmpty(mOrderInfoBean.patient_card)) {
            mOrderInfoBean.patient_card = selectedPatient.patient_card;
        }
        if (TextUtils.isEmpty(mOrderInfoBean.patient_name)) {
            mOrderInfoBean.patient_name = selectedPatient.real_name;
        }
        in.putExtra("OrderInfoBean", mOrderInfoBean);
        startActivity(in);
    }

}
