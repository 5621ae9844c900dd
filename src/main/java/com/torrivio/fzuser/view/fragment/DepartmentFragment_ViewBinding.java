/*
 * Butter Knife binding for DepartmentFragment: the constructor finds the required toolbar in the
 * given root view and stores it in the fragment's field, and unbind clears that field. unbind
 * works once; it nulls its target first, so a second call throws IllegalStateException.
 */
package com.torrivio.fzuser.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.fzuser.R;

/**
 * Binds the toolbar of the reused activity_appoint_doctor layout, which DepartmentFragment hides.
 */
public class DepartmentFragment_ViewBinding implements Unbinder {
  private DepartmentFragment target;

  @UiThread
  public DepartmentFragment_ViewBinding(DepartmentFragment target, View source) {
    this.target = target;

    // Fails with a message naming the toolbar field if the layout has no view with that id.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepartmentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
