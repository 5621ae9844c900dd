/*
 * Connects the activity's layout views to its fields and routes clicks on the two clinic tabs to
 * the activity's onClick. unbind then reverses this.
 */
package com.torrivio.fzuser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.fzuser.R;

public class AppointmentSelectDoctorActivity_ViewBinding implements Unbinder {
  private AppointmentSelectDoctorActivity target;

  private View mExpertOutpatientView;

  private View mGeneralClinicView;

  @UiThread
  public AppointmentSelectDoctorActivity_ViewBinding(
      AppointmentSelectDoctorActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentSelectDoctorActivity_ViewBinding(
      final AppointmentSelectDoctorActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string is what appears in that
    // error.
    view = Utils.findRequiredView(source, R.id.expert_outpatient, "field 'mExpertOutpatient' and method 'onClick'");
    target.mExpertOutpatient = Utils.castView(view, R.id.expert_outpatient, "field 'mExpertOutpatient'", CheckedTextView.class);
    // Kept so unbind can detach the click listener later.
    mExpertOutpatientView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding the view to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.general_clinic, "field 'mGeneralClinic' and method 'onClick'");
    target.mGeneralClinic = Utils.castView(view, R.id.general_clinic, "field 'mGeneralClinic'", CheckedTextView.class);
    mGeneralClinicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mHospitalDepartmentDoctorPager = Utils.findRequiredViewAsType(source, R.id.vp_hospital_department_doctor_pager, "field 'mHospitalDepartmentDoctorPager'", ViewPager.class);
    target.rlNodata = Utils.findRequiredViewAsType(source, R.id.tv_empty_bg, "field 'rlNodata'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentSelectDoctorActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExpertOutpatient = null;
    target.mGeneralClinic = null;
    target.mHospitalDepartmentDoctorPager = null;
    target.rlNodata = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reference the activity.
    mExpertOutpatientView.setOnClickListener(null);
    mExpertOutpatientView = null;
    mGeneralClinicView.setOnClickListener(null);
    mGeneralClinicView = null;
  }
}
