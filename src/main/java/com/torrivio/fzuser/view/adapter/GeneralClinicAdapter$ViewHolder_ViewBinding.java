/*
 * Binds the row views of GeneralClinicAdapter.ViewHolder from an inflated row and releases them
 * again. The constructor looks up nine views by id and stores each one in a holder field. unbind
 * clears those fields and can run only once per binding: a second call finds the stored target
 * already null and throws.
 */
package com.torrivio.fzuser.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.view.widget.CHScrollView;

public class GeneralClinicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GeneralClinicAdapter.ViewHolder target;

  @UiThread
  public GeneralClinicAdapter$ViewHolder_ViewBinding(GeneralClinicAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the source view or the view has
    // another type. The quoted field name goes into that error message, so a layout change shows
    // up at bind time rather than as a later null.
    target.mDoctorLogo = Utils.findRequiredViewAsType(source, R.id.iv_doctor_logo, "field 'mDoctorLogo'", ImageView.class);
    target.mDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'mDoctorName'", TextView.class);
    target.mDoctorTitle = Utils.findRequiredViewAsType(source, R.id.doc_title, "field 'mDoctorTitle'", TextView.class);
    target.mDoctorDes = Utils.findRequiredViewAsType(source, R.id.tv_doctor_des, "field 'mDoctorDes'", TextView.class);
    target.mAppointmentData = Utils.findRequiredViewAsType(source, R.id.item_scroll_title, "field 'mAppointmentData'", CHScrollView.class);
    target.gvSelectData = Utils.findRequiredViewAsType(source, R.id.gv_select_data, "field 'gvSelectData'", GridView.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.appointment_data_empty, "field 'mEmpty'", TextView.class);
    target.mShowMoreArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow_des, "field 'mShowMoreArrow'", ImageView.class);
    target.mDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'mDepartment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before the views are cleared, so the
    // holder no longer keeps the row's views once unbound.
    GeneralClinicAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDoctorLogo = null;
    target.mDoctorName = null;
    target.mDoctorTitle = null;
    target.mDoctorDes = null;
    target.mAppointmentData = null;
    target.gvSelectData = null;
    target.mEmpty = null;
    target.mShowMoreArrow = null;
    target.mDepartment = null;
  }
}
