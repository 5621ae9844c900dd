/*
 * Shows one appointment or registration order, lets the user pay for it, cancel it or book again,
 * and redraws itself from events sent back by the store. onCreate reads the intent, works out the
 * order type ("1" for a subscription, "2" for a register) and calls queryRegSubDetail. The
 * "query_sub_detail" event then replaces mSubscriptionRegisterInfo, and refreshAppointData fills
 * the views and picks setRegisterState or setSubscriptionState to decide which buttons show.
 * Paying a register order creates a payment order at once. Paying a subscription first calls
 * addRegister; "action_add_regist_success" then creates the order, and "prepay_order" opens
 * PayConfirmActivity. The regSub field, set in both onCreate and refreshAppointData, decides how
 * pay and cancel behave.
 */
package com.torrivio.fzuser.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import appframe.utils.TimeUtils;
import appframe.utils.ZXingUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.actions.creator.AppointmentDetailActionsCreator;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.base.BaseActivity;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.DepartmentInfoBean;
import com.torrivio.fzuser.model.OrderInfoBean;
import com.torrivio.fzuser.model.SubscriptionRegisterInfoBean;
import com.torrivio.fzuser.stores.AppointmentDetailStore;
import com.torrivio.fzuser.stores.Store;
import com.torrivio.fzuser.view.widget.CommonDialog;
import com.torrivio.fzuser.view.widget.HeaderBar;

/**
 * Actions go out through mActions and results are read back from mStore; neither is declared here,
 * so both come from BaseActivity, built for the creator and store types given as its type
 * arguments.
 */
