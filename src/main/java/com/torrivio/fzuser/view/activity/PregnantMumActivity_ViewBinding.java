/*
 * Binds the eight views of PregnantMumActivity that come from its layout, from the activity's
 * decor view or a given root, and sets them back to null on unbind. The header bar is not among
 * them, since the activity creates it itself.
 */
package com.torrivio.fzuser.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.fzuser.R;

public class PregnantMumActivity_ViewBinding implements Unbinder {
  private PregnantMumActivity target;

  public PregnantMumActivity_ViewBinding(PregnantMumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PregnantMumActivity_ViewBinding(PregnantMumActivity target, View source) {
    this.target = target;

    // Field names and view ids differ here: txtCom reads txt_com and btnSvae reads btn_save, so
    // renaming either side must keep this mapping. A missing or mistyped view fails the lookup.
    target.txtCom = Utils.findRequiredViewAsType(source, R.id.txt_com, "field 'txtCom'", TextView.class);
    target.btnSvae = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSvae'", Button.class);
    target.rlSelect = Utils.findRequiredViewAsType(source, R.id.rl_select, "field 'rlSelect'", RelativeLayout.class);
    target.txt_date = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txt_date'", TextView.class);
    target.txt_dates = Utils.findRequiredViewAsType(source, R.id.txt_dates, "field 'txt_dates'", TextView.class);
    target.txt_warn = Utils.findRequiredViewAsType(source, R.id.txt_warn, "field 'txt_warn'", TextView.class);
    target.rlWarn = Utils.findRequiredViewAsType(source, R.id.rl_warn, "field 'rlWarn'", RelativeLayout.class);
    target.check_btn = Utils.findRequiredViewAsType(source, R.id.check_btn, "field 'check_btn'", CheckBox.class);
  }

  @Override
  public void unbind() {
    PregnantMumActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCom = null;
    target.btnSvae = null;
    target.rlSelect = null;
    target.txt_date = null;
    target.txt_dates = null;
    target.txt_warn = null;
    target.rlWarn = null;
    target.check_btn = null;

  }
}
