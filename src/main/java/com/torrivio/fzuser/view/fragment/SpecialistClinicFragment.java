/*
 * Shows one department's doctors and their bookable schedule slots in a list, and opens the
 * time-selection screen when a slot is tapped. The host activity supplies the department category
 * in onAttach, onCreateView binds the views and builds the adapter, and the caller then pushes the
 * schedule through setHospitalRegisterAndAppointment. That method uses the bound views and the
 * adapter, so it must only run after onCreateView. A tapped slot is sent on with its doctor, the
 * department and a flag that is "register" for a clinic date of today and "appointment" for any
 * other date.
 */
package com.torrivio.fzuser.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import appframe.utils.DateUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.actions.creator.AppointmentActionsCreator;
import com.torrivio.fzuser.base.BaseFragment;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.DepartmentDoctorScheduleInfoBean;
import com.torrivio.fzuser.model.DepartmentInfoBean;
import com.torrivio.fzuser.model.DepartmentScheduleInfoBean;
import com.torrivio.fzuser.model.DepartmentScheduleSourceBean;
import com.torrivio.fzuser.stores.AppointmentRegisterStore;
import com.torrivio.fzuser.view.activity.AppointmentSelectDoctorActivity;
import com.torrivio.fzuser.view.activity.AppointmentSelectTimeActivity;
import com.torrivio.fzuser.view.adapter.SpecialistClinicAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The two type arguments pick the store and actions creator types that createStore and
 * createAction build from the dispatcher they are given.
 */
public class SpecialistClinicFragment extends BaseFragment<AppointmentActionsCreator,
        AppointmentRegisterStore> {
    @BindView(R.id.lv_doctors)
    ListView mDoctors;
    SpecialistClinicAdapter mDoctorAdapter;
    /**
     * This list is filled in place and never reassigned, so the instance passed to the adapter in
     * initView is the one later cleared and refilled.
     */
    private List<DepartmentDoctorScheduleInfoBean> mDoctorList = new ArrayList<>();

    String mCurentPatientID;
    DepartmentScheduleInfoBean mScheduleInfo;
    @BindView(R.id.tv_empty_bg)
    TextView mEmpty;
    String mHospitalId;
    String mHospitalName;

    DepartmentInfoBean mDepartmentCategory;//由activity传入

    public SpecialistClinicFragment() {
    }

    @Override
    protected AppointmentRegisterStore createStore(Dispatcher dispatcher) {
        return new AppointmentRegisterStore(dispatcher);
    }

    @Override
    protected AppointmentActionsCreator createAction(Dispatcher dispatcher) {
        return new AppointmentActionsCreator(dispatcher);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_special_clinic, container, false);
        // Binding has to come before initView, which dereferences mDoctors; if the layout lacks
        // either ID, the bind fails.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // onCreateView runs after onAttach, so getActivity() is non-null here.
        mDoctorAdapter = new SpecialistClinicAdapter(getActivity(), mDoctorList);

        mDoctors.setAdapter(mDoctorAdapter);

        mDoctorAdapter.setOnItemRecyclerClickListener(new
                                                              SpecialistClinicAdapter
                                                                      .RecyclerViewItemClickListener() {
                                                          @Override
                                                          public void onRecyclerViewItemClick(int
                                                                                                      position, final DepartmentScheduleSourceBean
                                                                                                      scheduleSourceBean) {
                                                              // The adapter's position is used directly as an
                                                              // index into mDoctorList, so the adapter rows must
                                                              // stay in the same order as this list.
                                                              DepartmentDoctorScheduleInfoBean selectedDepartment = mDoctorList
                                                                      .get(position);
                                                              Intent intent = new Intent(getActivity(),
                                                                      AppointmentSelectTimeActivity
                                                                              .class);
                                                              intent.putExtra("doctorScheduleInfo",
                                                                      selectedDepartment);
                                                              intent.putExtra("scheduleSourceBean",
                                                                      scheduleSourceBean);
                                                              // This is a string comparison against
                                                              // DateUtils.getCurrentDate(). For example, if
                                                              // clinic_date equals today's string the flag is
                                                              // "register", and any other date gives
                                                              // "appointment". A null clinic_date throws
                                                              // NullPointerException.
                                                              intent.putExtra
                                                                      ("registerOrAppointment",
                                                                              scheduleSourceBean
                                                                                      .clinic_date
                                                                                      .equals(DateUtils
                                                                                              .getCurrentDate
                                                                                                      ())
                                                                                      ? "register"
                                                                                      :
                                                                                      "appointment");
                                                              intent.putExtra
                                                                      ("where_from", 100101);
                                                              intent.putExtra("DepartmentInfoBean", mDepartmentCategory);
                                                              startActivity(intent);
                                                          }
                                                      }
        );
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException under any other host, so this fragment can only be
        // attached to AppointmentSelectDoctorActivity.
        AppointmentSelectDoctorActivity activity = (AppointmentSelectDoctorActivity) context;
        mDepartmentCategory = activity.getDepartmentCategory();
    }

    /**
     * A null scheduleInfo shows the empty view and returns early, leaving the stored fields and
     * the previous list contents unchanged. Otherwise all four values are stored, and the list is
     * replaced with scheduleInfo.doctorList.
     */
    public void setHospitalRegisterAndAppointment(DepartmentScheduleInfoBean scheduleInfo, String
            hospitalId, String hospitalName, String curentPatientID) {
        if (scheduleInfo == null) {
            mEmpty.setVisibility(View.VISIBLE);
            mDoctors.setVisibility(View.GONE);
            return;
        }
        this.mScheduleInfo = scheduleInfo;
        this.mHospitalId = hospitalId;
        this.mHospitalName = hospitalName;
        this.mCurentPatientID = curentPatientID;
        // The contents are cleared before addAll so they are replaced rather than appended. A null
        // doctorList makes addAll throw after the list is already empty.
        mDoctorList.clear();
        mDoctorList.addAll(scheduleInfo.doctorList);
        mDoctorAdapter.notifyDataSetChanged();
        // The list view is shown first, and the size check below switches back to the empty view
        // when there are no doctors.
        mEmpty.setVisibility(View.GONE);
        mDoctors.setVisibility(View.VISIBLE);

        if (mDoctorList.size() <= 0) {
            mEmpty.setVisibility(View.VISIBLE);
            mDoctors.setVisibility(View.GONE);
        }
    }
}
