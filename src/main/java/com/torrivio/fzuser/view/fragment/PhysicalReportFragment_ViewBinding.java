/*
 * Looks up the nine views that PhysicalReportFragment declares with @BindView, assigns them to its
 * fields, and clears every one in unbind. A missing or wrong-typed view makes the constructor
 * throw, so the inflated fragment_ph_physical layout must contain each of these ids with the
 * matching widget type.
 */
package com.torrivio.fzuser.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.fzuser.R;

/**
 * Holds the fragment only from construction until unbind. No click listeners are wired, so unbind
 * has only fields to clear.
 */
public class PhysicalReportFragment_ViewBinding implements Unbinder {
  private PhysicalReportFragment target;

  @UiThread
  public PhysicalReportFragment_ViewBinding(PhysicalReportFragment target, View source) {
    this.target = target;

    target.txtSugg = Utils.findRequiredViewAsType(source, R.id.txt_sugg, "field 'txtSugg'", TextView.class);
    target.list_result = Utils.findRequiredViewAsType(source, R.id.list_result, "field 'list_result'", ListView.class);
    target.txt_conclusion = Utils.findRequiredViewAsType(source, R.id.txt_conclusion, "field 'txt_conclusion'", TextView.class);
    target.txt_rename = Utils.findRequiredViewAsType(source, R.id.txt_rename, "field 'txt_rename'", TextView.class);
    target.real_name = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'real_name'", TextView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    target.inspect_date = Utils.findRequiredViewAsType(source, R.id.inspect_date, "field 'inspect_date'", TextView.class);
    target.txt_doctor = Utils.findRequiredViewAsType(source, R.id.txt_doctor, "field 'txt_doctor'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhysicalReportFragment target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSugg = null;
    target.list_result = null;
    target.txt_conclusion = null;
    target.txt_rename = null;
    target.real_name = null;
    target.age = null;
    target.sex = null;
    target.inspect_date = null;
    target.txt_doctor = null;
  }
}
