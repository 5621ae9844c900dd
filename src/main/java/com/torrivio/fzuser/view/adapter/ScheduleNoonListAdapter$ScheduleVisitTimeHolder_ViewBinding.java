/*
 * Finds the half_day TextView of a noon row and stores it in the holder's mHalfDay. The lookup
 * fails with an error that names that field if the view is missing or is not a TextView. unbind
 * clears the field.
 */
package com.torrivio.fzuser.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.fzuser.R;

public class ScheduleNoonListAdapter$ScheduleVisitTimeHolder_ViewBinding implements Unbinder {
  private ScheduleNoonListAdapter.ScheduleVisitTimeHolder target;

  public ScheduleNoonListAdapter$ScheduleVisitTimeHolder_ViewBinding(
      ScheduleNoonListAdapter.ScheduleVisitTimeHolder target, View source) {
    this.target = target;

    target.mHalfDay = Utils.findRequiredViewAsType(source, R.id.half_day, "field 'mHalfDay'", TextView.class);
  }

  @Override
  public void unbind() {
    ScheduleNoonListAdapter.ScheduleVisitTimeHolder target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHalfDay = null;
  }
}
