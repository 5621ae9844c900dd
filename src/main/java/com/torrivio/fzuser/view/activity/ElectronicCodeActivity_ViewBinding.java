/*
 * Finds the two code images, the empty-state TextView and the data LinearLayout under the given
 * root and stores them in ElectronicCodeActivity's fields. unbind nulls all four and throws if it
 * is called a second time.
 */
package com.torrivio.fzuser.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.fzuser.R;

public class ElectronicCodeActivity_ViewBinding implements Unbinder {
  private ElectronicCodeActivity target;

  @UiThread
  public ElectronicCodeActivity_ViewBinding(ElectronicCodeActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this runs. Any of the four ids missing from it makes the required lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElectronicCodeActivity_ViewBinding(ElectronicCodeActivity target, View source) {
    this.target = target;

    target.mBarCode = Utils.findRequiredViewAsType(source, R.id.iv_bar_code, "field 'mBarCode'", ImageView.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'mCode'", ImageView.class);
    target.txtEmlpty = Utils.findRequiredViewAsType(source, R.id.txt_emlpty, "field 'txtEmlpty'", TextView.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ElectronicCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBarCode = null;
    target.mCode = null;
    target.txtEmlpty = null;
    target.llData = null;
  }
}
