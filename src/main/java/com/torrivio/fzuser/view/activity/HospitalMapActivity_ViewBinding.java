/*
 * Connects HospitalMapActivity's WebView field to R.id.wv_hospital_local and clears it on unbind.
 * The one-argument constructor searches from the window's decor view. The lookup throws if the id
 * is missing or the view is not a WebView.
 */
package com.torrivio.fzuser.view.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.fzuser.R;

public class HospitalMapActivity_ViewBinding implements Unbinder {
  private HospitalMapActivity target;

  public HospitalMapActivity_ViewBinding(HospitalMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HospitalMapActivity_ViewBinding(HospitalMapActivity target, View source) {
    this.target = target;

    target.mHospitalMapView = Utils.findRequiredViewAsType(source, R.id.wv_hospital_local, "field 'mHospitalMapView'", WebView.class);
  }

  @Override
  public void unbind() {
    HospitalMapActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHospitalMapView = null;
  }
}
