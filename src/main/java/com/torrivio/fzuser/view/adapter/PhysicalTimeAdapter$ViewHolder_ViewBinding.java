/*
 * Butter Knife binding for PhysicalTimeAdapter.ViewHolder. The constructor looks up the required
 * sub_time TextView in the row and stores it in subTime, and it fails if the view is absent.
 */
package com.torrivio.fzuser.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.fzuser.R;

public class PhysicalTimeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PhysicalTimeAdapter.ViewHolder target;

  public PhysicalTimeAdapter$ViewHolder_ViewBinding(PhysicalTimeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.subTime = Utils.findRequiredViewAsType(source, R.id.sub_time, "field 'subTime'", TextView.class);
  }

  @Override
  public void unbind() {
    PhysicalTimeAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call sets the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subTime = null;
  }
}
