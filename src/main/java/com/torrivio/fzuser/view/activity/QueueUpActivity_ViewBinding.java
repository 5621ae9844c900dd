/*
 * Butter Knife binding for QueueUpActivity. It looks up the top RadioGroup and the two header
 * ImageViews in the window's decor view and writes them into the activity's fields. unbind clears
 * them and throws if called a second time. No click listeners are bound here, because the activity
 * reacts through the RadioGroup listener set in initView.
 */
package com.torrivio.fzuser.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.fzuser.R;

public class QueueUpActivity_ViewBinding implements Unbinder {
  private QueueUpActivity target;

  @UiThread
  public QueueUpActivity_ViewBinding(QueueUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueueUpActivity_ViewBinding(QueueUpActivity target, View source) {
    this.target = target;

    target.mTopGroup = Utils.findRequiredViewAsType(source, R.id.top_group, "field 'mTopGroup'", RadioGroup.class);
    target.btnDep = Utils.findRequiredViewAsType(source, R.id.btn_dep, "field 'btnDep'", ImageView.class);
    target.btnWarn = Utils.findRequiredViewAsType(source, R.id.btn_warn, "field 'btnWarn'", ImageView.class);
  }

  @Override
  public void unbind() {
    QueueUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopGroup = null;
    target.btnDep = null;
    target.btnWarn = null;
  }
}
