/*
 * ButterKnife view binding for OneCardActivity. The constructor finds each required view by id,
 * casts it and stores it in the activity's fields. For the seven preset buttons and the pay button
 * it also attaches a debounced click listener that forwards to target.onClick. unbind undoes this:
 * it clears the activity fields and detaches the listeners, and a second call is rejected.
 */
package com.torrivio.fzuser.view.activity;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.fzuser.R;

public class OneCardActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private OneCardActivity target;

  /**
   * The clicked views are kept here as well, so unbind can still remove their listeners after it
   * has nulled the activity's fields.
   */
  private View btnOneClickView;
  private View btnTwoClickView;
  private View btnThreeClickView;
  private View btnFourClickView;
  private View btnFiveClickView;
  private View btnSixClickView;
  private View btnSevenClickView;
  private View btnGoPayClickView;

  public OneCardActivity_ViewBinding(OneCardActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set;
    // OneCardActivity calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public OneCardActivity_ViewBinding(final OneCardActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception carrying the description string if the id is
    // absent or the view has another type.
    target.rl_patient = Utils.findRequiredViewAsType(source, R.id.rl_patient, "field 'rl_patient'", RelativeLayout.class);
    // The description names both the field and the method, so a lookup failure points to both uses
    // of this view.
    view = Utils.findRequiredView(source, R.id.btn_one, "field 'btn_one' and method 'onClick'");
    target.btn_one = Utils.castView(view, R.id.btn_one, "field 'btn_one'", Button.class);
    btnOneClickView = view;
    // The debouncing listener ignores rapid repeat clicks and passes the clicked view on, so
    // onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_two, "field 'btn_two' and method 'onClick'");
    target.btn_two = Utils.castView(view, R.id.btn_two, "field 'btn_two'", Button.class);
    btnTwoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_three, "field 'btn_three' and method 'onClick'");
    target.btn_three = Utils.castView(view, R.id.btn_three, "field 'btn_three'", Button.class);
    btnThreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_four, "field 'btn_four' and method 'onClick'");
    target.btn_four = Utils.castView(view, R.id.btn_four, "field 'btn_four'", Button.class);
    btnFourClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_five, "field 'btn_five' and method 'onClick'");
    target.btn_five = Utils.castView(view, R.id.btn_five, "field 'btn_five'", Button.class);
    btnFiveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_six, "field 'btn_six' and method 'onClick'");
    target.btn_six = Utils.castView(view, R.id.btn_six, "field 'btn_six'", Button.class);
    btnSixClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_seven, "field 'btn_seven' and method 'onClick'");
    target.btn_seven = Utils.castView(view, R.id.btn_seven, "field 'btn_seven'", Button.class);
    btnSevenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout id btn_topay maps onto the field btn_go_pay; this is the R.id.btn_topay case in
    // OneCardActivity.onClick.
    view = Utils.findRequiredView(source, R.id.btn_topay, "field 'btn_go_pay' and method 'onClick'");
    target.btn_go_pay = Utils.castView(view, R.id.btn_topay, "field 'btn_go_pay'", Button.class);
    btnGoPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two get no click listener; the amount watcher is attached later in intiViews.
    target.txt_money = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'txt_money'", EditText.class);
    target.txt_total = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'txt_total'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OneCardActivity target = this.target;
    // Clearing target first makes any later unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_patient = null;
    target.btn_one = null;
    target.btn_two = null;
    target.btn_three = null;
    target.btn_four = null;
    target.btn_five = null;
    target.btn_six = null;
    target.btn_seven = null;
    target.btn_go_pay = null;
    target.txt_money = null;
    target.txt_total = null;

    // Removing the listeners drops the anonymous listeners, which hold a reference to the
    // activity.
    btnOneClickView.setOnClickListener(null);
    btnOneClickView = null;
    btnTwoClickView.setOnClickListener(null);
    btnTwoClickView = null;
    btnThreeClickView.setOnClickListener(null);
    btnThreeClickView = null;
    btnFourClickView.setOnClickListener(null);
    btnFourClickView = null;
    btnFiveClickView.setOnClickListener(null);
    btnFiveClickView = null;
    btnSixClickView.setOnClickListener(null);
    btnSixClickView = null;
    btnSevenClickView.setOnClickListener(null);
    btnSevenClickView = null;
    btnGoPayClickView.setOnClickListener(null);
    btnGoPayClickView = null;
  }
}
