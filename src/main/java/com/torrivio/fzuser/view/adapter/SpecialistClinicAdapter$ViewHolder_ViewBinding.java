/*
 * Binds the eight views of a doctor row in SpecialistClinicAdapter.ViewHolder. These are the
 * photo, name, title, specialty text, schedule scroller, date grid, empty-schedule label and
 * expand arrow. Each one is required, so a missing id fails right in the constructor. unbind nulls
 * every field.
 */
package com.torrivio.fzuser.view.adapter;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.view.widget.CHScrollView;

public class SpecialistClinicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpecialistClinicAdapter.ViewHolder target;

  public SpecialistClinicAdapter$ViewHolder_ViewBinding(SpecialistClinicAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mDoctorLogo = Utils.findRequiredViewAsType(source, R.id.iv_doctor_logo, "field 'mDoctorLogo'", ImageView.class);
    target.mDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'mDoctorName'", TextView.class);
    target.mDoctorTitle = Utils.findRequiredViewAsType(source, R.id.doc_title, "field 'mDoctorTitle'", TextView.class);
    target.mDoctorDes = Utils.findRequiredViewAsType(source, R.id.tv_doctor_des, "field 'mDoctorDes'", TextView.class);
    // The field is typed CHScrollView, so the view with id item_scroll_title must be that widget
    // class or this cast fails.
    target.mAppointmentData = Utils.findRequiredViewAsType(source, R.id.item_scroll_title, "field 'mAppointmentData'", CHScrollView.class);
    target.gvSelectData = Utils.findRequiredViewAsType(source, R.id.gv_select_data, "field 'gvSelectData'", GridView.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.appointment_data_empty, "field 'mEmpty'", TextView.class);
    target.mShowMoreArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow_des, "field 'mShowMoreArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    SpecialistClinicAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the holder's references lets the views be collected while the holder itself lives
    // on.
    target.mDoctorLogo = null;
    target.mDoctorName = null;
    target.mDoctorTitle = null;
    target.mDoctorDes = null;
    target.mAppointmentData = null;
    target.gvSelectData = null;
    target.mEmpty = null;
    target.mShowMoreArrow = null;
  }
}
