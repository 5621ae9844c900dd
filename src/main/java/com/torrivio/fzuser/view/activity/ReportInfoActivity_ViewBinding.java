/*
 * Binds ReportInfoActivity's fields to the inflated layout and routes clicks on the five range
 * labels to its onClick, then undoes both in unbind. Views are found under the given root. The
 * five clickable views are also kept in this object's own fields, so unbind can remove their
 * listeners after the activity's fields are nulled. ButterKnife.bind(this) in onCreate creates
 * this object, which is why onCreate can use the fields right after that call.
 */
package com.torrivio.fzuser.view.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.fzuser.R;

public class ReportInfoActivity_ViewBinding implements Unbinder {
  private ReportInfoActivity target;

  /**
   * Kept apart from the activity's fields so the listeners can still be detached after those
   * fields are nulled.
   */
  private View txtWeekView;
  private View txtMonthView;
  private View txtMonthsView;
  private View txtYearView;
  private View txtYearsView;

  public ReportInfoActivity_ViewBinding(ReportInfoActivity target) {
    // Uses the activity's decor view as the root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can call it.
   */
  public ReportInfoActivity_ViewBinding(final ReportInfoActivity target, View source) {
    this.target = target;

    View view;
    target.lstInfo = Utils.findRequiredViewAsType(source, R.id.lst_info, "field 'lstInfo'", ExpandableListView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtCard = Utils.findRequiredViewAsType(source, R.id.txt_card, "field 'txtCard'", TextView.class);
    // Lookup and cast are separate steps so one View reference serves both the field and the
    // listener. The description names both uses for the exception thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.txt_week, "field 'txt_week' and method 'onClick'");
    target.txt_week = Utils.castView(view, R.id.txt_week, "field 'txt_week'", TextView.class);
    txtWeekView = view;
    // DebouncingOnClickListener ignores clicks that follow too soon after an accepted one, so
    // quick repeated taps on a range label reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_month, "field 'txt_month' and method 'onClick'");
    target.txt_month = Utils.castView(view, R.id.txt_month, "field 'txt_month'", TextView.class);
    txtMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_months, "field 'txt_months' and method 'onClick'");
    target.txt_months = Utils.castView(view, R.id.txt_months, "field 'txt_months'", TextView.class);
    txtMonthsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_year, "field 'txt_year' and method 'onClick'");
    target.txt_year = Utils.castView(view, R.id.txt_year, "field 'txt_year'", TextView.class);
    txtYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_years, "field 'txt_years' and method 'onClick'");
    target.txt_years = Utils.castView(view, R.id.txt_years, "field 'txt_years'", TextView.class);
    txtYearsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
    target.img4 = Utils.findRequiredViewAsType(source, R.id.img4, "field 'img4'", ImageView.class);
    target.img5 = Utils.findRequiredViewAsType(source, R.id.img5, "field 'img5'", ImageView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ReportInfoActivity target = this.target;
    // A repeated unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lstInfo = null;
    target.txtName = null;
    target.txtCard = null;
    target.txt_week = null;
    target.txt_month = null;
    target.txt_months = null;
    target.txt_year = null;
    target.txt_years = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
    target.img5 = null;
    target.rl_empty = null;

    // Removing the listeners drops the anonymous listeners that reference the activity, so these
    // views no longer keep it reachable through them.
    txtWeekView.setOnClickListener(null);
    txtWeekView = null;
    txtMonthView.setOnClickListener(null);
    txtMonthView = null;
    txtMonthsView.setOnClickListener(null);
    txtMonthsView = null;
    txtYearView.setOnClickListener(null);
    txtYearView = null;
    txtYearsView.setOnClickListener(null);
    txtYearsView = null;
  }
}
