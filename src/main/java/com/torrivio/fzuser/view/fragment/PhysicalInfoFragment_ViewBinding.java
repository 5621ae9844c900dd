/*
 * Fills PhysicalInfoFragment's listView and rl_empty from the inflated layout and clears both on
 * unbind. A missing view id makes the constructor throw, and a second unbind throws
 * IllegalStateException.
 */
package com.torrivio.fzuser.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.fzuser.R;

public class PhysicalInfoFragment_ViewBinding implements Unbinder {
  private PhysicalInfoFragment target;

  @UiThread
  public PhysicalInfoFragment_ViewBinding(PhysicalInfoFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.lst_info, "field 'listView'", ExpandableListView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhysicalInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call hits the check above.
    this.target = null;

    target.listView = null;
    target.rl_empty = null;
  }
}
