/*
 * Connects the views of an AppointmentSelectNoonActivity layout to that activity's fields and
 * sends clicks on three of them to its onClick method. The constructor looks up each required view
 * by id under the source view, casts it to the field's type and assigns it. It also keeps the
 * three clickable views in its own fields. unbind later clears every assigned field and removes
 * those three listeners, and it can succeed only once per instance.
 */
package com.torrivio.fzuser.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.view.widget.CircleImage;

public class AppointmentSelectNoonActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private AppointmentSelectNoonActivity target;

  /**
   * Kept so unbind can remove the click listener from the submit button.
   */
  private View btnSubmitAppointView;

  private View tvAddPatientView;

  private View txtExchangeView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  public AppointmentSelectNoonActivity_ViewBinding(AppointmentSelectNoonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AppointmentSelectNoonActivity_ViewBinding(final AppointmentSelectNoonActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is absent or the view
    // has another type, instead of leaving the field null.
    target.mDoctorLogo = Utils.findRequiredViewAsType(source, R.id.clinic_pic, "field 'mDoctorLogo'", CircleImage.class);
    target.mDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_clinic_doctor_name, "field 'mDoctorName'", TextView.class);
    target.mDoctorType = Utils.findRequiredViewAsType(source, R.id.tv_clinic_doctor_type, "field 'mDoctorType'", TextView.class);
    target.tvDep = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDep'", TextView.class);
    target.mDoctorCost = Utils.findRequiredViewAsType(source, R.id.tv_clinic_cost, "field 'mDoctorCost'", TextView.class);
    target.mClinicTime = Utils.findRequiredViewAsType(source, R.id.tv_select_clinic_time, "field 'mClinicTime'", TextView.class);
    target.mClinicWeek = Utils.findRequiredViewAsType(source, R.id.tv_select_clinic_week, "field 'mClinicWeek'", TextView.class);
    // The submit button is looked up once and then used for both the field cast and the click
    // binding.
    view = Utils.findRequiredView(source, R.id.btn_submit_appoint, "field 'mSubmitAppointment' and method 'onClick'");
    target.mSubmitAppointment = Utils.castView(view, R.id.btn_submit_appoint, "field 'mSubmitAppointment'", Button.class);
    btnSubmitAppointView = view;
    // The debouncing listener ignores repeated clicks that come in quick succession and forwards
    // the view to the activity's onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mScheduleList = Utils.findRequiredViewAsType(source, R.id.trace_schedule_list, "field 'mScheduleList'", RecyclerView.class);
    target.mPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'mPatientName'", TextView.class);
    target.mPatientIDCard = Utils.findRequiredViewAsType(source, R.id.tv_patient_id_card, "field 'mPatientIDCard'", TextView.class);
    target.mPatientIDCardHint = Utils.findRequiredViewAsType(source, R.id.tv_patient_id_card_hint, "field 'mPatientIDCardHint'", TextView.class);
    target.mTimeSelected = Utils.findRequiredViewAsType(source, R.id.tv_select_time, "field 'mTimeSelected'", TextView.class);
    target.noPatient = Utils.findRequiredView(source, R.id.rl_tv_add_patient, "field 'noPatient'");
    target.hasPatient = Utils.findRequiredView(source, R.id.ll_has_patient, "field 'hasPatient'");
    target.llCast = Utils.findRequiredViewAsType(source, R.id.ll_cost, "field 'llCast'", LinearLayout.class);
    // The add-patient and exchange views get only a click handler and are not assigned to any
    // activity field.
    view = Utils.findRequiredView(source, R.id.tv_add_patient, "method 'onClick'");
    tvAddPatientView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_exchange, "method 'onClick'");
    txtExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AppointmentSelectNoonActivity target = this.target;
    // A second call throws here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDoctorLogo = null;
    target.mDoctorName = null;
    target.mDoctorType = null;
    target.tvDep = null;
    target.mDoctorCost = null;
    target.mClinicTime = null;
    target.mClinicWeek = null;
    target.mSubmitAppointment = null;
    target.mScheduleList = null;
    target.mPatientName = null;
    target.mPatientIDCard = null;
    target.mPatientIDCardHint = null;
    target.mTimeSelected = null;
    target.noPatient = null;
    target.hasPatient = null;
    target.llCast = null;

    // Removing the listeners drops the path from these views back to the activity through the
    // listener objects.
    btnSubmitAppointView.setOnClickListener(null);
    btnSubmitAppointView = null;
    tvAddPatientView.setOnClickListener(null);
    tvAddPatientView = null;
    txtExchangeView.setOnClickListener(null);
    txtExchangeView = null;
  }
}
