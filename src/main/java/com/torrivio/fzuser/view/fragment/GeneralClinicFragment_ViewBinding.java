/*
 * Looks up the GeneralClinicFragment's eight views in the inflated layout and assigns them to its
 * fields, and unbind sets all eight to null. findRequiredViewAsType throws if an id is missing or
 * its view has another type, so the layout must provide every one of these ids. Because
 * setDepartmentsAppointment writes to these fields, it only works between binding and unbind.
 */
package com.torrivio.fzuser.view.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.view.widget.CHScrollView;

public class GeneralClinicFragment_ViewBinding implements Unbinder {
  private GeneralClinicFragment target;

  public GeneralClinicFragment_ViewBinding(GeneralClinicFragment target, View source) {
    this.target = target;

    target.mDepartmentLogo = Utils.findRequiredViewAsType(source, R.id.iv_department_logo, "field 'mDepartmentLogo'", ImageView.class);
    target.mDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_department_name, "field 'mDepartmentName'", TextView.class);
    target.mDepartmentAddress = Utils.findRequiredViewAsType(source, R.id.tv_department_address, "field 'mDepartmentAddress'", TextView.class);
    target.mDepartmentFeature = Utils.findRequiredViewAsType(source, R.id.depart_feature, "field 'mDepartmentFeature'", TextView.class);
    target.mAppointmentDataEmpty = Utils.findRequiredViewAsType(source, R.id.appointment_data_empty, "field 'mAppointmentDataEmpty'", TextView.class);
    // The slot area is the CHScrollView with id item_scroll_title, and its visibility is switched
    // against the empty-notice text.
    target.mAppointmentData = Utils.findRequiredViewAsType(source, R.id.item_scroll_title, "field 'mAppointmentData'", CHScrollView.class);
    target.gvSelectData = Utils.findRequiredViewAsType(source, R.id.gv_select_data, "field 'gvSelectData'", GridView.class);
    target.mShowMoreArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow_des, "field 'mShowMoreArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    GeneralClinicFragment target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDepartmentLogo = null;
    target.mDepartmentName = null;
    target.mDepartmentAddress = null;
    target.mDepartmentFeature = null;
    target.mAppointmentDataEmpty = null;
    target.mAppointmentData = null;
    target.gvSelectData = null;
    target.mShowMoreArrow = null;
  }
}
