/*
 * Connects ReportDetailActivity's view fields to the inflated layout and clears them again. The
 * ButterKnife.bind(this) call in onCreate creates this object, and unbind is the matching cleanup.
 * Each field is looked up by id under the source view and cast to its declared type, and no click
 * listeners are attached.
 */
package com.torrivio.fzuser.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.fzuser.R;

public class ReportDetailActivity_ViewBinding implements Unbinder {
  private ReportDetailActivity target;

  public ReportDetailActivity_ViewBinding(ReportDetailActivity target) {
    // Uses the activity's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ReportDetailActivity_ViewBinding(ReportDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // has another type, so the layout and the field types must agree.
    target.txtRename = Utils.findRequiredViewAsType(source, R.id.txt_rename, "field 'txtRename'", TextView.class);
    target.real_name = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'real_name'", TextView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    target.inspect_date = Utils.findRequiredViewAsType(source, R.id.inspect_date, "field 'inspect_date'", TextView.class);
    target.llList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'llList'", ListView.class);
    target.llLine = Utils.findRequiredViewAsType(source, R.id.ll_line, "field 'llLine'", LinearLayout.class);
    target.txtReport = Utils.findRequiredViewAsType(source, R.id.txt_report, "field 'txtReport'", TextView.class);
    target.llReport = Utils.findRequiredViewAsType(source, R.id.ll_report, "field 'llReport'", LinearLayout.class);
    target.reportMessage = Utils.findRequiredViewAsType(source, R.id.report_message, "field 'reportMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportDetailActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtRename = null;
    target.real_name = null;
    target.age = null;
    target.sex = null;
    target.inspect_date = null;
    target.llList = null;
    target.llLine = null;
    target.txtReport = null;
    target.llReport = null;
    target.reportMessage = null;
  }
}
