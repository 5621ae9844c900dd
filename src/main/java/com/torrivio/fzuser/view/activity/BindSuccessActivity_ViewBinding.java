/*
 * Connects BindSuccessActivity's four text fields to the real_name, id_card, phone and
 * serial_number views of its layout and sends confirm clicks to the activity's onClick(View). The
 * confirm view is kept privately so unbind() can clear its listener. unbind() nulls the activity
 * fields and may be called only once.
 */
package com.torrivio.fzuser.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.fzuser.R;

public class BindSuccessActivity_ViewBinding implements Unbinder {
  private BindSuccessActivity target;

  private View confirmView;

  public BindSuccessActivity_ViewBinding(BindSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindSuccessActivity_ViewBinding(final BindSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.realName = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'realName'", TextView.class);
    target.idCard = Utils.findRequiredViewAsType(source, R.id.id_card, "field 'idCard'", TextView.class);
    // The field is named tvPhone but the lookup uses the id phone; only the id decides which view
    // is found.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'tvPhone'", TextView.class);
    target.serialNumber = Utils.findRequiredViewAsType(source, R.id.serial_number, "field 'serialNumber'", TextView.class);
    // Confirm has no activity field, only a click binding, so this private reference is what
    // unbind() uses.
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindSuccessActivity target = this.target;
    // A second unbind() lands here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.realName = null;
    target.idCard = null;
    target.tvPhone = null;
    target.serialNumber = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
