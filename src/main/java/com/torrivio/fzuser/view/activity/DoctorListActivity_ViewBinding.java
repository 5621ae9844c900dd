/*
 * Connects DoctorListActivity to its layout. The department and doctor-title filter labels are
 * bound as CheckedTextView fields, with click listeners that forward to the activity's onClick.
 * The filter container, the RecyclerView and the empty view are bound as plain fields. unbind
 * nulls every field, detaches both listeners, and throws if it is called a second time.
 */
package com.torrivio.fzuser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.fzuser.R;

/**
 * Binds the doctor list screen's filter bar, list and empty view, and routes taps on the
 * department and title labels to DoctorListActivity's onClick.
 */
public class DoctorListActivity_ViewBinding implements Unbinder {
  private DoctorListActivity target;

  /**
   * Kept only so unbind can remove the listeners.
   */
  private View departmentView;

  private View selectDoctorTitleView;

  @UiThread
  public DoctorListActivity_ViewBinding(DoctorListActivity target) {
    // Searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorListActivity_ViewBinding(final DoctorListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.department, "field 'mSelectDepartment' and method 'onClick'");
    target.mSelectDepartment = Utils.castView(view, R.id.department, "field 'mSelectDepartment'", CheckedTextView.class);
    departmentView = view;
    // Both labels share one onClick; the debouncing wrapper stops a rapid second tap from reaching
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_doctor_title, "field 'mSelectDoctorTitle' and method 'onClick'");
    target.mSelectDoctorTitle = Utils.castView(view, R.id.select_doctor_title, "field 'mSelectDoctorTitle'", CheckedTextView.class);
    selectDoctorTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain View, so only View methods are available on it without a cast.
    target.mSelectViews = Utils.findRequiredView(source, R.id.select_view, "field 'mSelectViews'");
    target.mDoctorList = Utils.findRequiredViewAsType(source, R.id.doctor_list, "field 'mDoctorList'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectDepartment = null;
    target.mSelectDoctorTitle = null;
    target.mSelectViews = null;
    target.mDoctorList = null;
    target.mEmptyView = null;

    // Detaching the listeners drops their reference to the activity.
    departmentView.setOnClickListener(null);
    departmentView = null;
    selectDoctorTitleView.setOnClickListener(null);
    selectDoctorTitleView = null;
  }
}
