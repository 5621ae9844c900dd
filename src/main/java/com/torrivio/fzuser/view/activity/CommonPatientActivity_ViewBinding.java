/*
 * Connects CommonPatientActivity's list, count header, empty view and add button to views found by
 * id in the given root. Each lookup is required and typed, so a missing or mismatched view fails
 * during binding. The add button doubles as a click target, forwarding debounced clicks to the
 * activity's onClick. unbind nulls those fields and the listener exactly once.
 */
package com.torrivio.fzuser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.fzuser.R;

public class CommonPatientActivity_ViewBinding implements Unbinder {
  private CommonPatientActivity target;

  /**
   * Remembers the add button so unbind can detach its listener.
   */
  private View view7f08003b;

  @UiThread
  public CommonPatientActivity_ViewBinding(CommonPatientActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonPatientActivity_ViewBinding(final CommonPatientActivity target, View source) {
    this.target = target;

    View view;
    target.mPatientList = Utils.findRequiredViewAsType(source, R.id.patient_list, "field 'mPatientList'", RecyclerView.class);
    target.mPatientNum = Utils.findRequiredViewAsType(source, R.id.tv_patient_num_title, "field 'mPatientNum'", TextView.class);
    target.mNoPatientView = Utils.findRequiredView(source, R.id.rl_empty, "field 'mNoPatientView'");
    // One lookup serves both the btnAdd field and the onClick listener, so the field and the click
    // target are always the same view.
    view = Utils.findRequiredView(source, R.id.btn_add_patient_empty, "field 'btnAdd' and method 'onClick'");
    target.btnAdd = Utils.castView(view, R.id.btn_add_patient_empty, "field 'btnAdd'", Button.class);
    view7f08003b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonPatientActivity target = this.target;
    // Calling unbind twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPatientList = null;
    target.mPatientNum = null;
    target.mNoPatientView = null;
    target.btnAdd = null;

    view7f08003b.setOnClickListener(null);
    view7f08003b = null;
  }
}
