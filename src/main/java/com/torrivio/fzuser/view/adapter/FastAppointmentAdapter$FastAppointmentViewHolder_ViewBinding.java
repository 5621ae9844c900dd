/*
 * Finds the holder's four display views and its button by id, assigns them to the holder, and
 * sends button clicks to the holder's onClick. unbind clears these fields and removes the click
 * listener. It works once; a second call throws IllegalStateException.
 */
package com.torrivio.fzuser.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.view.widget.CircleImage;

public class FastAppointmentAdapter$FastAppointmentViewHolder_ViewBinding implements Unbinder {
  private FastAppointmentAdapter.FastAppointmentViewHolder target;

  /**
   * Kept so that unbind can detach the click listener after the holder's own button field has been
   * cleared.
   */
  private View mFasterAppointmentBtnView;

  @UiThread
  public FastAppointmentAdapter$FastAppointmentViewHolder_ViewBinding(
      final FastAppointmentAdapter.FastAppointmentViewHolder target, View source) {
    this.target = target;

    target.mDoctorLogo = Utils.findRequiredViewAsType(source, R.id.iv_doctor_logo, "field 'mDoctorLogo'", CircleImage.class);
    target.mDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_department_name, "field 'mDepartmentName'", TextView.class);
    target.mDepartmentType = Utils.findRequiredViewAsType(source, R.id.tv_department_type, "field 'mDepartmentType'", TextView.class);
    target.mDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'mDoctorName'", TextView.class);
    // Calling findRequiredView and then castView applies the same checks as findRequiredViewAsType
    // but keeps the plain View for the listener. A missing id or a wrong type throws with the
    // quoted description.
    View view = Utils.findRequiredView(source, R.id.btn_faster_appointment, "field 'mFasterAppointmentBtn' and method 'onClick'");
    target.mFasterAppointmentBtn = Utils.castView(view, R.id.btn_faster_appointment, "field 'mFasterAppointmentBtn'", Button.class);
    mFasterAppointmentBtnView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FastAppointmentAdapter.FastAppointmentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDoctorLogo = null;
    target.mDepartmentName = null;
    target.mDepartmentType = null;
    target.mDoctorName = null;
    target.mFasterAppointmentBtn = null;

    // Removing the listener ends the button's reference to this binding and, through it, to the
    // holder.
    mFasterAppointmentBtnView.setOnClickListener(null);
    mFasterAppointmentBtnView = null;
  }
}
