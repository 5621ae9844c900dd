/*
 * Connects HospitalizationPaymentActivity to its layout. The constructor looks up each required
 * view under source and assigns it to the activity's fields. It routes clicks on btn_next and
 * txt_exchange_in to target.onClick through debouncing listeners. unbind undoes all of this once.
 */
package com.torrivio.fzuser.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.fzuser.R;

public class HospitalizationPaymentActivity_ViewBinding implements Unbinder {
  private HospitalizationPaymentActivity target;

  private View btnNextView;
  private View txtExchangeInView;

  public HospitalizationPaymentActivity_ViewBinding(HospitalizationPaymentActivity target) {
    // Uses the window's decor view as the lookup root, so it only finds views after setContentView
    // has run.
    this(target, target.getWindow().getDecorView());
  }

  public HospitalizationPaymentActivity_ViewBinding(final HospitalizationPaymentActivity target,
      View source) {
    this.target = target;

    View view;
    target.txtCommName = Utils.findRequiredViewAsType(source, R.id.txt_comm_name, "field 'txtCommName'", TextView.class);
    target.txtWarn = Utils.findRequiredViewAsType(source, R.id.txt_warn, "field 'txtWarn'", TextView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name_in, "field 'edtName'", EditText.class);
    target.edtHosId = Utils.findRequiredViewAsType(source, R.id.tv_hos_id, "field 'edtHosId'", EditText.class);
    // btn_next is both a field and a click target, so it is found once as a View and then cast;
    // the description text names it in the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.hasPatient = Utils.findRequiredView(source, R.id.select_patient, "field 'hasPatient'");
    // txt_exchange_in has a click handler but no field, so only the view reference is kept, for
    // clearing in unbind.
    view = Utils.findRequiredView(source, R.id.txt_exchange_in, "method 'onClick'");
    txtExchangeInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HospitalizationPaymentActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCommName = null;
    target.txtWarn = null;
    target.edtName = null;
    target.edtHosId = null;
    target.btnNext = null;
    target.hasPatient = null;

    // Removing the listeners stops the views from holding the activity through their anonymous
    // listeners.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    txtExchangeInView.setOnClickListener(null);
    txtExchangeInView = null;
  }
}
