package com.torrivio.fzuser.view.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.torrivio.fzuser.stores.AppointmentRegisterStore;
import com.torrivio.fzuser.stores.Store;
import com.torrivio.fzuser.view.adapter.PhysicalDetailListdapter;
import com.torrivio.fzuser.view.widget.HeaderBar;

/**
 * 套餐详情
 */
public class PhysicalAppointDetailActivity extends BaseActivity<AppointmentActionsCreator, AppointmentRegisterStore> {

    TextView package_name;
    ListView lst_appoint_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_physical_appoint_detail);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("套餐详情");
        headerBar.setDefaultBackIcon();

        // Requires the "MedicalExamBean" extra; without it the package_id read throws.
        MedicalExamBean medicalExamBean = (MedicalExamBean) this.getIntent().getSerializableExtra("MedicalExamBean");
        mActions.medicalExamDetail(medicalExamBean.package_id);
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
                // The event data must be a MedicalBean; the adapter is rebuilt on every such
                // event.
                MedicalBean medicalBean = (MedicalBean) changeEvent.getEventData();
                package_name.setText(medicalBean.package_name);
                PhysicalDetailListdapter adapter = new PhysicalDetailListdapter(this, medicalBean.details);
                lst_appoint_list.setAdapter(adapter);

                break;
            // Opens the failure screen without extras, so its title and warning text are empty.
            case "unique_fail":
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
