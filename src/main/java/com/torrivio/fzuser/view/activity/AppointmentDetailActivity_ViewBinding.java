/*
 * Connects AppointmentDetailActivity to its layout. The constructor looks up each view by id in
 * the source view, casts it and stores it in the activity's field, and unbind later reverses all
 * of it. The pay, cancel and re-book buttons also get click listeners that forward to the
 * activity's single onClick, which receives the clicked view and can tell them apart by its id.
 * The binding must be created after the activity has set its content view, and unbind may be
 * called only once.
 */
package com.torrivio.fzuser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.fzuser.R;

/**
 * Binds the detail screen's views to AppointmentDetailActivity's @BindView fields and routes the
 * pay, cancel and re-book buttons to its onClick.
 */
public class AppointmentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the binding as already released.
   */
  private AppointmentDetailActivity target;

  /**
   * The three button views are kept only so unbind can remove their listeners.
   */
  private View btnGoPayView;

  private View btnCancelAppointmentView;

  private View btnReSubView;

  /**
   * Uses the window's decor view as the search root, so every id must be in the activity's current
   * content.
   */
  @UiThread
  public AppointmentDetailActivity_ViewBinding(AppointmentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentDetailActivity_ViewBinding(final AppointmentDetailActivity target,
      View source) {
    this.target = target;

    // A temporary reused for each clickable view, which is first found as a plain View so its
    // listener can be attached before the typed cast.
    View view;
    // Each lookup passes a description naming the field; ButterKnife puts it in the exception
    // thrown when the id is missing from the layout or the view has another type.
    target.mSeeDoctorTime = Utils.findRequiredViewAsType(source, R.id.tv_register_time, "field 'mSeeDoctorTime'", TextView.class);
    target.ll_code = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'll_code'", LinearLayout.class);
    target.mSeeDoctorAddress = Utils.findRequiredViewAsType(source, R.id.tv_register_address, "field 'mSeeDoctorAddress'", TextView.class);
    target.registrationAddress = Utils.findRequiredViewAsType(source, R.id.tv_registration_address, "field 'registrationAddress'", TextView.class);
    target.mDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_department_name, "field 'mDepartmentName'", TextView.class);
    target.registrationType = Utils.findRequiredViewAsType(source, R.id.tv_registration_type, "field 'registrationType'", TextView.class);
    target.mPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'mPatientName'", TextView.class);
    target.subDiagnosticFee = Utils.findRequiredViewAsType(source, R.id.tv_doctor_fees, "field 'subDiagnosticFee'", TextView.class);
    target.hisOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_his_order_number, "field 'hisOrderNumber'", TextView.class);
    target.tradeNo = Utils.findRequiredViewAsType(source, R.id.tv_trade_no, "field 'tradeNo'", TextView.class);
    target.mSubmitData = Utils.findRequiredViewAsType(source, R.id.tv_submit_data, "field 'mSubmitData'", TextView.class);
    // The description names both the field and onClick because this one view serves both.
    view = Utils.findRequiredView(source, R.id.btn_go_pay, "field 'mPay' and method 'onClick'");
    target.mPay = Utils.castView(view, R.id.btn_go_pay, "field 'mPay'", Button.class);
    btnGoPayView = view;
    // DebouncingOnClickListener drops clicks that arrive before the current one is handled, so a
    // quick double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern as the pay button: typed field, saved view and forwarding listener.
    view = Utils.findRequiredView(source, R.id.btn_cancel_appointment, "field 'mCancel' and method 'onClick'");
    target.mCancel = Utils.castView(view, R.id.btn_cancel_appointment, "field 'mCancel'", Button.class);
    btnCancelAppointmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'status'", TextView.class);
    target.mTextType = Utils.findRequiredViewAsType(source, R.id.tv_appointment_status, "field 'mTextType'", TextView.class);
    target.mTextTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_appointment_status_title, "field 'mTextTypeTitle'", TextView.class);
    target.mImageType = Utils.findRequiredViewAsType(source, R.id.iv_appointment_status, "field 'mImageType'", ImageView.class);
    target.mScroll = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScroll'", ScrollView.class);
    target.mBarCode = Utils.findRequiredViewAsType(source, R.id.iv_code_img, "field 'mBarCode'", ImageView.class);
    target.statusHit = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'statusHit'", TextView.class);
    target.seeDoctorTimeHint = Utils.findRequiredViewAsType(source, R.id.tv_register_hint, "field 'seeDoctorTimeHint'", TextView.class);
    target.rlClinicDate = Utils.findRequiredViewAsType(source, R.id.rl_clinic_date, "field 'rlClinicDate'", RelativeLayout.class);
    target.rlClinicNo = Utils.findRequiredViewAsType(source, R.id.rl_clinic_no, "field 'rlClinicNo'", RelativeLayout.class);
    target.rl_department_address = Utils.findRequiredViewAsType(source, R.id.rl_department_address, "field 'rl_department_address'", RelativeLayout.class);
    target.rl_trade_no = Utils.findRequiredViewAsType(source, R.id.rl_trade_no, "field 'rl_trade_no'", RelativeLayout.class);
    // The id rl_re_appointment is bound as a LinearLayout, so changing its type in the layout
    // means changing this cast as well.
    target.rl_re_appointment = Utils.findRequiredViewAsType(source, R.id.rl_re_appointment, "field 'rl_re_appointment'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_re_sub, "field 'btnReSub' and method 'onClick'");
    target.btnReSub = Utils.castView(view, R.id.btn_re_sub, "field 'btnReSub'", Button.class);
    btnReSubView = view;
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
    AppointmentDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later call throws above.
    this.target = null;

    // Every field set in the constructor is nulled so the activity no longer references the views.
    target.mSeeDoctorTime = null;
    target.ll_code = null;
    target.mSeeDoctorAddress = null;
    target.registrationAddress = null;
    target.mDepartmentName = null;
    target.registrationType = null;
    target.mPatientName = null;
    target.subDiagnosticFee = null;
    target.hisOrderNumber = null;
    target.tradeNo = null;
    target.mSubmitData = null;
    target.mPay = null;
    target.mCancel = null;
    target.status = null;
    target.mTextType = null;
    target.mTextTypeTitle = null;
    target.mImageType = null;
    target.mScroll = null;
    target.mBarCode = null;
    target.statusHit = null;
    target.seeDoctorTimeHint = null;
    target.rlClinicDate = null;
    target.rlClinicNo = null;
    target.rl_department_address = null;
    target.rl_trade_no = null;
    target.rl_re_appointment = null;
    target.btnReSub = null;

    // Each anonymous listener holds the activity, so the listeners are removed to stop the views
    // from keeping it reachable.
    btnGoPayView.setOnClickListener(null);
    btnGoPayView = null;
    btnCancelAppointmentView.setOnClickListener(null);
    btnCancelAppointmentView = null;
    btnReSubView.setOnClickListener(null);
    btnReSubView = null;
  }
}