public class AppointmentDetailActivity extends BaseActivity<AppointmentDetailActionsCreator, AppointmentDetailStore> {
    /**
     * Holds the visit-time line that refreshAppointData builds from the clinic date, weekday, time
     * and visit time.
     */
    @BindView(R.id.tv_register_time)
    TextView mSeeDoctorTime;
    /**
     * Wraps the patient-card barcode; refreshAppointData shows it on each refresh and hides it
     * again when there is no patient card.
     */
    @BindView(R.id.ll_code)
    LinearLayout ll_code;
    @BindView(R.id.tv_register_address)
    TextView mSeeDoctorAddress;
    @BindView(R.id.tv_registration_address)
    TextView registrationAddress;
    @BindView(R.id.tv_department_name)
    TextView mDepartmentName;
    @BindView(R.id.tv_registration_type)
    TextView registrationType;
    @BindView(R.id.tv_patient_name)
    TextView mPatientName;
    /**
     * Shows the fee with a "¥" prefix; its text is copied into toPay, so it must be set before the
     * state methods build the pay label.
     */
    @BindView(R.id.tv_doctor_fees)
    TextView subDiagnosticFee;
    @BindView(R.id.tv_his_order_number)
    TextView hisOrderNumber;
    @BindView(R.id.tv_trade_no)
    TextView tradeNo;
    @BindView(R.id.tv_submit_data)
    TextView mSubmitData;
    /**
     * Its label and visibility are reset by each state method and then set again for statuses that
     * allow payment.
     */
    @BindView(R.id.btn_go_pay)
    Button mPay;
    @BindView(R.id.btn_cancel_appointment)
    Button mCancel;
    @BindView(R.id.tv_status)
    TextView status;
    @BindView(R.id.tv_appointment_status)
    TextView mTextType;
    @BindView(R.id.tv_appointment_status_title)
    TextView mTextTypeTitle;
    @BindView(R.id.iv_appointment_status)
    ImageView mImageType;
    @BindView(R.id.scroll_view)
    ScrollView mScroll;
    /**
     * Gets a 760 by 208 barcode of the patient card, either from refreshAppointData or from the
     * "get_patient" event.
     */
    @BindView(R.id.iv_code_img)
    ImageView mBarCode;
    @BindView(R.id.tv_hint)
    TextView statusHit;
    @BindView(R.id.tv_register_hint)
    TextView seeDoctorTimeHint;
    /**
     * Hidden in the booked and visited states, where the clinic-number row is shown in its place.
     */
    @BindView(R.id.rl_clinic_date)
    RelativeLayout rlClinicDate;
    /**
     * Starts hidden in both state methods; only booked or visited statuses make it visible.
     */
    @BindView(R.id.rl_clinic_no)
    RelativeLayout rlClinicNo;
    @BindView(R.id.rl_department_address)
    RelativeLayout rl_department_address;
    @BindView(R.id.rl_trade_no)
    RelativeLayout rl_trade_no;
    @BindView(R.id.rl_re_appointment)
    LinearLayout rl_re_appointment;
    /**
     * Shown only for cancelled orders; a tap opens doctor selection for the same department.
     */
    @BindView(R.id.btn_re_sub)
    Button btnReSub;
    HeaderBar headerBar;
    /**
     * The order being shown. It starts as the "sub_reg_info" extra and is replaced by the query
     * result, the add-register result or the cancel result; go2Pay and the state methods read it.
     */
    SubscriptionRegisterInfoBean mSubscriptionRegisterInfo;
    /**
     * The fee as displayed, including the "¥", so a fee of "12" makes the pay label read
     * "立即支付¥12".
     */
    String toPay;
    /**
     * Holds "register" or "subscription"; onClick and showCancelDialog use it to choose between
     * the register and subscription actions.
     */
    String regSub;
    CountDownTimer mCountDownTimer;
    /**
     * Department id taken from the intent; go2Pay uses it only when the order has no department_id
     * of its own.
     */
    String departmentID;
    /**
     * Is 0 when the extra is absent; only the value 100104 changes how onCreate looks up the
     * order.
     */
    int whereFrom;
    String flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife binds, or the bound views would be missing
        // when mCancel is relabelled below.
        setContentView(R.layout.activity_appointment_detail);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            // Nothing below checks this extra; every branch after it reads fields of the bean.
            mSubscriptionRegisterInfo = (SubscriptionRegisterInfoBean) intent.getSerializableExtra("sub_reg_info");
            whereFrom = intent.getIntExtra("where_from", 0);
            departmentID = intent.getStringExtra("DepartmentID");
            flag = intent.getStringExtra("flag");
        }
        headerBar = new HeaderBar(this);
        headerBar.setTitle("预约挂号");
        headerBar.setDefaultBackIcon();
        //获取预约挂号详情
        if (whereFrom == 100104) {
            // For this caller, the type and id already stored in the bean are passed through
            // unchanged.
            mActions.queryRegSubDetail(mSubscriptionRegisterInfo.type, mSubscriptionRegisterInfo.id);
        } else {
            // An empty subscription_id means the order is a registration, so it is queried as type
            // "2" by register_id; otherwise it is queried as type "1" by subscription_id.
            if (TextUtils.isEmpty(mSubscriptionRegisterInfo.subscription_id)) {
                regSub = "register";
                mSubscriptionRegisterInfo.type = "2";
                mActions.queryRegSubDetail("2", mSubscriptionRegisterInfo.register_id);
                // This early label is overwritten later, when the query result reaches a state
                // method.
                mCancel.setText("取消挂号");
            } else {
                regSub = "subscription";
                mCancel.setText("取消预约");
                mSubscriptionRegisterInfo.type = "1";
                mActions.queryRegSubDetail("1", mSubscriptionRegisterInfo.subscription_id);
            }
        }
    }

    @Override
    protected AppointmentDetailStore createStore(Dispatcher dispatcher) {
        return new AppointmentDetailStore(dispatcher);
    }

    @Override
    protected AppointmentDetailActionsCreator createAction(Dispatcher dispatcher) {
        return new AppointmentDetailActionsCreator(dispatcher);
    }

    /**
     * One handler for the pay, cancel and re-book buttons, told apart by view id.
     */
    @OnClick({R.id.btn_go_pay, R.id.btn_cancel_appointment, R.id.btn_re_sub})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_go_pay:
                // A register order is paid directly; a subscription must first be turned into a
                // registration.
                if (regSub == "register") {
                    // The fee check is textual: an empty fee or the spellings "0", "0.0" and
                    // "0.00" take the special-order path. For example, "0.00" calls
                    // createSpecialPayOrder, while "15" calls createPrepayOrder with the name,
                    // area and id card as well.
                    if (!TextUtils.isEmpty(mSubscriptionRegisterInfo.sub_diagnostic_fee) && !"0".equals(mSubscriptionRegisterInfo.sub_diagnostic_fee) && !"0.0".equals(mSubscriptionRegisterInfo.sub_diagnostic_fee) && !"0.00".equals(mSubscriptionRegisterInfo.sub_diagnostic_fee)) {
                        mActions.createPrepayOrder(mSubscriptionRegisterInfo.patient_card, mSubscriptionRegisterInfo.sub_diagnostic_fee, mSubscriptionRegisterInfo.patient_id, "register", mSubscriptionRegisterInfo.register_id, mSubscriptionRegisterInfo.real_name, mSubscriptionRegisterInfo.hospital_area_id, mSubscriptionRegisterInfo.id_card);
                    } else {
                        mActions.createSpecialPayOrder(mSubscriptionRegisterInfo.patient_card, mSubscriptionRegisterInfo.sub_diagnostic_fee, mSubscriptionRegisterInfo.patient_id, "register", mSubscriptionRegisterInfo.register_id);
                    }
                } else {
                    // Sends the booking details to addRegister; success comes back as
                    // "action_add_regist_success", which then creates the payment order. The final
                    // id falls back to id when subscription_id is empty.
                    mActions.addRegister(mSubscriptionRegisterInfo.patient_id, mSubscriptionRegisterInfo.clinic_date, mSubscriptionRegisterInfo.registration_type, mSubscriptionRegisterInfo.doctor_name,
                            mSubscriptionRegisterInfo.doctor_code, mSubscriptionRegisterInfo.clinic_time, mSubscriptionRegisterInfo.visit_time,
                            mSubscriptionRegisterInfo.source_no, mSubscriptionRegisterInfo.source_order, mSubscriptionRegisterInfo.department_id, mSubscriptionRegisterInfo.schedule_id, mSubscriptionRegisterInfo.schedule_id, mSubscriptionRegisterInfo.registration_address,
                            mSubscriptionRegisterInfo.doctor_id, mSubscriptionRegisterInfo.sub_diagnostic_fee, TextUtils.isEmpty(mSubscriptionRegisterInfo.subscription_id) ? mSubscriptionRegisterInfo.id : mSubscriptionRegisterInfo.subscription_id, null);
                }
                break;
            case R.id.btn_cancel_appointment:
                showCancelDialog();
                break;
            case R.id.btn_re_sub:
                // Only the department name and id are carried over; this screen is not finished,
                // so back returns to it.
                DepartmentInfoBean departmentInfo = new DepartmentInfoBean();
                departmentInfo.department_name = mSubscriptionRegisterInfo.department_name;
                departmentInfo.department_id = mSubscriptionRegisterInfo.department_id;
                Intent intent = new Intent(this, AppointmentSelectDoctorActivity.class);
                intent.putExtra("DepartmentInfoBean", departmentInfo);
                startActivity(intent);
                break;
        }
    }

    /**
     * Receives store events and switches on their type string; unknown types are ignored.
     */
    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        switch (event.getEventType()) {
            case "request_start":
                showLoading();
                break;
            case "request_end":
                hideLoading();
                break;
            case "get_patient":
                // The barcode is drawn only when the store's patient has a card number.
                if (!TextUtils.isEmpty(mStore.getPatientInfo().patient_card)) {
                    mBarCode.setImageBitmap(ZXingUtils.createBarcode(this, mStore.getPatientInfo().patient_card, 760, 208, true));
                }
                break;
            case "common_fail":
                // For this event type the event data is cast to a String and shown as the error
                // message.
                showToast((String) event.getEventData());
                break;
            case "cancel_subscription":
                showToast("取消成功");
                // The updated order comes from the store and goes to AppointmentCancelActivity
                // with where_from 100188. finish() removes this screen, so back does not return to
                // the old detail.
                mSubscriptionRegisterInfo = mStore.getSubscriptionData();
                Intent intent1 = new Intent(this, AppointmentCancelActivity.class);
                intent1.putExtra("sub_reg_info", mSubscriptionRegisterInfo);
                intent1.putExtra("where_from", 100188);
                startActivity(intent1);
                this.finish();
                break;
            case "query_sub_detail":
                // The queried order replaces the current one before the views are redrawn.
                mSubscriptionRegisterInfo = ((SubscriptionRegisterInfoBean) event.getEventData());
                // Only a null register_id is filled from id; an empty string is left as it is.
                if (mSubscriptionRegisterInfo.register_id == null) {
                    mSubscriptionRegisterInfo.register_id = mSubscriptionRegisterInfo.id;
                }
                refreshAppointData(mSubscriptionRegisterInfo);
                break;
            case "action_add_regist_success":
                // Takes the newly created registration from the store, then applies the same fee
                // test as onClick, but with "subscription" as the order kind and the new
                // register_id.
                mSubscriptionRegisterInfo = mStore.getSubscriptionInfo();
                if (!TextUtils.isEmpty(mSubscriptionRegisterInfo.sub_diagnostic_fee) && !"0".equals(mSubscriptionRegisterInfo.sub_diagnostic_fee) && !"0.0".equals(mSubscriptionRegisterInfo.sub_diagnostic_fee) && !"0.00".equals(mSubscriptionRegisterInfo.sub_diagnostic_fee)) {
                    mActions.createPrepayOrder(mSubscriptionRegisterInfo.patient_card, mSubscriptionRegisterInfo.sub_diagnostic_fee, mSubscriptionRegisterInfo.patient_id, "subscription", mSubscriptionRegisterInfo.register_id, mSubscriptionRegisterInfo.real_name, mSubscriptionRegisterInfo.hospital_area_id, mSubscriptionRegisterInfo.id_card);
                } else {
                    mActions.createSpecialPayOrder(mSubscriptionRegisterInfo.patient_card, mSubscriptionRegisterInfo.sub_diagnostic_fee, mSubscriptionRegisterInfo.patient_id, "subscription", mSubscriptionRegisterInfo.register_id);
                }
                break;
            case "prepay_order":
                // Hands the order held by the store to the payment screen.
                go2Pay(mStore.getOrderInfo());
                break;
        }
    }

    /**
     * Opens PayConfirmActivity with the payment order and the current bean, then passes this
     * activity to addList from the base class.
     */
    public void go2Pay(OrderInfoBean payOrder) {
        Intent intent = new Intent(this, PayConfirmActivity.class);
        intent.putExtra("payOrder", payOrder);
        // Fills in an empty department_id on the shared bean from the intent value before it is
        // sent on.
        mSubscriptionRegisterInfo.department_id = TextUtils.isEmpty(mSubscriptionRegisterInfo.department_id) ? departmentID : mSubscriptionRegisterInfo.department_id;
        intent.putExtra("SubscriptionRegisterInfo", mSubscriptionRegisterInfo);
        startActivity(intent);
        addList(this);

    }

    /**
     * Scrolls back to the top, fills every detail row from registerInfo, then sets regSub and the
     * status view from its type. Callers here always pass mSubscriptionRegisterInfo, so the
     * barcode check below reads that same object.
     */
    public void refreshAppointData(SubscriptionRegisterInfoBean registerInfo) {
        mScroll.scrollTo(0, 0);
        if (registerInfo != null) {
            // Uses registration_time when clinic_time is the empty string.
            String time = registerInfo.clinic_time.equals("") ? registerInfo.registration_time : registerInfo.clinic_time;
            // Joins the date, "周" plus the weekday that TimeUtils gives for that date, the time
            // and the visit time, with backspace characters (\b) between the parts.
            String registTime = registerInfo.clinic_date + "\b周" + TimeUtils.getWeekDay(registerInfo.clinic_date) +
                    "\b" + time + "\b" + registerInfo.visit_time;
            mSeeDoctorTime.setText(registTime);
            //判断病历号
            ll_code.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(mSubscriptionRegisterInfo.patient_card)) {
                //设置病历号条形码
                mBarCode.setImageBitmap(ZXingUtils.createBarcode(mBarCode.getContext(), mSubscriptionRegisterInfo.patient_card, 760, 208, true));
            } else {
                //隐藏病历号
                ll_code.setVisibility(View.GONE);
            }
            //判断是否有科室地址
            if (!TextUtils.isEmpty(registerInfo.department_address)) {

                //设置到院地址
                mSeeDoctorAddress.setText(registerInfo.department_address);
            } else {

                // The address row is hidden when there is no department address.
                rl_department_address.setVisibility(View.GONE);
            }
            //设置科室名称
            mDepartmentName.setText(registerInfo.department_name);
            //设置挂号地点
            registrationAddress.setText(registerInfo.number_addr);
            //设置挂号类型
            registrationType.setText(registerInfo.clinic_type + "\b" + registerInfo.doctor_name);
            mPatientName.setText(registerInfo.real_name);
            String money = registerInfo.sub_diagnostic_fee;
            subDiagnosticFee.setText("¥" + money);
            // Read back from the view so that toPay keeps the "¥" prefix; the state methods below
            // depend on it already being set.
            toPay = subDiagnosticFee.getText().toString();
            hisOrderNumber.setText(registerInfo.invoice_no);
            // Shows the update date when present, otherwise the creation date.
            mSubmitData.setText(TextUtils.isEmpty(registerInfo.update_date) ? registerInfo.create_date : registerInfo.update_date);

            // Type "2" is drawn with the register states, using status or, when that is empty,
            // reg_status; every other type is drawn as a subscription.
            if (registerInfo.type.equals("2")) {
                setRegisterState(TextUtils.isEmpty(registerInfo.status) ? registerInfo.reg_status : registerInfo.status);
                regSub = "register";
            } else {
                regSub = "subscription";
                setSubscriptionState(registerInfo.status, registerInfo.clinic_date);
            }
        }
    }

    /**
     * Hides pay, cancel, re-book and the trade and clinic-number rows, resets labels and the icon,
     * then lets each status case show only what applies to it.
     */
    private void setSubscriptionState(String appointment_status, String date) {
        System.out.println("setSubscriptionState:" + appointment_status);
        mCancel.setVisibility(View.GONE);
        mPay.setVisibility(View.GONE);
        mPay.setText("立即支付");
        mCancel.setText("取消预约");
        btnReSub.setText("重新预约");
        rl_trade_no.setVisibility(View.GONE);
        btnReSub.setVisibility(View.GONE);

        mImageType.setImageResource(R.drawable.icon_nopayment);
        rlClinicNo.setVisibility(View.GONE);
        // Status strings that no case lists fall to the default, which shows the error text in
        // red.
        switch (appointment_status) {
            // "0" and "1" are both waiting for payment: cancel and pay are shown, and the pay
            // label carries the amount.
            case "0":
            case "1":
                mTextType.setText("预约申请已提交");
                mTextTypeTitle.setText("预约成功，请于就诊日当天支付，完成挂号");
                mCancel.setVisibility(View.VISIBLE);
                status.setText("待支付");
                mPay.setVisibility(View.VISIBLE);
                mPay.setText("立即支付" + toPay);
                mPay.setBackgroundResource(R.color.btn_blue);
                seeDoctorTimeHint.setTextColor(getResources().getColor(R.color.tx_color_333333));
                subDiagnosticFee.setTextColor(getResources().getColor(R.color.tx_color_red_fb6e52));
                statusHit.setTextColor(getResources().getColor(R.color.tx_color_333333));
                status.setTextColor(getResources().getColor(R.color.tx_color_333333));
                break;
            // Cancelled: shows the cancel icon and offers re-booking.
            case "3":
                mTextType.setText("取消成功");
                mTextTypeTitle.setText("您成功取消预约，若有疑问，请联系客服");
                mImageType.setImageResource(R.drawable.icon_cancel);
                status.setText("已取消");
                subDiagnosticFee.setTextColor(getResources().getColor(R.color.tx_color_999999));
                btnReSub.setVisibility(View.VISIBLE);
                break;
            // Booked and waiting for the visit: the clinic-number row replaces the clinic-date
            // row.
            case "2":
                mTextType.setText("挂号成功");
                mImageType.setImageResource(R.drawable.icon_success);
                mTextTypeTitle.setText("请您在就诊当天携带身份证原件、就诊卡、病历本到医院直接就诊。\n注：挂号当日有效，隔日作废");
                status.setText("待就诊");
                rlClinicNo.setVisibility(View.VISIBLE);
                rlClinicDate.setVisibility(View.GONE);
                subDiagnosticFee.setTextColor(getResources().getColor(R.color.tx_color_999999));
                break;
            // Missed appointment; no buttons are shown.
            case "4":
                mTextType.setText("已爽约");
                mTextTypeTitle.setText("您已爽约，三次爽约将无法再预约");
                status.setText("已爽约");
                subDiagnosticFee.setTextColor(getResources().getColor(R.color.tx_color_999999));
                break;
            // Waiting for payment within 15 minutes. Only an empty fee or exactly "0" gets the
            // "确认预约" label; any other fee text shows the pay label with the amount.
            case "7":
                mTextType.setText("预约申请已提交");
                mTextTypeTitle.setText("预约申请已提交，请于15分钟内支付，完成挂号！\n支付后不支持取消退款，如需退款请到线下窗口。");
                mCancel.setVisibility(View.VISIBLE);
                mPay.setVisibility(View.VISIBLE);
                status.setText("待支付");
                if (TextUtils.isEmpty(mSubscriptionRegisterInfo.sub_diagnostic_fee) || "0".equals(mSubscriptionRegisterInfo.sub_diagnostic_fee)) {
                    mPay.setText("确认预约");
                } else {
                    mPay.setText("立即支付" + toPay);
                }
                mPay.setBackgroundResource(R.color.btn_blue);
                seeDoctorTimeHint.setTextColor(getResources().getColor(R.color.tx_color_333333));
                subDiagnosticFee.setTextColor(getResources().getColor(R.color.tx_color_red_fb6e52));
                statusHit.setTextColor(getResources().getColor(R.color.tx_color_333333));
                status.setTextColor(getResources().getColor(R.color.tx_color_333333));
                break;
            // Same as "2", except for the extra offline-refund note in the title.
            case "8":
                mImageType.setImageResource(R.drawable.icon_success);
                mTextType.setText("挂号成功");
                mTextTypeTitle.setText("请您在就诊当天携带身份证原件、就诊卡、病历本到医院直接就诊。如需退款请到线下窗口。\n注：挂号当日有效，隔日作废");
                status.setText("待就诊");
                rlClinicNo.setVisibility(View.VISIBLE);
                rlClinicDate.setVisibility(View.GONE);
                subDiagnosticFee.setTextColor(getResources().getColor(R.color.tx_color_999999));
                break;
            // Other statuses show a generic error, with the header text turned red.
            default:
                mTextType.setText("挂号异常");
                mTextType.setTextColor(getResources().getColor(R.color.tx_color_red_fb6e52));
                mTextTypeTitle.setText("当前订单状态为“挂号异常”，请稍后再试");
                status.setText("挂号异常");
                break;
        }
    }

    /**
     * The register counterpart of setSubscriptionState: it resets buttons and rows to hidden, then
     * each status case shows what it needs.
     */
    private void setRegisterState(String appointment_status) {
        System.out.println("setRegisterState:" + appointment_status);
        mCancel.setVisibility(View.GONE);
        mPay.setVisibility(View.GONE);
        mCancel.setText("取消挂号");
        btnReSub.setText("重新挂号");
        btnReSub.setVisibility(View.GONE);
        rl_trade_no.setVisibility(View.GONE);
        rlClinicNo.setVisibility(View.GONE);

        mImageType.setImageResource(R.drawable.icon_nopayment);
        switch (appointment_status) {
            // Waiting for payment within 15 minutes; cancel and pay are shown, with the amount in
            // the pay label.
            case "1":
                mTextType.setText("挂号申请已提交");
                mTextTypeTitle.setText("挂号申请已提交，请于15分钟内支付，完成挂号!");
                mCancel.setVisibility(View.VISIBLE);
                mPay.setVisibility(View.VISIBLE);
                status.setText("待支付");
                mPay.setText("立即支付" + toPay);
                seeDoctorTimeHint.setTextColor(getResources().getColor(R.color.tx_color_333333));
                subDiagnosticFee.setTextColor(getResources().getColor(R.color.tx_color_red_fb6e52));
                statusHit.setTextColor(getResources().getColor(R.color.tx_color_333333));
                status.setTextColor(getResources().getColor(R.color.tx_color_333333));
                break;
            // Booked: shows the success icon and the clinic-number row in place of the clinic
            // date.
            case "2":
                mTextType.setText("挂号成功");
                mTextTypeTitle.setText("请您在就诊当天携带身份证原件、就诊卡、病历本到医院直接就诊。\n注：挂号当日有效，隔日作废");
                mImageType.setImageResource(R.drawable.icon_success);
                rlClinicNo.setVisibility(View.VISIBLE);
                rlClinicDate.setVisibility(View.GONE);
                subDiagnosticFee.setTextColor(getResources().getColor(R.color.tx_color_999999));
                status.setText("待就诊");
                break;
            // Cancelled, with a refund note, and re-booking offered.
            case "3":
                mTextType.setText("取消成功");
                mTextTypeTitle.setText("您已成功取消，如有疑问，请联系客服。退款将于3日内到达您的支付账户");
                mImageType.setImageResource(R.drawable.icon_cancel);
                status.setText("已取消");
                subDiagnosticFee.setTextColor(getResources().getColor(R.color.tx_color_999999));
                btnReSub.setVisibility(View.VISIBLE);
                break;
            // Refund in progress; no actions are offered.
            case "4":
                mTextType.setText("退款中");
                mTextTypeTitle.setText("请耐心等候");
                status.setText("退款中");
                subDiagnosticFee.setTextColor(getResources().getColor(R.color.tx_color_999999));
                break;
            // Payment failed: only the pay button is shown again so the user can retry.
            case "5":
                mTextType.setText("支付失败");
                mTextTypeTitle.setText("请再次发起支付，确保支付成功");
                status.setText("支付失败");
                subDiagnosticFee.setTextColor(getResources().getColor(R.color.tx_color_999999));
                mPay.setVisibility(View.VISIBLE);
                break;
            case "6":
                mTextType.setText("系统处理中");
                status.setText("系统处理中");
                subDiagnosticFee.setTextColor(getResources().getColor(R.color.tx_color_999999));
                mTextTypeTitle.setText("系统处理中，请耐心等候");
                break;
            // Refunded; all three status texts read the same.
            case "7":
                status.setText("已退款");
                mTextType.setText("已退款");
                subDiagnosticFee.setTextColor(getResources().getColor(R.color.tx_color_999999));
                mTextTypeTitle.setText("已退款");
                break;
            // Same display as "2", set in a different order.
            case "8":
                status.setText("待就诊");
                mTextType.setText("挂号成功");
                mTextTypeTitle.setText("请您在就诊当天携带身份证原件、就诊卡、病历本到医院直接就诊。\n注：挂号当日有效，隔日作废");
                mImageType.setImageResource(R.drawable.icon_success);
                rlClinicNo.setVisibility(View.VISIBLE);
                rlClinicDate.setVisibility(View.GONE);
                subDiagnosticFee.setTextColor(getResources().getColor(R.color.tx_color_999999));
                break;
            // Visit completed: keeps the clinic-number row and hides the clinic date.
            case "0":
                mTextType.setText("就诊成功");
                mTextTypeTitle.setText("感谢您对我院的支持和信任");
                status.setText("已就诊");
                rlClinicNo.setVisibility(View.VISIBLE);
                rlClinicDate.setVisibility(View.GONE);
                subDiagnosticFee.setTextColor(getResources().getColor(R.color.tx_color_999999));
                break;
            // Same error text as the default, but the header keeps its color and the fee turns
            // grey.
            case "9":
                status.setText("挂号异常");
                mTextType.setText("挂号异常");
                mTextTypeTitle.setText("当前订单状态为“挂号异常”，请稍后再试");
                subDiagnosticFee.setTextColor(getResources().getColor(R.color.tx_color_999999));
                break;
            default:
                mTextType.setText("挂号异常");
                mTextType.setTextColor(getResources().getColor(R.color.tx_color_red_fb6e52));
                mTextTypeTitle.setText("当前订单状态为“挂号异常”，请稍后再试");
                status.setText("挂号异常");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the timer only when one has been set.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    /**
     * Builds a confirm dialog whose message matches regSub; the positive button sends the cancel
     * request, whose result comes back through onStoreChange.
     */
    private void showCancelDialog() {
        String alertMessage = regSub == "register" ? "您确定要取消此次挂号吗？" : "您确定要取消此次预约吗？";
        CommonDialog dialog = new CommonDialog.Builder(AppointmentDetailActivity.this)
                .setTitle("温馨提示").setMessage(alertMessage)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (regSub == "register") {
                            // Cancels by register_id, or by id when register_id is empty.
                            mActions.cancelRegister(TextUtils.isEmpty(mSubscriptionRegisterInfo.register_id) ? mSubscriptionRegisterInfo.id : mSubscriptionRegisterInfo.register_id);
                        } else if (regSub == "subscription") {
                            // Cancels by subscription_id, or by id when it is empty; a regSub
                            // matching neither value sends nothing.
                            mActions.cancelSubscription(TextUtils.isEmpty(mSubscriptionRegisterInfo.subscription_id) ? mSubscriptionRegisterInfo.id : mSubscriptionRegisterInfo.subscription_id);
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
        dialog.show();
    }
}
