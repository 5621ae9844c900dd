/*
 * Binds the views of an appointment-history row to the holder's fields and sends clicks on two of
 * those TextViews to the holder's onClick; unbind undoes all of it. The constructor looks up each
 * view by id in source and throws if one is missing or has the wrong type. The two clickable views
 * are kept in fields so unbind can later remove their listeners. unbind may run only once, because
 * a second call finds target already cleared and throws.
 */
package com.torrivio.fzuser.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.fzuser.R;

public class AppointmentHistoryAdapter$AppointmentHistoryViewHolder_ViewBinding implements Unbinder {
  private AppointmentHistoryAdapter.AppointmentHistoryViewHolder target;

  /**
   * Kept only so unbind can detach the click listener set on this view.
   */
  private View mDesView;

  private View mFastAppointView;

  public AppointmentHistoryAdapter$AppointmentHistoryViewHolder_ViewBinding(final AppointmentHistoryAdapter.AppointmentHistoryViewHolder target,
      View source) {
    this.target = target;

    target.mRegisterType = Utils.findRequiredViewAsType(source, R.id.tv_register_type, "field 'mRegisterType'", TextView.class);
    View view;
    // The same view fills mDes and also gets the click listener, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_check_des, "field 'mDes' and method 'onClick'");
    target.mDes = Utils.castView(view, R.id.tv_check_des, "field 'mDes'", TextView.class);
    mDesView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPatientDepartment = Utils.findRequiredViewAsType(source, R.id.tv_patient_department_content, "field 'mPatientDepartment'", TextView.class);
    target.mPatientDiagnosisTime = Utils.findRequiredViewAsType(source, R.id.see_doc_time_content, "field 'mPatientDiagnosisTime'", TextView.class);
    target.mPatientDepartmentType = Utils.findRequiredViewAsType(source, R.id.clinic_type_content, "field 'mPatientDepartmentType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_fast_appoint, "field 'mFastAppoint' and method 'onClick'");
    target.mFastAppoint = Utils.castView(view, R.id.tv_fast_appoint, "field 'mFastAppoint'", TextView.class);
    mFastAppointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // view_line is bound as a plain View, so no type cast is checked for it.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
  }

  @Override
  public void unbind() {
    AppointmentHistoryAdapter.AppointmentHistoryViewHolder target = this.target;
    // Clearing target first makes a repeated unbind fail at once instead of nulling the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRegisterType = null;
    target.mDes = null;
    target.mPatientDepartment = null;
    target.mPatientDiagnosisTime = null;
    target.mPatientDepartmentType = null;
    target.mFastAppoint = null;
    target.view_line = null;

    // Removing the listeners needs the saved views, because the target's fields were nulled just
    // above.
    mDesView.setOnClickListener(null);
    mDesView = null;
    mFastAppointView.setOnClickListener(null);
    mFastAppointView = null;
  }
}
