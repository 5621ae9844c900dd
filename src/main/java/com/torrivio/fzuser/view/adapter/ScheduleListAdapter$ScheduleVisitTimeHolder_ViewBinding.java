/*
 * Looks up the five child views of a schedule row by resource id and stores them in the fields of
 * a ScheduleListAdapter.ScheduleVisitTimeHolder. unbind releases those fields and may be called
 * only once. ButterKnife.bind in the holder's constructor finds this class by its name and runs
 * the constructor.
 */
package com.torrivio.fzuser.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.fzuser.R;

public class ScheduleListAdapter$ScheduleVisitTimeHolder_ViewBinding implements Unbinder {
  private ScheduleListAdapter.ScheduleVisitTimeHolder target;

  public ScheduleListAdapter$ScheduleVisitTimeHolder_ViewBinding(ScheduleListAdapter.ScheduleVisitTimeHolder target,
      View source) {
    this.target = target;

    // findRequiredView throws if the id is not in the row layout, and the quoted field name is
    // used in that error; this view is kept as a plain View, so no cast is checked.
    target.mTimePointContainer = Utils.findRequiredView(source, R.id.clinic_time_container, "field 'mTimePointContainer'");
    target.mRightArrow = Utils.findRequiredViewAsType(source, R.id.right_arrow, "field 'mRightArrow'", ImageView.class);
    target.mRemainNumber = Utils.findRequiredViewAsType(source, R.id.remain_number, "field 'mRemainNumber'", TextView.class);
    target.mClinicDetailTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mClinicDetailTime'", TextView.class);
    target.mHalfDay = Utils.findRequiredViewAsType(source, R.id.half_day, "field 'mHalfDay'", TextView.class);
  }

  @Override
  public void unbind() {
    ScheduleListAdapter.ScheduleVisitTimeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimePointContainer = null;
    target.mRightArrow = null;
    target.mRemainNumber = null;
    target.mClinicDetailTime = null;
    target.mHalfDay = null;
  }
}
