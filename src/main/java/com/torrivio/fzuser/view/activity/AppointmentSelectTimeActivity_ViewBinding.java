/*
 * Looks up every view the appointment time-selection screen needs inside a root view and stores
 * each one in the matching field of the activity. Clicks on the submit button, the add-patient
 * view and the exchange view all go to the activity's single onClick(View) handler. Those three
 * clickable views are also kept in private fields so unbind() can detach their listeners later.
 * The constructor must run after the layout is inflated, because every lookup is required and
 * fails if the id is absent. unbind() reverses the work once and refuses a second call.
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

public class AppointmentSelectTimeActivity_ViewBinding implements Unbinder {
  private AppointmentSelectTimeActivity target;

  private View submitAppointmentView;

  private View addPatientView;

  private View exchangeView;

  /**
   * Binds against the window's decor view, so the whole view hierarchy of the activity is
   * searched.
   */
  public AppointmentSelectTimeActivity_ViewBinding(AppointmentSelectTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AppointmentSelectTimeActivity_ViewBinding(final AppointmentSelectTimeActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has another type;
    // the quoted text only names the field in that error message.
    target.mDoctorLogo = Utils.findRequiredViewAsType(source, R.id.iv_doctor_logo, "field 'mDoctorLogo'", CircleImage.class);
    target.mDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'mDoctorName'", TextView.class);
    target.mDoctorType = Utils.findRequiredViewAsType(source, R.id.tv_doctor_type, "field 'mDoctorType'", TextView.class);
    target.tvDep = Utils.findRequiredViewAsType(source, R.id.tv_dep, "field 'tvDep'", TextView.class);
    target.mDoctorCost = Utils.findRequiredViewAsType(source, R.id.tv_doctor_cost, "field 'mDoctorCost'", TextView.class);
    target.mClinicTime = Utils.findRequiredViewAsType(source, R.id.tv_clinic_time, "field 'mClinicTime'", TextView.class);
    target.mClinicWeek = Utils.findRequiredViewAsType(source, R.id.tv_clinic_week, "field 'mClinicWeek'", TextView.class);
    // The submit button is both a field and a click target, so it is found once as a plain View,
    // then cast for the field and kept uncast for listener removal.
    view = Utils.findRequiredView(source, R.id.btn_submit_appoint, "field 'mSubmitAppointment' and method 'onClick'");
    target.mSubmitAppointment = Utils.castView(view, R.id.btn_submit_appoint, "field 'mSubmitAppointment'", Button.class);
    submitAppointmentView = view;
    // The debouncing listener filters repeated clicks that arrive in quick succession and only
    // then calls doClick, so a fast double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mScheduleList = Utils.findRequiredViewAsType(source, R.id.schedule_list, "field 'mScheduleList'", RecyclerView.class);
    target.mPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'mPatientName'", TextView.class);
    target.mPatientIDCard = Utils.findRequiredViewAsType(source, R.id.tv_patient_id_card_content, "field 'mPatientIDCard'", TextView.class);
    target.mPatientIDCardHint = Utils.findRequiredViewAsType(source, R.id.tv_patient_id_card, "field 'mPatientIDCardHint'", TextView.class);
    target.mTimeSelected = Utils.findRequiredViewAsType(source, R.id.txt_selected, "field 'mTimeSelected'", TextView.class);
    // Kept as plain View with no cast, so any view type under these ids is accepted.
    target.noPatient = Utils.findRequiredView(source, R.id.no_patient, "field 'noPatient'");
    target.hasPatient = Utils.findRequiredView(source, R.id.select_patient, "field 'hasPatient'");
    target.llCast = Utils.findRequiredViewAsType(source, R.id.ll_cast, "field 'llCast'", LinearLayout.class);
    // This view is bound only for its click, so no activity field receives it; the private field
    // is the only reference unbind() has to it.
    view = Utils.findRequiredView(source, R.id.tv_add_patient, "method 'onClick'");
    addPatientView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_exchange, "method 'onClick'");
    exchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target into a local and nulling the field first makes a second unbind() hit the
    // exception instead of touching views that were already cleared.
    AppointmentSelectTimeActivity target = this.target;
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

    // Listeners are removed from the stored views so those views no longer hold the anonymous
    // listeners, which reference the activity.
    submitAppointmentView.setOnClickListener(null);
    submitAppointmentView = null;
    addPatientView.setOnClickListener(null);
    addPatientView = null;
    exchangeView.setOnClickListener(null);
    exchangeView = null;
  }
}
