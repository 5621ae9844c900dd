/*
 * Fills the fragment's two view fields by ID, and fails if either view is missing or of the wrong
 * type. unbind nulls both fields and can run only once; a second call throws
 * IllegalStateException.
 */
package com.torrivio.fzuser.view.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.fzuser.R;

public class SpecialistClinicFragment_ViewBinding implements Unbinder {
  private SpecialistClinicFragment target;

  @UiThread
  public SpecialistClinicFragment_ViewBinding(SpecialistClinicFragment target, View source) {
    this.target = target;

    target.mDoctors = Utils.findRequiredViewAsType(source, R.id.lv_doctors, "field 'mDoctors'", ListView.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty_bg, "field 'mEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    SpecialistClinicFragment target = this.target;
    // Clearing target right after this check is what makes any later unbind call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDoctors = null;
    target.mEmpty = null;
  }
}
