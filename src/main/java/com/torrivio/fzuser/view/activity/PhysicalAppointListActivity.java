/*
 * Lists the exam packages that fit a patient, then opens the detail screen for the tapped one. The
 * patient comes from the Intent; onCreate shows the patient's name and marriage status and asks
 * the action creator for the list. The answer arrives through the store as an event, and
 * onStoreChange turns it into one text row per package, with a click listener that hands on the
 * tapped package and the patient.
 */
package com.torrivio.fzuser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.actions.creator.AppointmentActionsCreator;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.base.BaseActivity;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.MedicalBean;
import com.torrivio.fzuser.model.MedicalExamBean;
import com.torrivio.fzuser.model.PatientInfoBean;
import com.torrivio.fzuser.stores.AppointmentRegisterStore;
import com.torrivio.fzuser.stores.Store;
import com.torrivio.fzuser.view.widget.HeaderBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 体检套餐列表：PhysicalAppointActivity 传入 PatientInfoBean（含 marriage），点击套餐进入套餐详情
 */
public class PhysicalAppointListActivity extends BaseActivity<AppointmentActionsCreator, AppointmentRegisterStore> {

    /**
     * Set once in onCreate and passed on with every tapped package; null when no patient extra was
     * sent.
     */
    PatientInfoBean mPatient;
    ListView lstPackage;
    TextView txtEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_physical_appoint_list);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("选择体检套餐");
        headerBar.setDefaultBackIcon();
        lstPackage = (ListView) findViewById(R.id.lst_package);
        txtEmpty = (TextView) findViewById(R.id.txt_empty);
        mPatient = (PatientInfoBean) getIntent().getSerializableExtra("PatientInfoBean");
        // With no patient, nothing is requested, so the screen keeps the layout's initial views.
        if (mPatient != null) {
            ((TextView) findViewById(R.id.txt_name)).setText(mPatient.real_name);
            ((TextView) findViewById(R.id.txt_marriage)).setText(mPatient.marriage);
            // 套餐列表由 "action_get_examlist"（MedicalBean.list）送来
            mActions.medicalExamList(mPatient.patient_id, mPatient.marriage, mPatient.hospital_area_id);
        }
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
            // A failure shows the server message and switches to the empty text, the same as an
            // empty result.
            case "common_fail":
                showToast((String) changeEvent.getEventData());
                showVisibale(lstPackage, txtEmpty);
                break;
            case "action_get_examlist":
                MedicalBean medicalBean = (MedicalBean) changeEvent.getEventData();
                // A null bean and a null or empty list are all treated as no packages.
                final List<MedicalExamBean> packages = medicalBean == null ? null : medicalBean.list;
                if (packages == null || packages.size() <= 0) {
                    showVisibale(lstPackage, txtEmpty);
                    break;
                }
                showVisibale(txtEmpty, lstPackage);
                List<String> names = new ArrayList<>();
                for (MedicalExamBean bean : packages) {
                    // Each row joins name and price with four spaces; e.g. "Basic" and "199" give
                    // "Basic    ￥199".
                    names.add(bean.package_name + "    ￥" + bean.price);
                }
                lstPackage.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
                // Rows are built in the same order as packages, so position indexes the matching
                // package; each new list event replaces both the adapter and this listener.
                lstPackage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(PhysicalAppointListActivity.this, PhysicalAppointDetailActivity.class);
                        intent.putExtra("MedicalExamBean", packages.get(position));
                        intent.putExtra("PatientInfoBean", mPatient);
                        startActivity(intent);
                    }
                });
                break;
        }
    }

    /**
     * The store and the action creator are both built from the dispatcher passed in.
     */
    @Override
    protected AppointmentRegisterStore createStore(Dispatcher dispatcher) {
        return new AppointmentRegisterStore(dispatcher);
    }

    @Override
    protected AppointmentActionsCreator createAction(Dispatcher dispatcher) {
        return new AppointmentActionsCreator(dispatcher);
    }
}
