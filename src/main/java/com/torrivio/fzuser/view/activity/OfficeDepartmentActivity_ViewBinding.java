/*
 * Fills the activity's view fields by looking up each id in a source view, with each lookup
 * checking the view's type. unbind() sets those fields and the stored target to null; calling it a
 * second time throws IllegalStateException.
 */
package com.torrivio.fzuser.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.fzuser.R;

public class OfficeDepartmentActivity_ViewBinding implements Unbinder {
  private OfficeDepartmentActivity target;

  public OfficeDepartmentActivity_ViewBinding(OfficeDepartmentActivity target) {
    // Uses the window's decor view as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public OfficeDepartmentActivity_ViewBinding(OfficeDepartmentActivity target, View source) {
    this.target = target;

    // Each required lookup fails with an exception naming the field if the id is missing or has
    // another view type.
    target.floor = Utils.findRequiredViewAsType(source, R.id.floor, "field 'floor'", TextView.class);
    target.floorImg = Utils.findRequiredViewAsType(source, R.id.floor_img, "field 'floorImg'", ImageView.class);
    target.floorMian = Utils.findRequiredViewAsType(source, R.id.floor_mian, "field 'floorMian'", RelativeLayout.class);
    target.floorOffice = Utils.findRequiredViewAsType(source, R.id.floor_office, "field 'floorOffice'", ImageView.class);
    target.floorMainLayout = Utils.findRequiredViewAsType(source, R.id.floor_main_layout, "field 'floorMainLayout'", RelativeLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
    target.floorTitle = Utils.findRequiredViewAsType(source, R.id.floor_title, "field 'floorTitle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OfficeDepartmentActivity target = this.target;
    // A null target means unbind() has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.floor = null;
    target.floorImg = null;
    target.floorMian = null;
    target.floorOffice = null;
    target.floorMainLayout = null;
    target.mainLayout = null;
    target.floorTitle = null;
  }
}
