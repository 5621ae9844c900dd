/*
 * Looks up the three text views of an OutHosRecordActivity layout by id and stores them in the
 * activity's fields, then clears them on unbind. The one-argument constructor searches from the
 * window's decor view. unbind works once, because it nulls its own target reference first.
 */
package com.torrivio.fzuser.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.fzuser.R;

public class OutHosRecordActivity_ViewBinding implements Unbinder {
  private OutHosRecordActivity target;

  public OutHosRecordActivity_ViewBinding(OutHosRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OutHosRecordActivity_ViewBinding(OutHosRecordActivity target, View source) {
    this.target = target;

    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtPatient = Utils.findRequiredViewAsType(source, R.id.txt_patient, "field 'txtPatient'", TextView.class);
    // Each findRequiredViewAsType call throws if its id is missing or is not a TextView, so the
    // layout must hold all three ids.
    target.txtSelectDate = Utils.findRequiredViewAsType(source, R.id.txt_select_date, "field 'txtSelectDate'", TextView.class);
  }

  @Override
  public void unbind() {
    OutHosRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
    target.txtPatient = null;
    target.txtSelectDate = null;
  }
}
