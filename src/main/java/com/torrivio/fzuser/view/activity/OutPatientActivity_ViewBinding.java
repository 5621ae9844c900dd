/*
 * Connects OutPatientActivity to its layout. Six fields are filled from views found under the
 * source root. The next button, the exchange text and the add-patient text each get a debouncing
 * click listener that forwards to the activity's onClick. The three clickable views are kept here,
 * so that unbind can detach their listeners after nulling the fields. unbind works once; a second
 * call throws IllegalStateException.
 */
package com.torrivio.fzuser.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.fzuser.R;

public class OutPatientActivity_ViewBinding implements Unbinder {
  private OutPatientActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view; the same holds for the two view
   * fields below.
   */
  private View btnNextClickView;

  private View txtExchangeView;

  private View addPatientView;

  public OutPatientActivity_ViewBinding(OutPatientActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OutPatientActivity_ViewBinding(final OutPatientActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the btnNext field and its listener; castView then checks that the
    // view is a Button.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextClickView = view;
    // DebouncingOnClickListener drops a click that follows an accepted one too closely, so a quick
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'mPatientName'", TextView.class);
    target.mPatientIDCard = Utils.findRequiredViewAsType(source, R.id.tv_patient_id_card_content, "field 'mPatientIDCard'", TextView.class);
    target.mPatientIDCardHint = Utils.findRequiredViewAsType(source, R.id.tv_patient_id_card, "field 'mPatientIDCardHint'", TextView.class);
    target.noPatient = Utils.findRequiredView(source, R.id.no_patient, "field 'noPatient'");
    target.hasPatient = Utils.findRequiredView(source, R.id.select_patient, "field 'hasPatient'");
    // txt_exchange and tv_add_patient have no field in the activity; they are looked up here only
    // to route their clicks to onClick.
    view = Utils.findRequiredView(source, R.id.txt_exchange, "method 'onClick'");
    txtExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_patient, "method 'onClick'");
    addPatientView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OutPatientActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNext = null;
    target.mPatientName = null;
    target.mPatientIDCard = null;
    target.mPatientIDCardHint = null;
    target.noPatient = null;
    target.hasPatient = null;

    btnNextClickView.setOnClickListener(null);
    btnNextClickView = null;
    txtExchangeView.setOnClickListener(null);
    txtExchangeView = null;
    addPatientView.setOnClickListener(null);
    addPatientView = null;
  }
}
