/*
 * Connects MoreFunctionsActivity's four menu entries to its onClick method for ButterKnife,
 * without assigning any fields on the activity. Each entry view is looked up in the given root,
 * kept in its own View field and given a debouncing click listener. unbind clears the target and
 * detaches every listener.
 */
package com.torrivio.fzuser.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.fzuser.R;

public class MoreFunctionsActivity_ViewBinding implements Unbinder {
  private MoreFunctionsActivity target;

  private View view2131231066;

  private View view2131231078;

  private View view2131231084;

  private View view2131231065;

  /**
   * Searches from the decor view, so setContentView must have run first.
   */
  public MoreFunctionsActivity_ViewBinding(MoreFunctionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoreFunctionsActivity_ViewBinding(final MoreFunctionsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing from the layout; the message names onClick as the
    // binding that needed it.
    view = Utils.findRequiredView(source, R.id.ll_map, "method 'onClick'");
    view2131231066 = view;
    // All four listeners call the same onClick, which tells the entries apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "method 'onClick'");
    view2131231078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_warn, "method 'onClick'");
    view2131231084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mam, "method 'onClick'");
    view2131231065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MoreFunctionsActivity target = this.target;
    // Prevents a double unbind, because the target reference is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners means the views no longer hold references back to the activity.
    view2131231066.setOnClickListener(null);
    view2131231066 = null;
    view2131231078.setOnClickListener(null);
    view2131231078 = null;
    view2131231084.setOnClickListener(null);
    view2131231084 = null;
    view2131231065.setOnClickListener(null);
    view2131231065 = null;
  }
}
