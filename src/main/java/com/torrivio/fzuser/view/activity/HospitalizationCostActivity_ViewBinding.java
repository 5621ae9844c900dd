/*
 * Binds HospitalizationCostActivity's text views, cost list, empty layout and list container by
 * id, and sends clicks on the calendar icon to the activity's onClick. Every lookup throws if its
 * id is missing or the view has the wrong type. unbind clears the fields and removes the click
 * listener, after which this binding cannot be used again.
 */
package com.torrivio.fzuser.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.fzuser.R;

public class HospitalizationCostActivity_ViewBinding implements Unbinder {
  private HospitalizationCostActivity target;

  /**
   * Kept only so unbind can detach the click listener, since the activity has no field for this
   * view.
   */
  private View iconCalendarWhite;

  public HospitalizationCostActivity_ViewBinding(HospitalizationCostActivity target) {
    // Searches the whole window through its decor view, so it must run after setContentView or the
    // required lookups will throw.
    this(target, target.getWindow().getDecorView());
  }

  public HospitalizationCostActivity_ViewBinding(final HospitalizationCostActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_patient_name = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tv_patient_name'", TextView.class);
    target.totle_amt = Utils.findRequiredViewAsType(source, R.id.totle_amt, "field 'totle_amt'", TextView.class);
    target.tv_patient_date = Utils.findRequiredViewAsType(source, R.id.tv_patient_date, "field 'tv_patient_date'", TextView.class);
    target.lstCost = Utils.findRequiredViewAsType(source, R.id.lst_cost, "field 'lstCost'", ListView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    target.ll_list = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'll_list'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.icon_calendar_white, "method 'onClick'");
    iconCalendarWhite = view;
    // DebouncingOnClickListener drops repeated clicks that come in quick succession, so a fast
    // double tap opens one date picker rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HospitalizationCostActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_patient_name = null;
    target.totle_amt = null;
    target.tv_patient_date = null;
    target.lstCost = null;
    target.rlEmpty = null;
    target.ll_list = null;

    // Removing the listener also drops its reference to the activity, together with this field.
    iconCalendarWhite.setOnClickListener(null);
    iconCalendarWhite = null;
  }
}
