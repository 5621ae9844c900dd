/*
 * Connects HospitalizationPaymentDetailActivity to its layout. The constructor finds each required
 * view under source, checks its type and assigns it to the matching field. unbind clears those
 * fields once. No click listeners are registered, so there are none to remove.
 */
package com.torrivio.fzuser.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.fzuser.R;

public class HospitalizationPaymentDetailActivity_ViewBinding implements Unbinder {
  private HospitalizationPaymentDetailActivity target;

  public HospitalizationPaymentDetailActivity_ViewBinding(HospitalizationPaymentDetailActivity target) {
    // Uses the window's decor view as the root, so it depends on setContentView having run first.
    this(target, target.getWindow().getDecorView());
  }

  public HospitalizationPaymentDetailActivity_ViewBinding(HospitalizationPaymentDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is absent from the layout or has the
    // wrong type.
    target.fee_type = Utils.findRequiredViewAsType(source, R.id.fee_type, "field 'fee_type'", TextView.class);
    target.real_name = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'real_name'", TextView.class);
    target.patientno = Utils.findRequiredViewAsType(source, R.id.patientno, "field 'patientno'", TextView.class);
    target.inpatient_area = Utils.findRequiredViewAsType(source, R.id.inpatient_area, "field 'inpatient_area'", TextView.class);
    target.bed_no = Utils.findRequiredViewAsType(source, R.id.bed_no, "field 'bed_no'", TextView.class);
    target.order_amount = Utils.findRequiredViewAsType(source, R.id.order_amount, "field 'order_amount'", TextView.class);
    target.order_amount_in_words = Utils.findRequiredViewAsType(source, R.id.order_amount_in_words, "field 'order_amount_in_words'", TextView.class);
    target.pay_type_name = Utils.findRequiredViewAsType(source, R.id.pay_type_name, "field 'pay_type_name'", TextView.class);
    target.serial_number = Utils.findRequiredViewAsType(source, R.id.serial_number, "field 'serial_number'", TextView.class);
    target.invoiceNo = Utils.findRequiredViewAsType(source, R.id.invoiceNo, "field 'invoiceNo'", TextView.class);
    target.pay_update_time = Utils.findRequiredViewAsType(source, R.id.pay_update_time, "field 'pay_update_time'", TextView.class);
    target.img_print = Utils.findRequiredViewAsType(source, R.id.img_print, "field 'img_print'", ImageView.class);
  }

  @Override
  public void unbind() {
    HospitalizationPaymentDetailActivity target = this.target;
    // Guards against a second unbind by throwing rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first means any later unbind call hits the guard above.
    this.target = null;

    // Clearing the fields releases the activity's references to its views.
    target.fee_type = null;
    target.real_name = null;
    target.patientno = null;
    target.inpatient_area = null;
    target.bed_no = null;
    target.order_amount = null;
    target.order_amount_in_words = null;
    target.pay_type_name = null;
    target.serial_number = null;
    target.invoiceNo = null;
    target.pay_update_time = null;
    target.img_print = null;
  }
}
