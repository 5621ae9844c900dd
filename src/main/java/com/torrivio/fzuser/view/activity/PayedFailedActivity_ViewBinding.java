/*
 * Binds PayedFailedActivity's warning text and retry button, and routes button clicks to the
 * activity's onClick. Clicks go through a DebouncingOnClickListener, which ignores repeated taps
 * that arrive in quick succession. The button view is also kept in signInButtonView so that unbind
 * can remove the listener as well as null the fields.
 */
package com.torrivio.fzuser.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.fzuser.R;

public class PayedFailedActivity_ViewBinding implements Unbinder {
  private PayedFailedActivity target;

  private View signInButtonView;

  public PayedFailedActivity_ViewBinding(PayedFailedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayedFailedActivity_ViewBinding(final PayedFailedActivity target, View source) {
    this.target = target;

    target.txt_warn = Utils.findRequiredViewAsType(source, R.id.txt_warn, "field 'txt_warn'", TextView.class);
    View view;
    // The button is looked up once, then cast into the field and given the listener, so the error
    // text names both uses.
    view = Utils.findRequiredView(source, R.id.sign_in_button, "field 'sign_in_button' and method 'onClick'");
    target.sign_in_button = Utils.castView(view, R.id.sign_in_button, "field 'sign_in_button'", Button.class);
    signInButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PayedFailedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_warn = null;
    target.sign_in_button = null;

    // Removing the listener drops the anonymous class that holds a reference to the activity.
    signInButtonView.setOnClickListener(null);
    signInButtonView = null;
  }
}
