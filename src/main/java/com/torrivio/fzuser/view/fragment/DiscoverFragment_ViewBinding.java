/*
 * Looks up the grid and banner views in the inflated layout and assigns them to the
 * DiscoverFragment's fields; unbind later sets those fields to null. findRequiredViewAsType throws
 * if an id is missing or holds a view of another type.
 */
package com.torrivio.fzuser.view.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.fzuser.R;

public class DiscoverFragment_ViewBinding implements Unbinder {
  private DiscoverFragment target;

  public DiscoverFragment_ViewBinding(DiscoverFragment target, View source) {
    this.target = target;

    target.gvDicover = Utils.findRequiredViewAsType(source, R.id.gv_dicover, "field 'gvDicover'", GridView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
  }

  @Override
  public void unbind() {
    DiscoverFragment target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvDicover = null;
    target.banner = null;
  }
}
