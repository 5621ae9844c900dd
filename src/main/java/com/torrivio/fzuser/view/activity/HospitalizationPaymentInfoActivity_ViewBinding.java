/*
 * Connects HospitalizationPaymentInfoActivity to its layout. The constructor finds each required
 * view under source, assigns it to the matching field, and routes btn_topay clicks to
 * target.onClick through a debouncing listener. unbind clears the fields and the listener once,
 * and throws if called again.
 */
package com.torrivio.fzuser.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.fzuser.R;

public class HospitalizationPaymentInfoActivity_ViewBinding implements Unbinder {
  private HospitalizationPaymentInfoActivity target;

  private View btnToPayView;

  /**
   * Uses the window's decor view as the root, so it only works after setContentView.
   */
  public HospitalizationPaymentInfoActivity_ViewBinding(HospitalizationPaymentInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HospitalizationPaymentInfoActivity_ViewBinding(
      final HospitalizationPaymentInfoActivity target, View source) {
    this.target = target;

    View view;
    // The remain_amt field is filled from the left_amt id, so renaming either one must keep this
    // pair in step.
    target.remain_amt = Utils.findRequiredViewAsType(source, R.id.left_amt, "field 'remain_amt'", TextView.class);
    target.real_name = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'real_name'", TextView.class);
    target.hos_id = Utils.findRequiredViewAsType(source, R.id.hos_id, "field 'hos_id'", TextView.class);
    target.department_code = Utils.findRequiredViewAsType(source, R.id.department_code, "field 'department_code'", TextView.class);
    target.inpatient_area = Utils.findRequiredViewAsType(source, R.id.inpatient_area, "field 'inpatient_area'", TextView.class);
    target.bed_no = Utils.findRequiredViewAsType(source, R.id.bed_no, "field 'bed_no'", TextView.class);
    target.doctor_name = Utils.findRequiredViewAsType(source, R.id.doctor_name, "field 'doctor_name'", TextView.class);
    target.totle_amt = Utils.findRequiredViewAsType(source, R.id.totle_amt, "field 'totle_amt'", TextView.class);
    target.used_amt = Utils.findRequiredViewAsType(source, R.id.used_amt, "field 'used_amt'", TextView.class);
    target.txt_emlpty = Utils.findRequiredViewAsType(source, R.id.txt_emlpty, "field 'txt_emlpty'", TextView.class);
    target.ll_data = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'll_data'", LinearLayout.class);
    // btn_topay is both a field and a click target, so it is looked up once as a View, then cast
    // to TextView for the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_topay, "field 'btn_topay' and method 'onClick'");
    target.btn_topay = Utils.castView(view, R.id.btn_topay, "field 'btn_topay'", TextView.class);
    btnToPayView = view;
    // The debouncing listener passes the clicked view on, and onClick switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HospitalizationPaymentInfoActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.remain_amt = null;
    target.real_name = null;
    target.hos_id = null;
    target.department_code = null;
    target.inpatient_area = null;
    target.bed_no = null;
    target.doctor_name = null;
    target.totle_amt = null;
    target.used_amt = null;
    target.txt_emlpty = null;
    target.ll_data = null;
    target.btn_topay = null;

    // Removing the listener drops the view's path back to the activity.
    btnToPayView.setOnClickListener(null);
    btnToPayView = null;
  }
}
