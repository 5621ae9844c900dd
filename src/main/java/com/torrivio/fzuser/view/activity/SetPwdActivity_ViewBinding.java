/*
 * Finds the two password fields, the submit button and the two eye icons in a SetPwdActivity, and
 * sends clicks on both icons to its onClick through DebouncingOnClickListener. view2131230985 and
 * view2131230986 keep the icon views so unbind can remove their listeners again. Every lookup is
 * required, so construction fails if any id is missing from the layout. unbind clears all fields
 * and can be called only once.
 */
package com.torrivio.fzuser.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.fzuser.R;

public class SetPwdActivity_ViewBinding implements Unbinder {
  private SetPwdActivity target;

  private View view2131230985;

  private View view2131230986;

  public SetPwdActivity_ViewBinding(SetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetPwdActivity_ViewBinding(final SetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.txtPwd = Utils.findRequiredViewAsType(source, R.id.password, "field 'txtPwd'", EditText.class);
    target.txtRePwd = Utils.findRequiredViewAsType(source, R.id.confirm_password, "field 'txtRePwd'", EditText.class);
    target.btnRegist = Utils.findRequiredViewAsType(source, R.id.complete, "field 'btnRegist'", Button.class);
    // One view serves both as the imgEye field and as a click source, so it is looked up once and
    // then cast to ImageView.
    view = Utils.findRequiredView(source, R.id.img_eye, "field 'imgEye' and method 'onClick'");
    target.imgEye = Utils.castView(view, R.id.img_eye, "field 'imgEye'", ImageView.class);
    view2131230985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_eye2, "field 'imgEye2' and method 'onClick'");
    target.imgEye2 = Utils.castView(view, R.id.img_eye2, "field 'imgEye2'", ImageView.class);
    view2131230986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetPwdActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPwd = null;
    target.txtRePwd = null;
    target.btnRegist = null;
    target.imgEye = null;
    target.imgEye2 = null;

    // Removing the listeners drops the icons' references to the activity, whose fields were
    // already nulled above.
    view2131230985.setOnClickListener(null);
    view2131230985 = null;
    view2131230986.setOnClickListener(null);
    view2131230986 = null;
  }
}
