/*
 * Binds the add-patient screen's views to the activity's fields. Clicks on the birth-date field,
 * relationship selector, submit button and agreement text all go to the activity's single onClick.
 * The constructor finds each required view under the given root and assigns it. Each clickable
 * view is also kept in its own field so unbind can later detach its listener. unbind clears all of
 * this and may run only once.
 */
package com.torrivio.fzuser.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.fzuser.R;

public class PatientAddCardActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind; a null value is how a second unbind call is
   * detected.
   */
  private PatientAddCardActivity target;

  /**
   * The four clickable views are kept only so unbind can remove their listeners.
   */
  private View view2131230915;
  private View view2131230858;
  private View view2131230778;
  private View view2131230750;

  /**
   * Uses the activity's decor view as the lookup root, so the content view must already be set
   * when this runs.
   */
  public PatientAddCardActivity_ViewBinding(PatientAddCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PatientAddCardActivity_ViewBinding(final PatientAddCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mPatientName = Utils.findRequiredViewAsType(source, R.id.et_patient_name, "field 'mPatientName'", EditText.class);
    target.mPatientPhone = Utils.findRequiredViewAsType(source, R.id.et_patient_phone, "field 'mPatientPhone'", EditText.class);
    target.mPatientID = Utils.findRequiredViewAsType(source, R.id.et_patient_card, "field 'mPatientID'", EditText.class);
    // Clickable views are found and cast in two steps, so that the same view object can be stored
    // for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.et_patient_birth, "field 'mPatientBirth' and method 'onClick'");
    target.mPatientBirth = Utils.castView(view, R.id.et_patient_birth, "field 'mPatientBirth'", TextView.class);
    view2131230915 = view;
    // The debouncing listener drops clicks that follow one another too quickly. The view it passes
    // on carries the id that onClick switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rbGander = Utils.findRequiredViewAsType(source, R.id.rb_gander, "field 'rbGander'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.ct_relationship, "field 'mRelationshipSelector' and method 'onClick'");
    target.mRelationshipSelector = Utils.castView(view, R.id.ct_relationship, "field 'mRelationshipSelector'", CheckedTextView.class);
    view2131230858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_patient, "field 'mSubmitBtn' and method 'onClick'");
    target.mSubmitBtn = Utils.castView(view, R.id.btn_add_patient, "field 'mSubmitBtn'", Button.class);
    view2131230778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.laySelect = Utils.findRequiredViewAsType(source, R.id.lay_select, "field 'laySelect'", LinearLayout.class);
    target.rl_id_card = Utils.findRequiredViewAsType(source, R.id.rl_id_card, "field 'rl_id_card'", RelativeLayout.class);
    target.cb_userinfo = Utils.findRequiredViewAsType(source, R.id.cb_userinfo, "field 'cb_userinfo'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.agreement, "field 'agreement' and method 'onClick'");
    target.agreement = Utils.castView(view, R.id.agreement, "field 'agreement'", TextView.class);
    view2131230750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears the target first, so a repeated call throws IllegalStateException. It then nulls every
   * bound field in the activity and removes the four click listeners.
   */
  @Override
  public void unbind() {
    PatientAddCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPatientName = null;
    target.mPatientPhone = null;
    target.mPatientID = null;
    target.mPatientBirth = null;
    target.rbGander = null;
    target.mRelationshipSelector = null;
    target.mSubmitBtn = null;
    target.laySelect = null;
    target.rl_id_card = null;
    target.cb_userinfo = null;
    target.agreement = null;

    view2131230915.setOnClickListener(null);
    view2131230915 = null;
    view2131230858.setOnClickListener(null);
    view2131230858 = null;
    view2131230778.setOnClickListener(null);
    view2131230778 = null;
    view2131230750.setOnClickListener(null);
    view2131230750 = null;
  }
}
