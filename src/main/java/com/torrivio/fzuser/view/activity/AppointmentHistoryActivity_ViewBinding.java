/*
 * Connects AppointmentHistoryActivity to its layout. The constructor looks up four views by id
 * into the activity's fields and sends clicks on the patient row to the activity's onClick, and
 * unbind undoes both. findRequiredViewAsType throws when an id is missing or a view has another
 * type, so the layout ids must match.
 */
package com.torrivio.fzuser.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.fzuser.R;

public class AppointmentHistoryActivity_ViewBinding implements Unbinder {
  private AppointmentHistoryActivity target;

  private View rlPatientInfoView;

  public AppointmentHistoryActivity_ViewBinding(AppointmentHistoryActivity target) {
    // The one-argument form searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AppointmentHistoryActivity_ViewBinding(final AppointmentHistoryActivity target,
      View source) {
    this.target = target;

    View view;
    target.mAppointmentHistoryList = Utils.findRequiredViewAsType(source, R.id.appointment_history_list, "field 'mAppointmentHistoryList'", RecyclerView.class);
    target.mPatientName = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'mPatientName'", TextView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'mEmptyView'", RelativeLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_patient_info, "method 'onClick'");
    rlPatientInfoView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap starts the patient
    // screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AppointmentHistoryActivity target = this.target;
    // The first call nulls target, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppointmentHistoryList = null;
    target.mPatientName = null;
    target.mEmptyView = null;
    target.tvEmpty = null;

    // Removing the listener stops the row from keeping a reference to the activity.
    rlPatientInfoView.setOnClickListener(null);
    rlPatientInfoView = null;
  }
}
