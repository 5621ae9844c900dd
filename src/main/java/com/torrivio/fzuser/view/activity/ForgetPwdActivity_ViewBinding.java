/*
 * Binds ForgetPwdActivity's eight views by id and sends clicks on four of them to the activity's
 * onClick: send code, next, the eye icon and the captcha image. Each listener is a
 * DebouncingOnClickListener, which ignores further clicks until the main thread has handled the
 * first, so a quick double tap sends one request. The four clicked views are kept in fields so
 * unbind can detach their listeners as well as null the activity's fields.
 */
package com.torrivio.fzuser.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.fzuser.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  /**
   * These four fields hold the clicked views in binding order: send code, next, eye, captcha
   * image. They are kept only so unbind can remove their listeners.
   */
  private View view2131231301;

  private View view2131230800;

  private View view2131230985;

  private View view2131231018;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each listener below captures it. The listener passes the tapped view
   * to onClick, which switches on its id.
   */
  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing. castView then checks the type before the field
    // is set.
    view = Utils.findRequiredView(source, R.id.send_verify_code, "field 'btnCode' and method 'onClick'");
    target.btnCode = Utils.castView(view, R.id.send_verify_code, "field 'btnCode'", Button.class);
    view2131231301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'edtMobile'", EditText.class);
    target.et_imgvaildcode = Utils.findRequiredViewAsType(source, R.id.et_imgvaildcode, "field 'et_imgvaildcode'", EditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.verify_code, "field 'edtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view2131230800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtPwd = Utils.findRequiredViewAsType(source, R.id.password, "field 'txtPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_eye, "field 'imgEye' and method 'onClick'");
    target.imgEye = Utils.castView(view, R.id.img_eye, "field 'imgEye'", ImageView.class);
    view2131230985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_imgvaildcode, "field 'iv_imgvaildcode' and method 'onClick'");
    target.iv_imgvaildcode = Utils.castView(view, R.id.iv_imgvaildcode, "field 'iv_imgvaildcode'", ImageView.class);
    view2131231018 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCode = null;
    target.edtMobile = null;
    target.et_imgvaildcode = null;
    target.edtCode = null;
    target.btnNext = null;
    target.txtPwd = null;
    target.imgEye = null;
    target.iv_imgvaildcode = null;

    // Listeners are removed before the views are dropped, so the views no longer hold the activity
    // through them.
    view2131231301.setOnClickListener(null);
    view2131231301 = null;
    view2131230800.setOnClickListener(null);
    view2131230800 = null;
    view2131230985.setOnClickListener(null);
    view2131230985 = null;
    view2131231018.setOnClickListener(null);
    view2131231018 = null;
  }
}
