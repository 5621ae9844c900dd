/*
 * Binds the search result list and the no-result panel to DepartmentSearchResultActivity fields.
 * No click listeners are attached here, so row taps are handled by the activity itself. unbind may
 * run once and nulls both fields.
 */
package com.torrivio.fzuser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.fzuser.R;

public class DepartmentSearchResultActivity_ViewBinding implements Unbinder {
  private DepartmentSearchResultActivity target;

  @UiThread
  public DepartmentSearchResultActivity_ViewBinding(DepartmentSearchResultActivity target) {
    // Uses the window's decor view as the search root for both ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepartmentSearchResultActivity_ViewBinding(DepartmentSearchResultActivity target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes Butter Knife's Utils throw with this field's
    // description.
    target.serchList = Utils.findRequiredViewAsType(source, R.id.serch_list, "field 'serchList'", ListView.class);
    target.searchNoPanel = Utils.findRequiredViewAsType(source, R.id.search_no_panel, "field 'searchNoPanel'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepartmentSearchResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw at the check above.
    this.target = null;

    target.serchList = null;
    target.searchNoPanel = null;
  }
}
