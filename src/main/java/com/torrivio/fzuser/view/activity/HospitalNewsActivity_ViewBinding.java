/*
 * Finds HospitalNewsActivity's ListView (R.id.lv_hospital_news) and empty-state view
 * (R.id.rl_empty) under the given root, and nulls them on unbind. The empty view is looked up as a
 * plain View with no type check, but a missing id still throws at bind time.
 */
package com.torrivio.fzuser.view.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.fzuser.R;

public class HospitalNewsActivity_ViewBinding implements Unbinder {
  private HospitalNewsActivity target;

  public HospitalNewsActivity_ViewBinding(HospitalNewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HospitalNewsActivity_ViewBinding(HospitalNewsActivity target, View source) {
    this.target = target;

    target.mNews = Utils.findRequiredViewAsType(source, R.id.lv_hospital_news, "field 'mNews'", ListView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.rl_empty, "field 'mEmptyView'");
  }

  @Override
  public void unbind() {
    HospitalNewsActivity target = this.target;
    // Throws on a repeated unbind, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNews = null;
    target.mEmptyView = null;
  }
}
