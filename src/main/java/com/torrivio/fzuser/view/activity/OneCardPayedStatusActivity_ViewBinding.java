/*
 * ButterKnife view binding for OneCardPayedStatusActivity. The constructor finds five required
 * views by id, casts them and assigns them to the activity's fields. No click listeners are
 * attached, so unbind only has to null those fields after guarding against a second call.
 */
package com.torrivio.fzuser.view.activity;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.fzuser.R;

public class OneCardPayedStatusActivity_ViewBinding implements Unbinder {
  private OneCardPayedStatusActivity target;

  public OneCardPayedStatusActivity_ViewBinding(OneCardPayedStatusActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when binding happens.
    this(target, target.getWindow().getDecorView());
  }

  public OneCardPayedStatusActivity_ViewBinding(OneCardPayedStatusActivity target, View source) {
    this.target = target;

    // Field names differ from some ids: pay_status fills txtStatus and img_view fills imgView. A
    // missing id or a wrong view type makes the lookup throw.
    target.imgView = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'imgView'", ImageView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.pay_status, "field 'txtStatus'", TextView.class);
    target.llBalance = Utils.findRequiredViewAsType(source, R.id.ll_balance, "field 'llBalance'", LinearLayout.class);
    target.txtMoney = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'txtMoney'", TextView.class);
    target.txtWarn = Utils.findRequiredViewAsType(source, R.id.txt_warn, "field 'txtWarn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OneCardPayedStatusActivity target = this.target;
    // Clearing target first means a repeated unbind throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgView = null;
    target.txtStatus = null;
    target.llBalance = null;
    target.txtMoney = null;
    target.txtWarn = null;
  }
}
