/*
 * Binds HospitalDetailActivity's six view fields to views in a layout source and nulls them on
 * unbind; no click listeners are set here, since the activity attaches its own.
 */
package com.torrivio.fzuser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.fzuser.R;

public class HospitalDetailActivity_ViewBinding implements Unbinder {
  private HospitalDetailActivity target;

  @UiThread
  public HospitalDetailActivity_ViewBinding(HospitalDetailActivity target) {
    // Uses the activity window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalDetailActivity_ViewBinding(HospitalDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; hospital_addr is found
    // under R.id.hint_addr.
    target.mHospitalLogo = Utils.findRequiredViewAsType(source, R.id.iv_hospital_logo, "field 'mHospitalLogo'", ImageView.class);
    target.mHospitalUrl = Utils.findRequiredViewAsType(source, R.id.tv_hospital_url_content, "field 'mHospitalUrl'", TextView.class);
    target.telephone = Utils.findRequiredViewAsType(source, R.id.telephone, "field 'telephone'", TextView.class);
    target.hospital_addr = Utils.findRequiredViewAsType(source, R.id.hint_addr, "field 'hospital_addr'", TextView.class);
    target.hospital_traffic = Utils.findRequiredViewAsType(source, R.id.tv_hospital_transport, "field 'hospital_traffic'", TextView.class);
    target.mHospitalBrief = Utils.findRequiredViewAsType(source, R.id.tv_hospital_brief, "field 'mHospitalBrief'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalDetailActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHospitalLogo = null;
    target.mHospitalUrl = null;
    target.telephone = null;
    target.hospital_addr = null;
    target.hospital_traffic = null;
    target.mHospitalBrief = null;
  }
}
