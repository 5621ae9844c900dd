/*
 * Binds SearchActivity's result list, empty view, history list and history panel, and routes taps
 * on iv_search_delete to the activity's onClick. That view is kept in a field so unbind can detach
 * its listener. unbind then sets every bound field to null. Binding must happen before onCreate
 * uses these fields.
 */
package com.torrivio.fzuser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.fzuser.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Kept only so unbind can remove the click listener set below.
   */
  private View view2131231019;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.mSearchContentList = Utils.findRequiredViewAsType(source, R.id.lv_search, "field 'mSearchContentList'", ListView.class);
    target.mSearchContentEmpty = Utils.findRequiredView(source, R.id.rl_search_empty, "field 'mSearchContentEmpty'");
    target.mSearchHistory = Utils.findRequiredViewAsType(source, R.id.lv_search_history, "field 'mSearchHistory'", ListView.class);
    target.mSearchHistoryContent = Utils.findRequiredView(source, R.id.search_history, "field 'mSearchHistoryContent'");
    view = Utils.findRequiredView(source, R.id.iv_search_delete, "method 'onClick'");
    view2131231019 = view;
    // DebouncingOnClickListener passes a tap to doClick and ignores further taps until that one
    // has been handled, so a quick double tap clears the history once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchContentList = null;
    target.mSearchContentEmpty = null;
    target.mSearchHistory = null;
    target.mSearchHistoryContent = null;

    // Detaching the listener stops a late tap from calling onClick on an activity whose fields are
    // already null.
    view2131231019.setOnClickListener(null);
    view2131231019 = null;
  }
}
