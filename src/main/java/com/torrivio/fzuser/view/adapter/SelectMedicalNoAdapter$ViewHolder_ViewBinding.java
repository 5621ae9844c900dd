/*
 * Binding for SelectMedicalNoAdapter.ViewHolder. It looks up the card-number text, the row
 * background and the check icon by id and stores them in the holder, and unbind clears all three
 * of them.
 */
package com.torrivio.fzuser.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.fzuser.R;

public class SelectMedicalNoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectMedicalNoAdapter.ViewHolder target;

  public SelectMedicalNoAdapter$ViewHolder_ViewBinding(SelectMedicalNoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txtNo = Utils.findRequiredViewAsType(source, R.id.txt_no, "field 'txtNo'", TextView.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", RelativeLayout.class);
    target.region = Utils.findRequiredViewAsType(source, R.id.region, "field 'region'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelectMedicalNoAdapter.ViewHolder target = this.target;
    // The target is nulled before its fields are cleared, so a repeated unbind fails here rather
    // than clearing a holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtNo = null;
    target.llBg = null;
    target.region = null;
  }
}
