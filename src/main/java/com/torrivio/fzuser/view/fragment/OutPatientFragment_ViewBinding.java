/*
 * Connects OutPatientFragment to its inflated layout. The constructor looks up gv_home and banner
 * into the fragment's fields and routes ll_appointment clicks to its onClick, and unbind reverses
 * each step. ButterKnife.bind in onCreateView creates it, and a required view missing from the
 * layout makes the lookup throw.
 */
package com.torrivio.fzuser.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.fzuser.R;

public class OutPatientFragment_ViewBinding implements Unbinder {
  private OutPatientFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View view7f080147;

  @UiThread
  public OutPatientFragment_ViewBinding(final OutPatientFragment target, View source) {
    this.target = target;

    View view;
    target.gvHome = Utils.findRequiredViewAsType(source, R.id.gv_home, "field 'gvHome'", GridView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_appointment, "method 'onClick'");
    view7f080147 = view;
    // Clicks pass through ButterKnife's debouncing listener, which drops a second click arriving
    // in quick succession.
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
    OutPatientFragment target = this.target;
    // A second unbind is rejected with an exception instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvHome = null;
    target.banner = null;

    view7f080147.setOnClickListener(null);
    view7f080147 = null;
  }
}
