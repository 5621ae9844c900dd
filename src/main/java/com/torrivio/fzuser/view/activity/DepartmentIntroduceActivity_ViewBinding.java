/*
 * Binds the department introduction screen's nine views to DepartmentIntroduceActivity fields and
 * routes clicks on the booking button to the activity's onClick. Views are found by resource id in
 * the source view and cast to their declared classes. unbind may run once: it nulls those fields
 * and detaches the button's listener.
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

public class DepartmentIntroduceActivity_ViewBinding implements Unbinder {
  private DepartmentIntroduceActivity target;

  /**
   * Holds the booking button so unbind can remove its click listener.
   */
  private View view2131230794;

  @UiThread
  public DepartmentIntroduceActivity_ViewBinding(DepartmentIntroduceActivity target) {
    // Uses the window's decor view, so the ids are searched for in the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepartmentIntroduceActivity_ViewBinding(final DepartmentIntroduceActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class makes Butter Knife's Utils throw with this field's
    // description, and any views after it stay unbound.
    target.mDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_department_name, "field 'mDepartmentName'", TextView.class);
    target.mDepartmentAddress = Utils.findRequiredViewAsType(source, R.id.tv_department_address, "field 'mDepartmentAddress'", TextView.class);
    target.outPatientType = Utils.findRequiredViewAsType(source, R.id.outpatientservicetype, "field 'outPatientType'", TextView.class);
    target.mDepartmentBriefContent = Utils.findRequiredViewAsType(source, R.id.tv_department_brief_content, "field 'mDepartmentBriefContent'", TextView.class);
    target.mDepartmentFeatureContent = Utils.findRequiredViewAsType(source, R.id.tv_department_feature_content, "field 'mDepartmentFeatureContent'", TextView.class);
    // Looked up as a plain View and then cast, because the same view is needed both as the Button
    // field and for the listener.
    view = Utils.findRequiredView(source, R.id.btn_go_appointment_register, "field 'mGoAppointmentRegister' and method 'onClick'");
    target.mGoAppointmentRegister = Utils.castView(view, R.id.btn_go_appointment_register, "field 'mGoAppointmentRegister'", Button.class);
    view2131230794 = view;
    // The debounced listener drops quick repeated taps, so one fast double tap starts the doctor
    // screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
    target.arrowOth = Utils.findRequiredViewAsType(source, R.id.iv_arrow_des, "field 'arrowOth'", ImageView.class);
    target.departmentLogo = Utils.findRequiredViewAsType(source, R.id.iv_appointment_register_type, "field 'departmentLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepartmentIntroduceActivity target = this.target;
    // unbind nulls target below, so a repeated unbind throws at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDepartmentName = null;
    target.mDepartmentAddress = null;
    target.outPatientType = null;
    target.mDepartmentBriefContent = null;
    target.mDepartmentFeatureContent = null;
    target.mGoAppointmentRegister = null;
    target.arrow = null;
    target.arrowOth = null;
    target.departmentLogo = null;

    // Clearing the listener drops the anonymous listener's reference to the activity.
    view2131230794.setOnClickListener(null);
    view2131230794 = null;
  }
}
