/*
 * Shows the departments recommended for a symptom the user picked earlier, and lets the user open
 * doctor selection for one of them. onCreate reads the "symptom_info" extra and wires the list to
 * its adapter. It then asks the actions creator for outpatient sources matching that symptom id
 * and the "suitGender" extra. The answer comes back through onStoreChange as a
 * "query_outpatient_source" event: the list is read from the CommonPatientStore and handed to the
 * adapter. Tapping a row builds a DepartmentInfoBean and starts AppointmentSelectDoctorActivity
 * with it.
 */
package com.torrivio.fzuser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.actions.creator.PatientActionsCreator;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.base.BaseActivity;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.DepartmentInfoBean;
import com.torrivio.fzuser.model.OutpatientSourceBean;
import com.torrivio.fzuser.model.PatientPartSymptomBean;
import com.torrivio.fzuser.stores.CommonPatientStore;
import com.torrivio.fzuser.stores.Store;
import com.torrivio.fzuser.view.adapter.RecommendDepartListAdapter;
import com.torrivio.fzuser.view.listener.OnItemClickListener;
import com.torrivio.fzuser.view.widget.HeaderBar;
import com.torrivio.fzuser.view.widget.SpaceItemDecoration;

import java.util.List;

/**
 * 自查结果
 */

public class SelfTestActivity extends BaseActivity<PatientActionsCreator, CommonPatientStore> {
    /**
     * Set by ButterKnife.bind in onCreate from the view with id recommend_depart_list, so it must
     * not be used before that call.
     */
    RecyclerView mRecommendDepartList;

    RecommendDepartListAdapter mAdapter;

    /**
     * Holds the symptom passed in by the caller; only its symptom_id is used, as the key of the
     * outpatient source query.
     */
    PatientPartSymptomBean mSymptomBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_test);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle(R.string.self_test_title);
        mSymptomBean = (PatientPartSymptomBean) getIntent().getSerializableExtra("symptom_info");
        mRecommendDepartList.setLayoutManager(new LinearLayoutManager(this));
        // Every row of the list gets the SpaceItemDecoration built with 19.
        mRecommendDepartList.addItemDecoration(new SpaceItemDecoration(19));
        mAdapter = new RecommendDepartListAdapter(new OnItemClickListener<OutpatientSourceBean>(){
            @Override
            public void onItemClick(int position, OutpatientSourceBean data) {
                // Only the department name and id are copied from the tapped source row, and the
                // next screen receives them under the "DepartmentInfoBean" extra key.
                DepartmentInfoBean infoBean = new DepartmentInfoBean();
                infoBean.department_name = data.department_name;
                infoBean.department_id = data.department_id;

                Intent intent = new Intent();
                intent.setClass(SelfTestActivity.this, AppointmentSelectDoctorActivity.class);
                intent.putExtra("DepartmentInfoBean", infoBean);
                startActivity(intent);
            }
        });
        mRecommendDepartList.setAdapter(mAdapter);
        // This call comes last, after the adapter is attached, so a result that arrives later
        // always has an adapter to fill.
        mActions.queryOutpatientSourceList(mSymptomBean.symptom_id, getIntent().getStringExtra("suitGender"));
    }

    @Override
    protected CommonPatientStore createStore(Dispatcher dispatcher) {
        return new CommonPatientStore(dispatcher);
    }

    @Override
    protected PatientActionsCreator createAction(Dispatcher dispatcher) {
        return new PatientActionsCreator(dispatcher);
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
            case "query_outpatient_source":
                // The event carries no list of its own here; the rows are read from the store,
                // which was updated before the event was sent.
                List<OutpatientSourceBean> list = ((CommonPatientStore)mStore).getOutpatientSourceList();
                mAdapter.setData(list);
                break;
        }
    }
}
