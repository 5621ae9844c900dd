/*
 * Binds the phone number text view of a SettingsActivity and attaches click listeners to its six
 * menu rows. Each listener passes the tapped view to the activity's onClick, which switches on the
 * view id. The view fields keep each row so that unbind can detach its listener. All lookups are
 * required, so a missing id makes construction fail.
 */
package com.torrivio.fzuser.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.fzuser.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  /**
   * Each of these view fields holds one row, named by its field, found in the constructor and kept
   * only so unbind can remove its listener.
   */
  private View view2131231227;

  private View view2131231228;

  private View view2131231224;

  private View view2131231252;

  private View view2131231255;

  private View view2131231474;

  public SettingsActivity_ViewBinding(SettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // mMobile is the only activity field set here; the other views are looked up only to receive
    // click listeners.
    target.mMobile = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'mMobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_change_phone, "method 'onClick'");
    view2131231227 = view;
    // DebouncingOnClickListener wraps the call, and doClick hands the view on unchanged so the id
    // switch in onClick still works.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_pwd, "method 'onClick'");
    view2131231228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_us, "method 'onClick'");
    view2131231224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_service, "method 'onClick'");
    view2131231252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_suggestion, "method 'onClick'");
    view2131231255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The logout row goes through the same onClick as the navigation rows.
    view = Utils.findRequiredView(source, R.id.txt_loginout, "method 'onClick'");
    view2131231474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMobile = null;

    // Every stored row loses its listener so none of them keeps a reference to the activity after
    // unbinding.
    view2131231227.setOnClickListener(null);
    view2131231227 = null;
    view2131231228.setOnClickListener(null);
    view2131231228 = null;
    view2131231224.setOnClickListener(null);
    view2131231224 = null;
    view2131231252.setOnClickListener(null);
    view2131231252 = null;
    view2131231255.setOnClickListener(null);
    view2131231255 = null;
    view2131231474.setOnClickListener(null);
    view2131231474 = null;
  }
}
