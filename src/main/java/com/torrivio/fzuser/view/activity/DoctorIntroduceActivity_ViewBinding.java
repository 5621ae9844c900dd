/*
 * Connects DoctorIntroduceActivity's twelve view fields to its layout and routes the register
 * button's clicks to the activity's onClick. The button is looked up and cast in two steps because
 * the view is also kept in view7f08004a, which unbind needs in order to remove the click listener.
 * The other fields use a single required lookup that throws if the id is missing or the type is
 * wrong. The one-argument constructor searches the window's decor view, so the layout must already
 * be set. unbind clears the fields, detaches the listener and throws if called twice.
 */
package com.torrivio.fzuser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.view.widget.CircleImage;

public class DoctorIntroduceActivity_ViewBinding implements Unbinder {
  private DoctorIntroduceActivity target;

  /**
   * Keeps the button past the point where the target's fields are nulled, so unbind can still
   * clear its click listener.
   */
  private View view7f08004a;

  @UiThread
  public DoctorIntroduceActivity_ViewBinding(DoctorIntroduceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorIntroduceActivity_ViewBinding(final DoctorIntroduceActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing button is reported as
    // breaking both bindings.
    view = Utils.findRequiredView(source, R.id.btn_go_appointment_register, "field 'mGoAppointmentRegister' and method 'onClick'");
    target.mGoAppointmentRegister = Utils.castView(view, R.id.btn_go_appointment_register, "field 'mGoAppointmentRegister'", Button.class);
    view7f08004a = view;
    // DebouncingOnClickListener drops rapid repeated clicks before passing one to doClick, so a
    // double tap starts the appointment screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards the clicked view, and the activity's onClick checks that view's id.
        target.onClick(p0);
      }
    });
    target.mDoctorLogo = Utils.findRequiredViewAsType(source, R.id.iv_doctor_logo, "field 'mDoctorLogo'", CircleImage.class);
    target.mDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'mDoctorName'", TextView.class);
    target.mDoctorType = Utils.findRequiredViewAsType(source, R.id.tv_doctor_type, "field 'mDoctorType'", TextView.class);
    target.mDoctorCost = Utils.findRequiredViewAsType(source, R.id.tv_doctor_cost, "field 'mDoctorCost'", TextView.class);
    target.mDoctorSpecialty = Utils.findRequiredViewAsType(source, R.id.doctor_specialty_content, "field 'mDoctorSpecialty'", TextView.class);
    target.mDoctorSummary = Utils.findRequiredViewAsType(source, R.id.doctor_summary_content, "field 'mDoctorSummary'", TextView.class);
    target.mDoctorDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'mDoctorDepartment'", TextView.class);
    target.mDoctorAppoint = Utils.findRequiredViewAsType(source, R.id.tv_appoint, "field 'mDoctorAppoint'", TextView.class);
    target.mDoctorFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'mDoctorFollow'", TextView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
    target.arrowOth = Utils.findRequiredViewAsType(source, R.id.iv_arrow_des, "field 'arrowOth'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorIntroduceActivity target = this.target;
    // Guards against a second unbind, which would otherwise run after target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoAppointmentRegister = null;
    target.mDoctorLogo = null;
    target.mDoctorName = null;
    target.mDoctorType = null;
    target.mDoctorCost = null;
    target.mDoctorSpecialty = null;
    target.mDoctorSummary = null;
    target.mDoctorDepartment = null;
    target.mDoctorAppoint = null;
    target.mDoctorFollow = null;
    target.arrow = null;
    target.arrowOth = null;

    // Removing the listener stops the button from keeping a reference to the activity through the
    // anonymous class once it is unbound.
    view7f08004a.setOnClickListener(null);
    view7f08004a = null;
  }
}
