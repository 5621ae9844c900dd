/*
 * Links the activity's recommendation list field to the view with id recommend_depart_list and
 * clears that link again on unbind. The one-argument constructor searches the activity window's
 * decor view.
 */
package com.torrivio.fzuser.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.fzuser.R;

public class SelfTestActivity_ViewBinding implements Unbinder {
  private SelfTestActivity target;

  public SelfTestActivity_ViewBinding(SelfTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelfTestActivity_ViewBinding(SelfTestActivity target, View source) {
    this.target = target;

    target.mRecommendDepartList = Utils.findRequiredViewAsType(source, R.id.recommend_depart_list, "field 'mRecommendDepartList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelfTestActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecommendDepartList = null;
  }
}
