/*
 * Binds OfficeBusyActivity's search box, floor list, location image and three floor layouts from
 * the given root view for ButterKnife, without installing any click listeners. unbind nulls the
 * same six fields and rejects a second call.
 */
package com.torrivio.fzuser.view.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.view.widget.ClearEditText;
import com.torrivio.fzuser.view.widget.HorizontalListView;

public class OfficeBusyActivity_ViewBinding implements Unbinder {
  private OfficeBusyActivity target;

  public OfficeBusyActivity_ViewBinding(OfficeBusyActivity target) {
    // Looks up views from the window's decor view, which holds the content view set earlier.
    this(target, target.getWindow().getDecorView());
  }

  public OfficeBusyActivity_ViewBinding(OfficeBusyActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or, for the typed lookups, if the view is of another
    // class. The three layouts are kept as plain View.
    target.cetSearchDepart = Utils.findRequiredViewAsType(source, R.id.cet_search_depart, "field 'cetSearchDepart'", ClearEditText.class);
    target.hvFloor = Utils.findRequiredViewAsType(source, R.id.hv_floor, "field 'hvFloor'", HorizontalListView.class);
    target.imgLocation = Utils.findRequiredViewAsType(source, R.id.img_location, "field 'imgLocation'", ImageView.class);
    target.layFirst = Utils.findRequiredView(source, R.id.lay_first, "field 'layFirst'");
    target.laySecond = Utils.findRequiredView(source, R.id.lay_second, "field 'laySecond'");
    target.layThird = Utils.findRequiredView(source, R.id.lay_third, "field 'layThird'");
  }

  @Override
  public void unbind() {
    OfficeBusyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes any repeated unbind fail the check above.
    this.target = null;

    target.cetSearchDepart = null;
    target.hvFloor = null;
    target.imgLocation = null;
    target.layFirst = null;
    target.laySecond = null;
    target.layThird = null;
  }
}
