/*
 * Connects SatisfactionActivity's lstOpr and txtEmpty fields to their views and sets them back to
 * null on unbind. The one-argument constructor searches the activity's decor view.
 * findRequiredViewAsType fails when an id is missing or its view has the wrong type.
 */
package com.torrivio.fzuser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.fzuser.R;

public class SatisfactionActivity_ViewBinding implements Unbinder {
  private SatisfactionActivity target;

  @UiThread
  public SatisfactionActivity_ViewBinding(SatisfactionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SatisfactionActivity_ViewBinding(SatisfactionActivity target, View source) {
    this.target = target;

    target.lstOpr = Utils.findRequiredViewAsType(source, R.id.lst_opr, "field 'lstOpr'", ListView.class);
    target.txtEmpty = Utils.findRequiredViewAsType(source, R.id.txt_empty, "field 'txtEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SatisfactionActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lstOpr = null;
    target.txtEmpty = null;
  }
}
