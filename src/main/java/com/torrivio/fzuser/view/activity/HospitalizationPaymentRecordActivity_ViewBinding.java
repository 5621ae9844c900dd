/*
 * Connects HospitalizationPaymentRecordActivity to its layout. The constructor finds each view by
 * id and stores it in the activity's fields, then attaches a click listener to the search view
 * that forwards to target.onClick. unbind undoes all of this and may run once.
 */
package com.torrivio.fzuser.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.fzuser.R;

public class HospitalizationPaymentRecordActivity_ViewBinding implements Unbinder {
  private HospitalizationPaymentRecordActivity target;

  /**
   * Kept only so unbind can detach the click listener from the search view.
   */
  private View view2131231492;

  public HospitalizationPaymentRecordActivity_ViewBinding(HospitalizationPaymentRecordActivity target) {
    // With only an activity given, views are searched under its window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public HospitalizationPaymentRecordActivity_ViewBinding(final HospitalizationPaymentRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or has another view type, so a layout mismatch fails
    // at bind time.
    target.lstPaymentRecord = Utils.findRequiredViewAsType(source, R.id.lst_payment_record, "field 'lstPaymentRecord'", ListView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'edtSearch'", EditText.class);
    target.patientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'patientName'", TextView.class);
    target.patientDate = Utils.findRequiredViewAsType(source, R.id.tv_patient_date, "field 'patientDate'", TextView.class);
    target.ll_list = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'll_list'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_search, "method 'onClick'");
    view2131231492 = view;
    // The debouncing listener drops clicks arriving before the previous one is fully handled, so a
    // quick double tap sends one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HospitalizationPaymentRecordActivity target = this.target;
    // A second call throws, because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lstPaymentRecord = null;
    target.rlEmpty = null;
    target.edtSearch = null;
    target.patientName = null;
    target.patientDate = null;
    target.ll_list = null;

    view2131231492.setOnClickListener(null);
    view2131231492 = null;
  }
}
