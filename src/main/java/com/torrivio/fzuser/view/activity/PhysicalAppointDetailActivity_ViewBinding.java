/*
 * Fills PhysicalAppointDetailActivity's package name text and item list from the view tree, and
 * sets both back to null on unbind.
 */
package com.torrivio.fzuser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.fzuser.R;

/**
 * 套餐详情：套餐名称与检查项目列表
 */
public class PhysicalAppointDetailActivity_ViewBinding implements Unbinder {
  private PhysicalAppointDetailActivity target;

  @UiThread
  public PhysicalAppointDetailActivity_ViewBinding(PhysicalAppointDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhysicalAppointDetailActivity_ViewBinding(PhysicalAppointDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or belongs to a view of another type, naming the
    // field in the message.
    target.package_name = Utils.findRequiredViewAsType(source, R.id.package_name, "field 'package_name'", TextView.class);
    target.lst_appoint_list = Utils.findRequiredViewAsType(source, R.id.lst_appoint_list, "field 'lst_appoint_list'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhysicalAppointDetailActivity target = this.target;
    // Clearing target first makes a second unbind throw here rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.package_name = null;
    target.lst_appoint_list = null;
  }
}
