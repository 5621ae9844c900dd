/*
 * Binds PhysicalAppointActivity's marriage radio group and patient text views, and routes taps on
 * the patient row and the submit button to the activity's single onClick, which tells them apart
 * by view id. Both click listeners are debounced. The two clickable views are kept in fields so
 * unbind can detach their listeners after nulling the activity's fields. unbind throws if it is
 * called a second time.
 */
package com.torrivio.fzuser.view.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.fzuser.R;

public class PhysicalAppointActivity_ViewBinding implements Unbinder {
  private PhysicalAppointActivity target;

  private View view;

  private View view2;

  public PhysicalAppointActivity_ViewBinding(PhysicalAppointActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhysicalAppointActivity_ViewBinding(final PhysicalAppointActivity target, View source) {
    this.target = target;

    target.rbMarriage = Utils.findRequiredViewAsType(source, R.id.rb_marriage, "field 'rbMarriage'", RadioGroup.class);
    // The real_name id goes to mPatientName and the name id goes to sName, and the activity writes
    // the patient's real_name into both.
    target.mPatientName = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'mPatientName'", TextView.class);
    target.sName = Utils.findRequiredViewAsType(source, R.id.name, "field 'sName'", TextView.class);
    target.idCard = Utils.findRequiredViewAsType(source, R.id.id_card, "field 'idCard'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    // The patient row and the submit button need no field, only a click listener, so the error
    // text names only the method.
    view = Utils.findRequiredView(source, R.id.rl_patient_info, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view2 = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PhysicalAppointActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbMarriage = null;
    target.mPatientName = null;
    target.sName = null;
    target.idCard = null;
    target.mobile = null;
    target.sex = null;

    // Detaching the listeners releases the anonymous classes that hold the activity.
    view.setOnClickListener(null);
    view = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}
