/*
 * Wires HosToPayActivity's view fields to views in the given source and routes clicks on the three
 * preset buttons and btn_go_pay to the activity's onClick. Each clickable view is also kept in a
 * field so unbind can remove its listener; unbind nulls the activity's fields and works only once.
 */
package com.torrivio.fzuser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.fzuser.R;

public class HosToPayActivity_ViewBinding implements Unbinder {
  private HosToPayActivity target;

  private View view7f080051;

  private View view7f080060;

  private View view7f08005d;

  private View view7f08004b;

  @UiThread
  public HosToPayActivity_ViewBinding(HosToPayActivity target) {
    // With only the activity given, views are looked up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HosToPayActivity_ViewBinding(final HosToPayActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type;
    // real_name is taken from R.id.tv_patient_name.
    target.real_name = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'real_name'", TextView.class);
    target.tv_hos_id = Utils.findRequiredViewAsType(source, R.id.tv_hos_id, "field 'tv_hos_id'", TextView.class);
    target.txt_money = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'txt_money'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_one, "field 'btn_one' and method 'onClick'");
    target.btn_one = Utils.castView(view, R.id.btn_one, "field 'btn_one'", Button.class);
    view7f080051 = view;
    // DebouncingOnClickListener drops clicks that come too soon after a previous one, then
    // delegates to the activity's onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_two, "field 'btn_two' and method 'onClick'");
    target.btn_two = Utils.castView(view, R.id.btn_two, "field 'btn_two'", Button.class);
    view7f080060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_three, "field 'btn_three' and method 'onClick'");
    target.btn_three = Utils.castView(view, R.id.btn_three, "field 'btn_three'", Button.class);
    view7f08005d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The pay button is bound to R.id.btn_go_pay, the id onClick checks before submitting.
    view = Utils.findRequiredView(source, R.id.btn_go_pay, "field 'mPay' and method 'onClick'");
    target.mPay = Utils.castView(view, R.id.btn_go_pay, "field 'mPay'", Button.class);
    view7f08004b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HosToPayActivity target = this.target;
    // A second unbind throws instead of running on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.real_name = null;
    target.tv_hos_id = null;
    target.txt_money = null;
    target.btn_one = null;
    target.btn_two = null;
    target.btn_three = null;
    target.mPay = null;

    // Removing the listeners drops their reference to the activity.
    view7f080051.setOnClickListener(null);
    view7f080051 = null;
    view7f080060.setOnClickListener(null);
    view7f080060 = null;
    view7f08005d.setOnClickListener(null);
    view7f08005d = null;
    view7f08004b.setOnClickListener(null);
    view7f08004b = null;
  }
}
