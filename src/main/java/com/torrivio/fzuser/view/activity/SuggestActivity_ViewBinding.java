/*
 * Finds the suggestion EditText and the submit button in SuggestActivity's view tree and routes
 * button taps to the activity's onClick. Unbind, which may run only once, nulls both fields and
 * takes the listener off the button.
 */
package com.torrivio.fzuser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.fzuser.R;

/**
 * Binds the suggestion text and the submit button of SuggestActivity; a tap on the button goes to
 * onClick.
 */
public class SuggestActivity_ViewBinding implements Unbinder {
  private SuggestActivity target;

  /**
   * Kept so unbind can remove the click listener even after the target's field is cleared.
   */
  private View signInButtonView;

  @UiThread
  public SuggestActivity_ViewBinding(SuggestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuggestActivity_ViewBinding(final SuggestActivity target, View source) {
    this.target = target;

    View view;
    target.et_personal_skill = Utils.findRequiredViewAsType(source, R.id.et_personal_skill, "field 'et_personal_skill'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sign_in_button, "field 'sign_in_button' and method 'onClick'");
    target.sign_in_button = Utils.castView(view, R.id.sign_in_button, "field 'sign_in_button'", Button.class);
    signInButtonView = view;
    // The debouncing listener ignores further taps until the main thread re-enables it, so a fast
    // double tap calls onClick once.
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
    SuggestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_personal_skill = null;
    target.sign_in_button = null;

    // Removing the listener drops the reference to the old target held by the anonymous class.
    signInButtonView.setOnClickListener(null);
    signInButtonView = null;
  }
}
