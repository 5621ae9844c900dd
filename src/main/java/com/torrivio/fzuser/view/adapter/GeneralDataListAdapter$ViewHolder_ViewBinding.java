/*
 * Fills the single subTime field of GeneralDataListAdapter.ViewHolder from an inflated date cell
 * and clears it in unbind. A second unbind throws because the target reference is already null.
 */
package com.torrivio.fzuser.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.fzuser.R;

public class GeneralDataListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GeneralDataListAdapter.ViewHolder target;

  @UiThread
  public GeneralDataListAdapter$ViewHolder_ViewBinding(GeneralDataListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws at bind time if the cell layout has no sub_time TextView.
    target.subTime = Utils.findRequiredViewAsType(source, R.id.sub_time, "field 'subTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneralDataListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subTime = null;
  }
}
