/*
 * Binds the four views of a HospitalDepartmentDataPagerAdapter row to its ViewHolder fields and
 * releases them in unbind. The constructor throws if any id is missing from the row layout or
 * names a view of another type, so the layout and the holder must stay in step.
 */
package com.torrivio.fzuser.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.fzuser.R;

public class HospitalDepartmentDataPagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HospitalDepartmentDataPagerAdapter.ViewHolder target;

  @UiThread
  public HospitalDepartmentDataPagerAdapter$ViewHolder_ViewBinding(HospitalDepartmentDataPagerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mDepartmentData = Utils.findRequiredViewAsType(source, R.id.tv_department_data, "field 'mDepartmentData'", TextView.class);
    target.mDepartmentWeek = Utils.findRequiredViewAsType(source, R.id.tv_department_week, "field 'mDepartmentWeek'", TextView.class);
    target.mDepartmentType = Utils.findRequiredViewAsType(source, R.id.tv_department_type, "field 'mDepartmentType'", CheckedTextView.class);
    target.ll_select_department_data = Utils.findRequiredViewAsType(source, R.id.ll_select_department_data, "field 'll_select_department_data'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The stored target is nulled before the fields are cleared, so a binding can be unbound only
    // once. A second call throws IllegalStateException.
    HospitalDepartmentDataPagerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDepartmentData = null;
    target.mDepartmentWeek = null;
    target.mDepartmentType = null;
    target.ll_select_department_data = null;
  }
}
