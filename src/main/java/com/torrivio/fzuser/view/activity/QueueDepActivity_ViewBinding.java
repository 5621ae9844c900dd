/*
 * Wires a QueueDepActivity's views and click handlers through Butter Knife. The constructor looks
 * up sixteen views in the source hierarchy and writes them into the activity's fields. It then
 * attaches a debouncing click listener to three views, and all three forward to the activity's
 * single onClick. Those three views are also kept in private fields so unbind can detach their
 * listeners. unbind may run only once; a second call throws.
 */
package com.torrivio.fzuser.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.fzuser.R;

public class QueueDepActivity_ViewBinding implements Unbinder {
  private QueueDepActivity target;

  /**
   * This field and the next two hold clickable views only so that unbind can remove the listeners
   * set on them.
   */
  private View view2131231468;

  private View view2131231387;

  private View view2131231198;

  @UiThread
  public QueueDepActivity_ViewBinding(QueueDepActivity target) {
    // The search root is the window's decor view, so setContentView must already have run and
    // every bound id must exist somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueueDepActivity_ViewBinding(final QueueDepActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing or the view is not of the given
    // class, and the quoted text names the field in that error.
    target.txtDep = Utils.findRequiredViewAsType(source, R.id.txt_dep, "field 'txtDep'", TextView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'rlEmpty'", TextView.class);
    // noPatient and hasPatient are taken as plain View, so any widget type satisfies them.
    target.noPatient = Utils.findRequiredView(source, R.id.no_patient, "field 'noPatient'");
    target.hasPatient = Utils.findRequiredView(source, R.id.select_patient, "field 'hasPatient'");
    target.mPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'mPatientName'", TextView.class);
    target.txtPatientCard = Utils.findRequiredViewAsType(source, R.id.tv_patient_id_card_content, "field 'txtPatientCard'", TextView.class);
    target.commonDep = Utils.findRequiredViewAsType(source, R.id.tv_patient_id_card, "field 'commonDep'", TextView.class);
    target.llWait = Utils.findRequiredViewAsType(source, R.id.ll_wait, "field 'llWait'", LinearLayout.class);
    target.llNum = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'llNum'", LinearLayout.class);
    target.rlIdCard = Utils.findRequiredViewAsType(source, R.id._patient_card, "field 'rlIdCard'", LinearLayout.class);
    target.waitingPerson = Utils.findRequiredViewAsType(source, R.id.waiting_person, "field 'waitingPerson'", TextView.class);
    target.nowNum = Utils.findRequiredViewAsType(source, R.id.nownum, "field 'nowNum'", TextView.class);
    target.myNum = Utils.findRequiredViewAsType(source, R.id.mynum, "field 'myNum'", TextView.class);
    target.llNowNum = Utils.findRequiredViewAsType(source, R.id.ll_nownum, "field 'llNowNum'", LinearLayout.class);
    target.llMyNum = Utils.findRequiredViewAsType(source, R.id.ll_mynum, "field 'llMyNum'", LinearLayout.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // One local variable is reused for all three clickable views, and each is copied into its own
    // field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.txt_exchange, "method 'onClick'");
    view2131231468 = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, so a rapid double tap
    // reaches onClick once. The activity tells the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_patient, "method 'onClick'");
    view2131231387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refrush, "method 'onClick'");
    view2131231198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QueueDepActivity target = this.target;
    // Clearing target first makes a second unbind fail fast instead of touching an already
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDep = null;
    target.rlEmpty = null;
    target.noPatient = null;
    target.hasPatient = null;
    target.mPatientName = null;
    target.txtPatientCard = null;
    target.commonDep = null;
    target.llWait = null;
    target.llNum = null;
    target.rlIdCard = null;
    target.waitingPerson = null;
    target.nowNum = null;
    target.myNum = null;
    target.llNowNum = null;
    target.llMyNum = null;
    target.time = null;

    // Clearing the listeners drops the anonymous instances that capture the activity.
    view2131231468.setOnClickListener(null);
    view2131231468 = null;
    view2131231387.setOnClickListener(null);
    view2131231387 = null;
    view2131231198.setOnClickListener(null);
    view2131231198 = null;
  }
}
