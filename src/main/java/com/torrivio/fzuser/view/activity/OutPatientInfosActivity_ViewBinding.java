/*
 * Fills OutPatientInfosActivity's list view and its two text views by id from the given root,
 * which defaults to the window's decor view, and nulls them in unbind. A repeat unbind throws
 * IllegalStateException.
 */
package com.torrivio.fzuser.view.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.fzuser.R;

public class OutPatientInfosActivity_ViewBinding implements Unbinder {
  private OutPatientInfosActivity target;

  public OutPatientInfosActivity_ViewBinding(OutPatientInfosActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OutPatientInfosActivity_ViewBinding(OutPatientInfosActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or holds another view type, so binding fails at once
    // instead of leaving a null field.
    target.listInfo = Utils.findRequiredViewAsType(source, R.id.list_info, "field 'listInfo'", ListView.class);
    target.item_name = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'item_name'", TextView.class);
    target.order_amount = Utils.findRequiredViewAsType(source, R.id.order_amount, "field 'order_amount'", TextView.class);
  }

  @Override
  public void unbind() {
    OutPatientInfosActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listInfo = null;
    target.item_name = null;
    target.order_amount = null;
  }
}
