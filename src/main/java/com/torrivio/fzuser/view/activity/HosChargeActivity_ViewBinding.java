/*
 * Finds the load-more list and the empty-state layout under the given root and stores them in
 * HosChargeActivity's fields, then nulls both on unbind. A second unbind throws because target is
 * already cleared. The one-argument constructor searches the window's decor view, so the content
 * view must already be set.
 */
package com.torrivio.fzuser.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.view.widget.LoadMoreListView;

public class HosChargeActivity_ViewBinding implements Unbinder {
  private HosChargeActivity target;

  @UiThread
  public HosChargeActivity_ViewBinding(HosChargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HosChargeActivity_ViewBinding(HosChargeActivity target, View source) {
    this.target = target;

    target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", LoadMoreListView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HosChargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.rl_empty = null;
  }
}
