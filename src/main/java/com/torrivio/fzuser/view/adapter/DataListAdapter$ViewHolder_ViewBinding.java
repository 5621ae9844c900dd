/*
 * Looks up the four views of a schedule date cell by id, assigns them to the holder and clears
 * them in unbind. A missing or wrongly typed view throws, and a second unbind throws because
 * target is already null.
 */
package com.torrivio.fzuser.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.fzuser.R;

public class DataListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DataListAdapter.ViewHolder target;

  public DataListAdapter$ViewHolder_ViewBinding(DataListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.subTime = Utils.findRequiredViewAsType(source, R.id.sub_time, "field 'subTime'", TextView.class);
    target.tv_week = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tv_week'", TextView.class);
    target.has_no = Utils.findRequiredViewAsType(source, R.id.has_no, "field 'has_no'", TextView.class);
    // The view at ll_main must be a LinearLayout, since it is cast to that type.
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DataListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subTime = null;
    target.tv_week = null;
    target.has_no = null;
    target.llMain = null;
  }
}
