package com.torrivio.fzuser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

/**
 * PharmacyActivity binds no fields and no methods; this binding only keeps the target, so that
 * unbind can be called once, as with the other bindings.
 */
public class PharmacyActivity_ViewBinding implements Unbinder {
  private PharmacyActivity target;

  @UiThread
  public PharmacyActivity_ViewBinding(PharmacyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PharmacyActivity_ViewBinding(PharmacyActivity target, View source) {
    this.target = target;
  }

  @Override
  @CallSuper
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
