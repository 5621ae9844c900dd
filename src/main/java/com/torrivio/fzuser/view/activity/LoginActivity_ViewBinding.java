/*
 * Binds LoginActivity's views from a root view: each id is looked up, cast to the field's type and
 * stored on the activity, and eight clickable views get listeners that forward to the activity's
 * single onClick(View). The clickable views are also kept in this object's own fields, because
 * unbind later needs them to detach the listeners after the activity's fields are cleared. One
 * binding supports exactly one unbind; the target field doubles as the "still bound" flag.
 */
package com.torrivio.fzuser.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.fzuser.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which uses it to refuse a second
   * call.
   */
  private LoginActivity target;

  /**
   * These view references exist only so unbind can remove the click listeners; the activity's own
   * fields are nulled separately.
   */
  private View ivImgvaildcodeView;
  private View imgEyeView;
  private View txtLoginView;
  private View txtRegistView;
  private View forgetPasswordView;
  private View sendVerifyCodeView;
  private View signInButtonView;
  private View agreementView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws when the id is absent or of another type, with the quoted
    // description naming the field in the message, so a layout missing any of these ids fails at
    // bind time rather than later.
    target.mMobileView = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mMobileView'", EditText.class);
    target.mPasswordView = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPasswordView'", EditText.class);
    target.verify_code = Utils.findRequiredViewAsType(source, R.id.verify_code, "field 'verify_code'", EditText.class);
    target.et_imgvaildcode = Utils.findRequiredViewAsType(source, R.id.et_imgvaildcode, "field 'et_imgvaildcode'", EditText.class);
    target.checkBtn = Utils.findRequiredViewAsType(source, R.id.check_btn, "field 'checkBtn'", CheckBox.class);
    target.img_clear = Utils.findRequiredViewAsType(source, R.id.img_clear, "field 'img_clear'", ImageView.class);
    // Clickable views are looked up once as plain View, then cast for the field, so the same
    // instance feeds the field, the listener and the unbind reference.
    view = Utils.findRequiredView(source, R.id.iv_imgvaildcode, "field 'iv_imgvaildcode' and method 'onClick'");
    target.iv_imgvaildcode = Utils.castView(view, R.id.iv_imgvaildcode, "field 'iv_imgvaildcode'", ImageView.class);
    ivImgvaildcodeView = view;
    // The debouncing listener drops a click that arrives before the previous click's re-enable has
    // run, so a fast double tap reaches onClick once; every handler shares the one onClick(View),
    // which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_eye, "field 'imgEye' and method 'onClick'");
    target.imgEye = Utils.castView(view, R.id.img_eye, "field 'imgEye'", ImageView.class);
    imgEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.view_line1 = Utils.findRequiredView(source, R.id.view_line1, "field 'view_line1'");
    target.view_line_img = Utils.findRequiredView(source, R.id.view_line_img, "field 'view_line_img'");
    target.rl_send_code = Utils.findRequiredViewAsType(source, R.id.rl_send_code, "field 'rl_send_code'", RelativeLayout.class);
    target.rl_imgvaildcode = Utils.findRequiredViewAsType(source, R.id.rl_imgvaildcode, "field 'rl_imgvaildcode'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_login, "field 'txtLogin' and method 'onClick'");
    target.txtLogin = Utils.castView(view, R.id.txt_login, "field 'txtLogin'", TextView.class);
    txtLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_regist, "field 'txtRegist' and method 'onClick'");
    target.txtRegist = Utils.castView(view, R.id.txt_regist, "field 'txtRegist'", TextView.class);
    txtRegistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_password, "field 'forgetPwd' and method 'onClick'");
    target.forgetPwd = Utils.castView(view, R.id.forget_password, "field 'forgetPwd'", TextView.class);
    forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llRegist = Utils.findRequiredViewAsType(source, R.id.ll_regist, "field 'llRegist'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.send_verify_code, "field 'send_verify_code' and method 'onClick'");
    target.send_verify_code = Utils.castView(view, R.id.send_verify_code, "field 'send_verify_code'", Button.class);
    sendVerifyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_in_button, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.sign_in_button, "field 'btnLogin'", Button.class);
    signInButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Agreement is bound for its click only; the activity has no field for it, so unbind only
    // clears its listener.
    view = Utils.findRequiredView(source, R.id.agreement, "method 'onClick'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind, or one after the first, throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released before the remaining fields are reset.
    this.target = null;

    target.mMobileView = null;
    target.mPasswordView = null;
    target.verify_code = null;
    target.et_imgvaildcode = null;
    target.checkBtn = null;
    target.img_clear = null;
    target.iv_imgvaildcode = null;
    target.imgEye = null;
    target.view_line1 = null;
    target.view_line_img = null;
    target.rl_send_code = null;
    target.rl_imgvaildcode = null;
    target.txtLogin = null;
    target.txtRegist = null;
    target.forgetPwd = null;
    target.llRegist = null;
    target.send_verify_code = null;
    target.btnLogin = null;

    // The anonymous listeners capture the final target, so removing them stops the views from
    // keeping the activity reachable after unbinding.
    ivImgvaildcodeView.setOnClickListener(null);
    ivImgvaildcodeView = null;
    imgEyeView.setOnClickListener(null);
    imgEyeView = null;
    txtLoginView.setOnClickListener(null);
    txtLoginView = null;
    txtRegistView.setOnClickListener(null);
    txtRegistView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
    sendVerifyCodeView.setOnClickListener(null);
    sendVerifyCodeView = null;
    signInButtonView.setOnClickListener(null);
    signInButtonView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
  }
}
