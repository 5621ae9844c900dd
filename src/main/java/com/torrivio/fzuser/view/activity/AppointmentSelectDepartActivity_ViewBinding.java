/*
 * Connects AppointmentSelectDepartActivity's eight view fields to their layout ids under the given
 * root, and unbind sets them back to null. No click listeners are bound here; the activity
 * attaches its own in initViews. The constructor must run before initViews, which uses these
 * fields straight away.
 */
package com.torrivio.fzuser.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.view.widget.LetterView;

public class AppointmentSelectDepartActivity_ViewBinding implements Unbinder {
  private AppointmentSelectDepartActivity target;

  public AppointmentSelectDepartActivity_ViewBinding(AppointmentSelectDepartActivity target) {
    // The one-argument form searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AppointmentSelectDepartActivity_ViewBinding(AppointmentSelectDepartActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, and the exception
    // names the field.
    target.mFasterAppointmentList = Utils.findRequiredViewAsType(source, R.id.faster_appointment_list, "field 'mFasterAppointmentList'", RecyclerView.class);
    target.mFasterAppointmentContent = Utils.findRequiredViewAsType(source, R.id.ll_faster_appointment, "field 'mFasterAppointmentContent'", LinearLayout.class);
    // The search field is held as a TextView, and the activity only attaches a click listener to
    // it.
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'edtSearch'", TextView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.listDepartment = Utils.findRequiredViewAsType(source, R.id.lst_department, "field 'listDepartment'", ListView.class);
    target.sidrBar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sidrBar'", LetterView.class);
    target.frameList = Utils.findRequiredViewAsType(source, R.id.frame_list, "field 'frameList'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AppointmentSelectDepartActivity target = this.target;
    // The first call nulls target, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFasterAppointmentList = null;
    target.mFasterAppointmentContent = null;
    target.edtSearch = null;
    target.rlEmpty = null;
    target.rlSearch = null;
    target.listDepartment = null;
    target.sidrBar = null;
    target.frameList = null;
  }
}
