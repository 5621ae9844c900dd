/*
 * Finds the seven child views of a doctor search row and stores them in the fields of a
 * SearchContentAdapter.SearchDoctorHolder. Each lookup casts the view to the class given, and it
 * throws an error naming the field if the id is missing or the type does not match. unbind sets
 * all seven fields back to null and throws if it is called again.
 */
package com.torrivio.fzuser.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.fzuser.R;

public class SearchContentAdapter$SearchDoctorHolder_ViewBinding implements Unbinder {
  private SearchContentAdapter.SearchDoctorHolder target;

  public SearchContentAdapter$SearchDoctorHolder_ViewBinding(
      SearchContentAdapter.SearchDoctorHolder target, View source) {
    this.target = target;

    target.mDoctorLogo = Utils.findRequiredViewAsType(source, R.id.iv_doctor_logo, "field 'mDoctorLogo'", ImageView.class);
    target.mDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'mDoctorName'", TextView.class);
    target.mDoctorTitle = Utils.findRequiredViewAsType(source, R.id.doc_title, "field 'mDoctorTitle'", TextView.class);
    target.mDoctorDes = Utils.findRequiredViewAsType(source, R.id.tv_doctor_des, "field 'mDoctorDes'", TextView.class);
    // This RecyclerView gets its horizontal layout manager and item decoration later, in the
    // SearchDoctorHolder constructor.
    target.mAppointmentData = Utils.findRequiredViewAsType(source, R.id.rv_appointment_data, "field 'mAppointmentData'", RecyclerView.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.appointment_data_empty, "field 'mEmpty'", TextView.class);
    target.mShowMoreArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow_des, "field 'mShowMoreArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchContentAdapter.SearchDoctorHolder target = this.target;
    // target is set to null on the first call, so this check stops a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDoctorLogo = null;
    target.mDoctorName = null;
    target.mDoctorTitle = null;
    target.mDoctorDes = null;
    target.mAppointmentData = null;
    target.mEmpty = null;
    target.mShowMoreArrow = null;
  }
}
