/*
 * Connects DoctorFormActivity's five view fields to the views in its layout, and later clears
 * them. The one-argument constructor searches the activity window's decor view, so it only works
 * after setContentView. Each lookup uses Utils.findRequiredViewAsType, which fails with an
 * exception if the id is missing or the view has another type. unbind nulls every field and can
 * run only once.
 */
package com.torrivio.fzuser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.view.widget.globalscroll.MyHScrollView;

public class DoctorFormActivity_ViewBinding implements Unbinder {
  private DoctorFormActivity target;

  @UiThread
  public DoctorFormActivity_ViewBinding(DoctorFormActivity target) {
    // Delegates to the two-argument form with the window's decor view as the root to search, which
    // is why DoctorFormActivity calls ButterKnife.bind after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorFormActivity_ViewBinding(DoctorFormActivity target, View source) {
    this.target = target;

    target.roaTitle = Utils.findRequiredViewAsType(source, R.id.roa_title, "field 'roaTitle'", RelativeLayout.class);
    target.mScheduleList = Utils.findRequiredViewAsType(source, R.id.lst_table, "field 'mScheduleList'", RecyclerView.class);
    target.mHeadScrollView = Utils.findRequiredViewAsType(source, R.id.horizontalScrollView1, "field 'mHeadScrollView'", MyHScrollView.class);
    target.mHeadScrollContent = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'mHeadScrollContent'", LinearLayout.class);
    target.mScheduleTime = Utils.findRequiredViewAsType(source, R.id.schedule_time, "field 'mScheduleTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorFormActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later unbind call hits the
    // guard above.
    this.target = null;

    target.roaTitle = null;
    target.mScheduleList = null;
    target.mHeadScrollView = null;
    target.mHeadScrollContent = null;
    target.mScheduleTime = null;
  }
}
