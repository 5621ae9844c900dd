/*
 * Binds HospitalGuideActivity's list and empty-state views from a layout source and nulls them on
 * unbind.
 */
package com.torrivio.fzuser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.fzuser.R;

public class HospitalGuideActivity_ViewBinding implements Unbinder {
  private HospitalGuideActivity target;

  @UiThread
  public HospitalGuideActivity_ViewBinding(HospitalGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalGuideActivity_ViewBinding(HospitalGuideActivity target, View source) {
    this.target = target;

    // Lookups throw if the id is missing or the view has another type; mList comes from
    // R.id.lv_hospital_navigation.
    target.mList = Utils.findRequiredViewAsType(source, R.id.lv_hospital_navigation, "field 'mList'", ListView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalGuideActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.rl_empty = null;
  }
}
