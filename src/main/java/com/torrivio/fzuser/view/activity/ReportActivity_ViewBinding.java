/*
 * Butter Knife binding for ReportActivity. It finds the patient panels, inputs and labels in the
 * window's decor view and stores them on the activity. Clicks from five views are routed to the
 * activity's single onClick, which switches on the view id. btnNext and rlSelectType are both
 * fields and click targets, so each is looked up once and then cast. Every clickable view is also
 * kept here so unbind can detach its listener; unbind may be called only once.
 */
package com.torrivio.fzuser.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.fzuser.R;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  /**
   * Holds the first of five clickable views, kept only so unbind can clear its listener; the other
   * four fields follow the same pattern.
   */
  private View view2131230800;

  private View view2131231250;

  private View view2131231468;

  private View view2131231387;

  private View view2131231469;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    target.mPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'mPatientName'", TextView.class);
    // findRequiredView followed by castView lets one lookup serve both the field and the listener;
    // castView throws if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view2131230800 = view;
    // Debounced listener that forwards to ReportActivity.onClick, where btn_next takes the query
    // branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtPatientCard = Utils.findRequiredViewAsType(source, R.id.tv_patient_card, "field 'txtPatientCard'", EditText.class);
    target.txtIdCard = Utils.findRequiredViewAsType(source, R.id.tv_patient_id_card_content, "field 'txtIdCard'", TextView.class);
    target.mPatientIDCardHint = Utils.findRequiredViewAsType(source, R.id.tv_patient_id_card, "field 'mPatientIDCardHint'", TextView.class);
    // noPatient, hasPatient and inputPatient are bound as plain View, since the activity only
    // toggles their visibility.
    target.noPatient = Utils.findRequiredView(source, R.id.no_patient, "field 'noPatient'");
    view = Utils.findRequiredView(source, R.id.rl_select_type, "field 'rlSelectType' and method 'onClick'");
    target.rlSelectType = Utils.castView(view, R.id.rl_select_type, "field 'rlSelectType'", RelativeLayout.class);
    view2131231250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.hasPatient = Utils.findRequiredView(source, R.id.select_patient, "field 'hasPatient'");
    target.reportType = Utils.findRequiredViewAsType(source, R.id.report_type, "field 'reportType'", TextView.class);
    target.inputPatient = Utils.findRequiredView(source, R.id.input_patient, "field 'inputPatient'");
    target.tvHosId = Utils.findRequiredViewAsType(source, R.id.tv_hos_id, "field 'tvHosId'", EditText.class);
    target.tv_patient_name_in = Utils.findRequiredViewAsType(source, R.id.tv_patient_name_in, "field 'tv_patient_name_in'", EditText.class);
    // txt_exchange and tv_add_patient both reach the patient-list branch with request code 1,
    // while txt_exchange_in below leads to request code 2.
    view = Utils.findRequiredView(source, R.id.txt_exchange, "method 'onClick'");
    view2131231468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_patient, "method 'onClick'");
    view2131231387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_exchange_in, "method 'onClick'");
    view2131231469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind throw instead of touching a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPatientName = null;
    target.btnNext = null;
    target.txtPatientCard = null;
    target.txtIdCard = null;
    target.mPatientIDCardHint = null;
    target.noPatient = null;
    target.rlSelectType = null;
    target.hasPatient = null;
    target.reportType = null;
    target.inputPatient = null;
    target.tvHosId = null;
    target.tv_patient_name_in = null;

    // Each listener is removed, which drops the anonymous instance that captures the activity, and
    // then the view reference itself is released.
    view2131230800.setOnClickListener(null);
    view2131230800 = null;
    view2131231250.setOnClickListener(null);
    view2131231250 = null;
    view2131231468.setOnClickListener(null);
    view2131231468 = null;
    view2131231387.setOnClickListener(null);
    view2131231387 = null;
    view2131231469.setOnClickListener(null);
    view2131231469 = null;
  }
}
