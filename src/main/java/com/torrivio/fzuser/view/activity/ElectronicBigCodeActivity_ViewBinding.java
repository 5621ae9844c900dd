/*
 * Finds the two ImageViews with ids iv_bar_code and iv_code under the given root and stores them
 * in ElectronicBigCodeActivity's mBarCode and mCode, then nulls both on unbind. The one-argument
 * constructor searches the window's decor view, so the activity's content view must already be set
 * or the required lookups throw.
 */
package com.torrivio.fzuser.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.fzuser.R;

public class ElectronicBigCodeActivity_ViewBinding implements Unbinder {
  private ElectronicBigCodeActivity target;

  @UiThread
  public ElectronicBigCodeActivity_ViewBinding(ElectronicBigCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElectronicBigCodeActivity_ViewBinding(ElectronicBigCodeActivity target, View source) {
    this.target = target;

    target.mBarCode = Utils.findRequiredViewAsType(source, R.id.iv_bar_code, "field 'mBarCode'", ImageView.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'mCode'", ImageView.class);
  }

  @Override
  public void unbind() {
    ElectronicBigCodeActivity target = this.target;
    // Clearing target before the fields makes a second unbind fail at once rather than clear
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBarCode = null;
    target.mCode = null;
  }
}
