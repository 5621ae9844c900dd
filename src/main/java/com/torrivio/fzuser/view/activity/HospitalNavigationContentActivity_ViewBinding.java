/*
 * Binds HospitalNavigationContentActivity's WebView and its title and time TextViews by id, and
 * releases them on unbind. Each lookup throws if the id is missing or the view has a different
 * type, so the layout must contain wv_hospital_navigation, txt_name and txt_time. The one-argument
 * constructor uses the window's decor view as the search root, so it only finds views after
 * setContentView.
 */
package com.torrivio.fzuser.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.fzuser.R;

public class HospitalNavigationContentActivity_ViewBinding implements Unbinder {
  private HospitalNavigationContentActivity target;

  public HospitalNavigationContentActivity_ViewBinding(HospitalNavigationContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HospitalNavigationContentActivity_ViewBinding(HospitalNavigationContentActivity target,
      View source) {
    this.target = target;

    target.mHospitalNavigation = Utils.findRequiredViewAsType(source, R.id.wv_hospital_navigation, "field 'mHospitalNavigation'", WebView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
  }

  @Override
  public void unbind() {
    HospitalNavigationContentActivity target = this.target;
    // target is cleared on the first call, so this check throws on any repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHospitalNavigation = null;
    target.txtName = null;
    target.txtTime = null;
  }
}
