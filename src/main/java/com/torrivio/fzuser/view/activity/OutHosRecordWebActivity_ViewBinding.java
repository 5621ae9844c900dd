/*
 * Fills the activity's webView field from the view with id wv under the given root, which by
 * default is the window's decor view, and nulls it again on unbind. A second unbind throws
 * IllegalStateException, because the first one cleared the target reference.
 */
package com.torrivio.fzuser.view.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.fzuser.R;

public class OutHosRecordWebActivity_ViewBinding implements Unbinder {
  private OutHosRecordWebActivity target;

  public OutHosRecordWebActivity_ViewBinding(OutHosRecordWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OutHosRecordWebActivity_ViewBinding(OutHosRecordWebActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.wv, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    OutHosRecordWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
