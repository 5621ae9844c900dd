/*
 * Binds SelectMedicalNoActivity's lst_view field and routes taps on the confirm view to the
 * activity's onClick. The confirm view is kept so unbind can detach its listener. After unbind,
 * lst_view is null and the binding cannot be released again.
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

public class SelectMedicalNoActivity_ViewBinding implements Unbinder {
  private SelectMedicalNoActivity target;

  /**
   * Held only for unbind, which removes the listener and then drops this reference.
   */
  private View view2131230849;

  @UiThread
  public SelectMedicalNoActivity_ViewBinding(SelectMedicalNoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectMedicalNoActivity_ViewBinding(final SelectMedicalNoActivity target, View source) {
    this.target = target;

    View view;
    target.lst_view = Utils.findRequiredViewAsType(source, R.id.lst_view, "field 'lst_view'", ListView.class);
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onClick'");
    view2131230849 = view;
    // Taps pass through DebouncingOnClickListener, which ignores repeat taps until the current one
    // is handled. The activity's onClick then checks the view id itself.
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
    SelectMedicalNoActivity target = this.target;
    // target was cleared by the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lst_view = null;

    view2131230849.setOnClickListener(null);
    view2131230849 = null;
  }
}
