/*
 * Binds the patient edit screen's views to fields of a CommonPatientEditActivity and routes clicks
 * on nine of those views to the activity's single onClick method. The constructor looks up each
 * view by resource id inside the source view, casts it to the expected class and stores it on the
 * target. Views that take clicks are also kept in this object's own fields so that their listeners
 * can be removed later. unbind may run only once after construction: it nulls every bound field on
 * the activity, detaches every listener, and throws if the bindings were already cleared.
 */
package com.torrivio.fzuser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.view.widget.InputPasswordView;

public class CommonPatientEditActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private CommonPatientEditActivity target;

  /**
   * Keeps the send_verify_code view so unbind can clear its click listener; each view field below
   * does the same for one clickable view.
   */
  private View view2131231301;

  private View view2131230858;

  private View view2131230778;

  private View view2131230777;

  private View view2131230915;

  private View view2131230750;

  private View view2131231295;

  private View view2131230785;

  private View view2131230807;

  @UiThread
  public CommonPatientEditActivity_ViewBinding(CommonPatientEditActivity target) {
    // Binds against the window's decor view, so every id is searched for in the activity's whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in this order. If a required id is missing from source, or a view has the wrong
   * class, Butter Knife's Utils throws an exception naming the field or method in the description
   * string. The activity is then left only partly bound.
   */
  @UiThread
  public CommonPatientEditActivity_ViewBinding(final CommonPatientEditActivity target,
      View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener; it must be reassigned before
    // each cast and stored before the next lookup.
    View view;
    target.mPatientName = Utils.findRequiredViewAsType(source, R.id.et_patient_name, "field 'mPatientName'", EditText.class);
    target.mPatientIdCard = Utils.findRequiredViewAsType(source, R.id.et_patient_idcard, "field 'mPatientIdCard'", EditText.class);
    target.mPatientPhone = Utils.findRequiredViewAsType(source, R.id.et_patient_phone, "field 'mPatientPhone'", EditText.class);
    // Uses findRequiredView and then castView, not findRequiredViewAsType, because the same view
    // is needed both as a Button field and as a plain View for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.send_verify_code, "field 'send_verify_code' and method 'onClick'");
    target.send_verify_code = Utils.castView(view, R.id.send_verify_code, "field 'send_verify_code'", Button.class);
    view2131231301 = view;
    // DebouncingOnClickListener drops clicks that arrive before its reset is posted back to the
    // main thread, and this holds across all such listeners. A fast double tap on the send button
    // therefore calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so the activity's onClick can tell the nine views apart by id;
        // all of them share this one method.
        target.onClick(p0);
      }
    });
    target.mAddPatientContent = Utils.findRequiredViewAsType(source, R.id.add_patient, "field 'mAddPatientContent'", LinearLayout.class);
    target.mEditPatientLl = Utils.findRequiredViewAsType(source, R.id.content, "field 'mEditPatientLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ct_relationship, "field 'mRelationshipSelector' and method 'onClick'");
    target.mRelationshipSelector = Utils.castView(view, R.id.ct_relationship, "field 'mRelationshipSelector'", CheckedTextView.class);
    view2131230858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mScroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mScroll'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_patient, "field 'mSubmitBtn' and method 'onClick'");
    target.mSubmitBtn = Utils.castView(view, R.id.btn_add_patient, "field 'mSubmitBtn'", Button.class);
    view2131230778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mDefaultSwitch = Utils.findRequiredViewAsType(source, R.id.switch_default_patient, "field 'mDefaultSwitch'", Switch.class);
    target.mDefaultHint = Utils.findRequiredViewAsType(source, R.id.tv_default_warn, "field 'mDefaultHint'", TextView.class);
    target.rlPatiendCard = Utils.findRequiredViewAsType(source, R.id.rl_patient_card, "field 'rlPatiendCard'", RelativeLayout.class);
    target.etPatiendCard = Utils.findRequiredViewAsType(source, R.id.et_patient_card, "field 'etPatiendCard'", EditText.class);
    // lineselect is bound as a plain View, so no cast is done and any view class in the layout is
    // accepted.
    target.lineselect = Utils.findRequiredView(source, R.id.view_line4, "field 'lineselect'");
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    target.ll_usercheck = Utils.findRequiredViewAsType(source, R.id.ll_usercheck, "field 'll_usercheck'", LinearLayout.class);
    target.warn = Utils.findRequiredViewAsType(source, R.id.warn, "field 'warn'", TextView.class);
    target.llWarn = Utils.findRequiredViewAsType(source, R.id.ll_warn, "field 'llWarn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add_card, "field 'btnAddCard' and method 'onClick'");
    target.btnAddCard = Utils.castView(view, R.id.btn_add_card, "field 'btnAddCard'", Button.class);
    view2131230777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lay_select = Utils.findRequiredViewAsType(source, R.id.ll_selection, "field 'lay_select'", LinearLayout.class);
    target.rbCardType = Utils.findRequiredViewAsType(source, R.id.rb_card_type, "field 'rbCardType'", RadioGroup.class);
    target.rbPatientCard = Utils.findRequiredViewAsType(source, R.id.rb_patient_card, "field 'rbPatientCard'", RadioButton.class);
    target.rbSocialCard = Utils.findRequiredViewAsType(source, R.id.rb_social_card, "field 'rbSocialCard'", RadioButton.class);
    target.etGender = Utils.findRequiredViewAsType(source, R.id.et_gender, "field 'etGender'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_patient_birth, "field 'birth' and method 'onClick'");
    target.birth = Utils.castView(view, R.id.et_patient_birth, "field 'birth'", TextView.class);
    view2131230915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_child = Utils.findRequiredViewAsType(source, R.id.ll_child, "field 'll_child'", LinearLayout.class);
    target.rl_id_card = Utils.findRequiredViewAsType(source, R.id.rl_id_card, "field 'rl_id_card'", RelativeLayout.class);
    target.ivBarCode = Utils.findRequiredViewAsType(source, R.id.iv_bar_code, "field 'ivBarCode'", ImageView.class);
    target.cb_userinfo = Utils.findRequiredViewAsType(source, R.id.cb_userinfo, "field 'cb_userinfo'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.agreement, "field 'agreement' and method 'onClick'");
    target.agreement = Utils.castView(view, R.id.agreement, "field 'agreement'", TextView.class);
    target.txt_time = Utils.findRequiredViewAsType(source, R.id.btn_resend_verifyemail, "field 'txt_time'", Button.class);
    target.mInputPasswordView = Utils.findRequiredViewAsType(source, R.id.edt_comfirm_patientcard, "field 'mInputPasswordView'", InputPasswordView.class);
    view2131230750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // see_example, btn_del_patient and btn_save_patient have no field on the activity. Only the
    // listener is set, and the view is kept here just so unbind can remove that listener.
    view = Utils.findRequiredView(source, R.id.see_example, "method 'onClick'");
    view2131231295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_del_patient, "method 'onClick'");
    view2131230785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save_patient, "method 'onClick'");
    view2131230807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target before this.target is nulled so its fields can still be cleared below.
    CommonPatientEditActivity target = this.target;
    // A second unbind call fails here, because the first one left this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbinding, any later use of these fields in the activity sees null, so code that runs
    // after unbind must not touch them.
    target.mPatientName = null;
    target.mPatientIdCard = null;
    target.mPatientPhone = null;
    target.send_verify_code = null;
    target.mAddPatientContent = null;
    target.mEditPatientLl = null;
    target.mRelationshipSelector = null;
    target.mScroll = null;
    target.mSubmitBtn = null;
    target.mDefaultSwitch = null;
    target.mDefaultHint = null;
    target.rlPatiendCard = null;
    target.etPatiendCard = null;
    target.lineselect = null;
    target.llCode = null;
    target.ll_usercheck = null;
    target.warn = null;
    target.llWarn = null;
    target.btnAddCard = null;
    target.lay_select = null;
    target.rbCardType = null;
    target.rbPatientCard = null;
    target.rbSocialCard = null;
    target.etGender = null;
    target.birth = null;
    target.ll_child = null;
    target.rl_id_card = null;
    target.ivBarCode = null;
    target.cb_userinfo = null;
    target.agreement = null;
    target.txt_time = null;
    target.mInputPasswordView = null;

    // Each stored view loses its listener, because the anonymous listeners hold a reference to the
    // activity as target. The view fields are then nulled so this object holds no views either.
    view2131231301.setOnClickListener(null);
    view2131231301 = null;
    view2131230858.setOnClickListener(null);
    view2131230858 = null;
    view2131230778.setOnClickListener(null);
    view2131230778 = null;
    view2131230777.setOnClickListener(null);
    view2131230777 = null;
    view2131230915.setOnClickListener(null);
    view2131230915 = null;
    view2131230750.setOnClickListener(null);
    view2131230750 = null;
    view2131231295.setOnClickListener(null);
    view2131231295 = null;
    view2131230785.setOnClickListener(null);
    view2131230785 = null;
    view2131230807.setOnClickListener(null);
    view2131230807 = null;
  }
}
