/*
 * Connects ChangeMobileActivity's fields to the number input, SMS code input, complete and send
 * buttons, current-number text, picture code image and picture code input. Clicks on the complete
 * button, the send button and the picture image go to the activity's onClick(View). Those three
 * clickable views are kept privately so unbind() can remove their listeners. All lookups are
 * required, so the layout must contain every id.
 */
package com.torrivio.fzuser.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.fzuser.R;

public class ChangeMobileActivity_ViewBinding implements Unbinder {
  private ChangeMobileActivity target;

  private View completeBtnView;

  private View sendCodeBtnView;

  private View ivImgvaildcodeView;

  public ChangeMobileActivity_ViewBinding(ChangeMobileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeMobileActivity_ViewBinding(final ChangeMobileActivity target, View source) {
    this.target = target;

    View view;
    target.mMobileEt = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mMobileEt'", EditText.class);
    target.mVerifyCode = Utils.findRequiredViewAsType(source, R.id.verify_code, "field 'mVerifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'mCompleteBtn' and method 'onClick'");
    target.mCompleteBtn = Utils.castView(view, R.id.btn_complete, "field 'mCompleteBtn'", Button.class);
    completeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The send button is both the countdown's text target and a click source, so it is cast for
    // the field and also stored uncast.
    view = Utils.findRequiredView(source, R.id.send_verify_code, "field 'mSendCodeBtn' and method 'onClick'");
    target.mSendCodeBtn = Utils.castView(view, R.id.send_verify_code, "field 'mSendCodeBtn'", Button.class);
    sendCodeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCurrentMobile = Utils.findRequiredViewAsType(source, R.id.current_mobile, "field 'mCurrentMobile'", TextView.class);
    // Tapping the picture code image is bound too; the activity's handler answers it by fetching a
    // new picture code.
    view = Utils.findRequiredView(source, R.id.iv_imgvaildcode, "field 'iv_imgvaildcode' and method 'onClick'");
    target.iv_imgvaildcode = Utils.castView(view, R.id.iv_imgvaildcode, "field 'iv_imgvaildcode'", ImageView.class);
    ivImgvaildcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each lookup reads the same source view, so placing this one after the click setups changes
    // nothing.
    target.et_imgvaildcode = Utils.findRequiredViewAsType(source, R.id.et_imgvaildcode, "field 'et_imgvaildcode'", EditText.class);
  }

  @Override
  public void unbind() {
    ChangeMobileActivity target = this.target;
    // Throws on a second unbind() because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMobileEt = null;
    target.mVerifyCode = null;
    target.mCompleteBtn = null;
    target.mSendCodeBtn = null;
    target.mCurrentMobile = null;
    target.iv_imgvaildcode = null;
    target.et_imgvaildcode = null;

    // Detaching listeners drops the anonymous listeners, which hold a reference to the activity.
    completeBtnView.setOnClickListener(null);
    completeBtnView = null;
    sendCodeBtnView.setOnClickListener(null);
    sendCodeBtnView = null;
    ivImgvaildcodeView.setOnClickListener(null);
    ivImgvaildcodeView = null;
  }
}
