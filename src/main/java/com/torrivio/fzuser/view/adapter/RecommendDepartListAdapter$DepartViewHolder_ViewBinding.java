/*
 * Connects a DepartViewHolder to its row layout. The constructor looks up six views by id into the
 * holder's fields and routes clicks on the to_sub view to the holder's onClick; unbind reverses
 * both. Each lookup goes through Utils.findRequiredViewAsType, which throws an exception naming
 * the quoted field when the id is absent or the view has another type.
 */
package com.torrivio.fzuser.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.fzuser.R;

public class RecommendDepartListAdapter$DepartViewHolder_ViewBinding implements Unbinder {
  private RecommendDepartListAdapter.DepartViewHolder target;

  /**
   * Kept so that unbind can detach the click listener set on it.
   */
  private View toSubView;

  @UiThread
  public RecommendDepartListAdapter$DepartViewHolder_ViewBinding(
      final RecommendDepartListAdapter.DepartViewHolder target, View source) {
    this.target = target;

    View view;
    target.mRecommendPosition = Utils.findRequiredViewAsType(source, R.id.recommend_depart_position, "field 'mRecommendPosition'", TextView.class);
    target.mTotalSource = Utils.findRequiredViewAsType(source, R.id.source_total, "field 'mTotalSource'", TextView.class);
    target.mLeftSource = Utils.findRequiredViewAsType(source, R.id.source_left, "field 'mLeftSource'", TextView.class);
    target.mDepartmentAddress = Utils.findRequiredViewAsType(source, R.id.department_address, "field 'mDepartmentAddress'", TextView.class);
    target.mDepartmentName = Utils.findRequiredViewAsType(source, R.id.department_name, "field 'mDepartmentName'", TextView.class);
    target.mDepartmentLogo = Utils.findRequiredViewAsType(source, R.id.department_logo, "field 'mDepartmentLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.to_sub, "method 'onClick'");
    toSubView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendDepartListAdapter.DepartViewHolder target = this.target;
    // unbind may run only once per binding; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecommendPosition = null;
    target.mTotalSource = null;
    target.mLeftSource = null;
    target.mDepartmentAddress = null;
    target.mDepartmentName = null;
    target.mDepartmentLogo = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds
    // target.
    toSubView.setOnClickListener(null);
    toSubView = null;
  }
}
