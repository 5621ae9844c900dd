/*
 * Looks up the floor row's text view by id when constructed, assigns it to the holder, and clears
 * it in unbind. A missing or wrongly typed view throws at construction, and a second unbind throws
 * IllegalStateException because the target is already null.
 */
package com.torrivio.fzuser.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.fzuser.R;

public class FloorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FloorAdapter.ViewHolder target;

  @UiThread
  public FloorAdapter$ViewHolder_ViewBinding(FloorAdapter.ViewHolder target, View source) {
    this.target = target;

    target.txtFloor = Utils.findRequiredViewAsType(source, R.id.txt_floor, "field 'txtFloor'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FloorAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtFloor = null;
  }
}
