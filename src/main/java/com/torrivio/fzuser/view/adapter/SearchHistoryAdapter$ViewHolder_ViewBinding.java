/*
 * ButterKnife-style binder that fills SearchHistoryAdapter.ViewHolder.mSearchItem from the row
 * view in its constructor and nulls it again in unbind.
 */
package com.torrivio.fzuser.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.fzuser.R;

public class SearchHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchHistoryAdapter.ViewHolder target;

  public SearchHistoryAdapter$ViewHolder_ViewBinding(SearchHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mSearchItem = Utils.findRequiredViewAsType(source, R.id.tv_search_item, "field 'mSearchItem'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchHistoryAdapter.ViewHolder target = this.target;
    // unbind may run only once, because the first call clears the target and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchItem = null;
  }
}
