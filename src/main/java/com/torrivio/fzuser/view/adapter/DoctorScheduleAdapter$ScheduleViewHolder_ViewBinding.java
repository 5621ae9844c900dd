/*
 * Binds the three views of a department schedule row holder by resource id when constructed, and
 * clears those fields again in unbind. The constructor must run before unbind. unbind works once:
 * a second call finds the target already null and throws IllegalStateException.
 */
package com.torrivio.fzuser.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.view.widget.globalscroll.MyHScrollView;

public class DoctorScheduleAdapter$ScheduleViewHolder_ViewBinding implements Unbinder {
  private DoctorScheduleAdapter.ScheduleViewHolder target;

  @UiThread
  public DoctorScheduleAdapter$ScheduleViewHolder_ViewBinding(
      DoctorScheduleAdapter.ScheduleViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent from source or the view has
    // another type, so the row layout must contain all three ids.
    target.departmentNameTv = Utils.findRequiredViewAsType(source, R.id.department_name, "field 'departmentNameTv'", TextView.class);
    target.doctorNameLinearContainer = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'doctorNameLinearContainer'", LinearLayout.class);
    target.doctorNameHorizontalScroll = Utils.findRequiredViewAsType(source, R.id.horizontalScrollView1, "field 'doctorNameHorizontalScroll'", MyHScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorScheduleAdapter.ScheduleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.departmentNameTv = null;
    target.doctorNameLinearContainer = null;
    target.doctorNameHorizontalScroll = null;
  }
}
