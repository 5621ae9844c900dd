/*
 * ButterKnife binding that fills InHospitalFragment's grid and banner fields from an inflated
 * view, and sets them back to null on unbind.
 */
package com.torrivio.fzuser.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.fzuser.R;

public class InHospitalFragment_ViewBinding implements Unbinder {
  private InHospitalFragment target;

  @UiThread
  public InHospitalFragment_ViewBinding(InHospitalFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type. The
    // layout must therefore contain gv_inhospital as a GridView and banner as an ImageView.
    target.gvInhospital = Utils.findRequiredViewAsType(source, R.id.gv_inhospital, "field 'gvInhospital'", GridView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InHospitalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvInhospital = null;
    target.banner = null;
  }
}
