/*
 * The constructor looks up the name text, the avatar and six menu rows in the inflated view. Each
 * of the seven click views gets a listener that forwards to target.onClick and is kept in its own
 * field. unbind clears the fragment's two fields, detaches each listener and can run only once per
 * binding.
 */
package com.torrivio.fzuser.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.view.widget.CircleImage;

/**
 * Binds the name and avatar fields and routes seven views' clicks to MineFragment.onClick.
 */
public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * These references are kept only so unbind can remove the click listeners later.
   */
  private View imgHeadView;
  private View rlSettingsView;
  private View appointmentHistoryView;
  private View rlCommonPatientView;
  private View recordPatientView;
  private View recordInhosView;

  private View rlEcodeView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // One scratch variable is reused for every lookup, and each result is then copied into its own
    // field.
    View view;
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mUserName'", TextView.class);
    // img_head is both a field and a click target. It is found untyped first for the listener,
    // then cast for the field; a view there that is not a CircleImage throws.
    view = Utils.findRequiredView(source, R.id.img_head, "field 'mUserImage' and method 'onClick'");
    target.mUserImage = Utils.castView(view, R.id.img_head, "field 'mUserImage'", CircleImage.class);
    imgHeadView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before its re-enable, posted to
    // the main thread, has run. A quick double tap therefore opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The rows are needed only for clicks, so they are found without a type check; a missing id
    // still throws.
    view = Utils.findRequiredView(source, R.id.rl_settings, "method 'onClick'");
    rlSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.appointment_history, "method 'onClick'");
    appointmentHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_common_patient, "method 'onClick'");
    rlCommonPatientView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_patient, "method 'onClick'");
    recordPatientView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ecode, "method 'onClick'");
    rlEcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_inhos, "method 'onClick'");
    recordInhosView = view;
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
    MineFragment target = this.target;
    // Setting target to null first makes a second unbind throw instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserName = null;
    target.mUserImage = null;

    // Removing each listener stops the views from holding the fragment through target after
    // unbind.
    imgHeadView.setOnClickListener(null);
    imgHeadView = null;
    rlSettingsView.setOnClickListener(null);
    rlSettingsView = null;
    appointmentHistoryView.setOnClickListener(null);
    appointmentHistoryView = null;
    rlCommonPatientView.setOnClickListener(null);
    rlCommonPatientView = null;
    recordPatientView.setOnClickListener(null);
    recordPatientView = null;
    recordInhosView.setOnClickListener(null);
    recordInhosView = null;
    rlEcodeView.setOnClickListener(null);
    rlEcodeView = null;
  }
}
