/*
 * Assigns SatisfactionWebActivity.mWebView from the web_view id when the activity is bound, and
 * sets it back to null on unbind. The target reference is held only between those two calls.
 */
package com.torrivio.fzuser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.fzuser.R;

public class SatisfactionWebActivity_ViewBinding implements Unbinder {
  private SatisfactionWebActivity target;

  @UiThread
  public SatisfactionWebActivity_ViewBinding(SatisfactionWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SatisfactionWebActivity_ViewBinding(SatisfactionWebActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SatisfactionWebActivity target = this.target;
    // Clearing target before the field makes a repeated unbind throw rather than pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
