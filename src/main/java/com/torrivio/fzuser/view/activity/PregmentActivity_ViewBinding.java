/*
 * Binds the nine views that PregmentActivity reads into its fields from a root view, and clears
 * them again on unbind. The one-argument constructor uses the activity window's decor view as that
 * root, and the two-argument constructor does the lookups. Each binding can be unbound only once.
 */
package com.torrivio.fzuser.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.fzuser.R;

public class PregmentActivity_ViewBinding implements Unbinder {
  private PregmentActivity target;

  public PregmentActivity_ViewBinding(PregmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PregmentActivity_ViewBinding(PregmentActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the layout lacks that id or the view is not of the given type,
    // and the quoted field name appears in that failure message.
    target.txt_pro = Utils.findRequiredViewAsType(source, R.id.txt_pro, "field 'txt_pro'", TextView.class);
    target.txt_warn = Utils.findRequiredViewAsType(source, R.id.txt_warn, "field 'txt_warn'", TextView.class);
    target.txt_info = Utils.findRequiredViewAsType(source, R.id.txt_info, "field 'txt_info'", TextView.class);
    target.txt_date = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txt_date'", TextView.class);
    target.txt_week = Utils.findRequiredViewAsType(source, R.id.txt_week, "field 'txt_week'", TextView.class);
    target.txt_birth = Utils.findRequiredViewAsType(source, R.id.txt_birth, "field 'txt_birth'", TextView.class);
    target.txt_center_week = Utils.findRequiredViewAsType(source, R.id.txt_center_week, "field 'txt_center_week'", TextView.class);
    target.ll_more = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'll_more'", LinearLayout.class);
    target.warn_date = Utils.findRequiredViewAsType(source, R.id.warn_date, "field 'warn_date'", TextView.class);
  }

  @Override
  public void unbind() {
    PregmentActivity target = this.target;
    // A second unbind is refused, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_pro = null;
    target.txt_warn = null;
    target.txt_info = null;
    target.txt_date = null;
    target.txt_week = null;
    target.txt_birth = null;
    target.txt_center_week = null;
    target.ll_more = null;
    target.warn_date = null;
  }
}
