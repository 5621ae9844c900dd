/*
 * Shows a department's clinic schedule in two pager tabs, specialist and general, and keeps the
 * tabs, the pager and the header title in step. onCreate reads the department from the intent and
 * builds or reuses the two fragments. onResume then asks the action creator for the department's
 * schedule. onStoreChange hands the result to both fragments, or null on failure, and turns the
 * loading indicator and toasts on and off. Tapping a tab moves the pager, and swiping the pager
 * updates which tab is checked.
 */
package com.torrivio.fzuser.view.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.actions.creator.AppointmentActionsCreator;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.base.BaseActivity;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.DepartmentDoctorScheduleInfoBean;
import com.torrivio.fzuser.model.DepartmentInfoBean;
import com.torrivio.fzuser.model.DepartmentScheduleInfoBean;
import com.torrivio.fzuser.stores.AppointmentRegisterStore;
import com.torrivio.fzuser.stores.Store;
import com.torrivio.fzuser.view.adapter.ClinicAdapter;
import com.torrivio.fzuser.view.fragment.GeneralClinicFragment;
import com.torrivio.fzuser.view.fragment.SpecialistClinicFragment;
import com.torrivio.fzuser.view.widget.HeaderBar;

import java.util.ArrayList;
import java.util.List;

public class AppointmentSelectDoctorActivity extends BaseActivity<AppointmentActionsCreator, AppointmentRegisterStore> {
    /**
     * Read from the "DepartmentInfoBean" intent extra in onCreate; onResume dereferences it, so
     * that extra must be present or the schedule query throws.
     */
    DepartmentInfoBean bean;
    /**
     * Passed unchanged to both fragments with every schedule update.
     */
    String mHospitalName;
    @BindView(R.id.expert_outpatient)
    CheckedTextView mExpertOutpatient;
    @BindView(R.id.general_clinic)
    CheckedTextView mGeneralClinic;
    @BindView(R.id.vp_hospital_department_doctor_pager)
    ViewPager mHospitalDepartmentDoctorPager;
    /**
     * Created in code rather than bound, and retitled by onClick when a tab is tapped.
     */
    HeaderBar header;
    SpecialistClinicFragment mDoctorFragment;
    GeneralClinicFragment mDepartmentFragment;
    @BindView(R.id.tv_empty_bg)
    TextView rlNodata;
    private List<DepartmentDoctorScheduleInfoBean> list;
    private DepartmentScheduleInfoBean appointment;
    /**
     * Page order is fixed by initFragment: index 0 is the specialist fragment and index 1 the
     * general one, matching the positions used in onPageSelected and onClick.
     */
    private ArrayList<Fragment> mList = new ArrayList<>();

    /**
     * Starts as an empty string and is passed as-is to both fragments on each update.
     */
    String mCurentPatientID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_select_doctor);
        ButterKnife.bind(this);
        header = new HeaderBar(this);
        header.setDefaultBackIcon();
        header.setTitle("预约挂号");
        bean = (DepartmentInfoBean) getIntent().getSerializableExtra("DepartmentInfoBean");
        // Must run in onCreate so both fragment fields are set before onResume's request can lead
        // to onStoreChange, which dereferences them.
        initFragment();
        addList(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen refetches the schedule.
        mActions.queryDepartmentScheduleByPeriod(bean.department_id);
    }

    @Override
    protected AppointmentRegisterStore createStore(Dispatcher dispatcher) {
        return new AppointmentRegisterStore(dispatcher);
    }

    @Override
    protected AppointmentActionsCreator createAction(Dispatcher dispatcher) {
        return new AppointmentActionsCreator(dispatcher);
    }




    public List<DepartmentDoctorScheduleInfoBean> getList() {
        return list;
    }

    public DepartmentScheduleInfoBean getScheduleInfo() {
        return appointment;
    }



    public DepartmentInfoBean getDepartmentCategory() {
        return bean;
    }


    /**
     * After the activity is recreated, the FragmentManager can already hold fragments restored
     * from saved state. Reusing those instances keeps the fields pointing at the fragments the
     * pager actually shows, so later schedule updates reach them; new fragments are created only
     * for types not found.
     */
    private void initFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> restored = fragmentManager.getFragments();
        // getFragments() is null-checked here, so an empty or missing list simply falls through to
        // creating new fragments.
        if (restored != null) {
            for (Fragment f : restored) {
                if (f instanceof SpecialistClinicFragment) {
                    mDoctorFragment = (SpecialistClinicFragment) f;
                } else if (f instanceof GeneralClinicFragment) {
                    mDepartmentFragment = (GeneralClinicFragment) f;
                }
            }
        }
        if (mDoctorFragment == null) {
            mDoctorFragment = new SpecialistClinicFragment();
        }
        if (mDepartmentFragment == null) {
            mDepartmentFragment = new GeneralClinicFragment();
        }
        mList.add(mDoctorFragment);
        mList.add(mDepartmentFragment);

        ClinicAdapter adapter = new ClinicAdapter(fragmentManager, mList);
        mHospitalDepartmentDoctorPager.setAdapter(adapter);
        // With only two pages, a limit of 1 keeps both fragments alive, so either can receive
        // schedule data while off screen.
        mHospitalDepartmentDoctorPager.setOffscreenPageLimit(1);
        // false jumps without animation; the specialist tab is the starting page.
        mHospitalDepartmentDoctorPager.setCurrentItem(0, false);
        mHospitalDepartmentDoctorPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping changes only the checked state; the header title is changed only in
                // onClick.
                switch (position) {
                    case 0:
                        mExpertOutpatient.setChecked(true);
                        mGeneralClinic.setChecked(false);
                        break;
                    case 1:
                        mExpertOutpatient.setChecked(false);
                        mGeneralClinic.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent changeEvent) {
        switch (changeEvent.getEventType()) {
            case "get_schedule":
                rlNodata.setVisibility(View.GONE);
                mHospitalDepartmentDoctorPager.setVisibility(View.VISIBLE);
                DepartmentScheduleInfoBean infoBean = mStore.getScheduleBean();
                // Both fragments receive the same schedule bean, and the empty view is hidden in
                // favour of the pager.
                mDoctorFragment.setHospitalRegisterAndAppointment(infoBean, "samplehospitaladmin", mHospitalName, mCurentPatientID);
                mDepartmentFragment.setDepartmentsAppointment(infoBean, "samplehospitaladmin", mHospitalName, mCurentPatientID);
                break;
            case "unique_fail":
                // On this failure the fragments receive a null schedule, while the pager and
                // empty-view visibility stay as they were.
                mDoctorFragment.setHospitalRegisterAndAppointment(null, "samplehospitaladmin", mHospitalName, mCurentPatientID);
                mDepartmentFragment.setDepartmentsAppointment(null, "samplehospitaladmin", mHospitalName, mCurentPatientID);
                break;
            case "request_start":
                showLoading();
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                // The event data is cast to String, so this event must carry a message string.
                showToast((String) changeEvent.getEventData());
                break;
        }
    }

    /**
     * Invoked through the view binding's click listeners. Each tab sets its own title and jumps to
     * its page; when the page changes, onPageSelected then updates the checked state.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.expert_outpatient:
                header.setTitle("专家门诊预约挂号");
                mHospitalDepartmentDoctorPager.setCurrentItem(0, false);
                break;
            case R.id.general_clinic:
                header.setTitle("普通门诊预约挂号");
                mHospitalDepartmentDoctorPager.setCurrentItem(1, false);
                break;
        }
    }
}
