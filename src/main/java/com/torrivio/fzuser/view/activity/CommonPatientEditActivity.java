/*
 * Shows a form that either adds a new patient or edits an existing one, choosing the mode from the
 * "where_from" extra read in onCreate. Button clicks check the input and pass requests to the
 * inherited mActions. Results return as string-typed store events in onStoreChange, which shows
 * toasts, starts countdowns or closes the screen. Edit mode reads the "patientDetailsInfo" bean to
 * fill the fields, draw the barcode and build the save and delete requests. Two separate Handler
 * countdowns keep the verification-code buttons disabled while they run.
 */
package com.torrivio.fzuser.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import appframe.utils.CommonUtils;
import appframe.utils.ZXingUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.actions.creator.CommonPatientActionsCreator;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.base.BaseActivity;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.PatientInfoBean;
import com.torrivio.fzuser.stores.CommonPatientStore;
import com.torrivio.fzuser.stores.Store;
import com.torrivio.fzuser.view.widget.ChangeDatePopwindow;
import com.torrivio.fzuser.view.widget.CommonDialog;
import com.torrivio.fzuser.view.widget.HeaderBar;
import com.torrivio.fzuser.view.widget.InputPasswordView;
import com.torrivio.fzuser.view.widget.PopWindowGenerator;

/**
 * The type arguments tie this screen to CommonPatientStore and CommonPatientActionsCreator, and
 * createStore and createAction below build both from the same Dispatcher.
 */
public class CommonPatientEditActivity extends BaseActivity<CommonPatientActionsCreator, CommonPatientStore> {
    @BindView(R.id.content)
    LinearLayout mEditPatientLl;

    @BindView(R.id.add_patient)
    LinearLayout mAddPatientContent;
    @BindView(R.id.ct_relationship)
    CheckedTextView mRelationshipSelector;
    @BindView(R.id.et_patient_name)
    EditText mPatientName;
    @BindView(R.id.et_patient_phone)
    EditText mPatientPhone;
    @BindView(R.id.et_patient_idcard)
    EditText mPatientIdCard;
    @BindView(R.id.switch_default_patient)
    Switch mDefaultSwitch;
    @BindView(R.id.scroll)
    ScrollView mScroll;
    @BindView(R.id.tv_default_warn)
    TextView mDefaultHint;
    @BindView(R.id.rb_patient_card)
    RadioButton rbPatientCard;
    @BindView(R.id.rb_social_card)
    RadioButton rbSocialCard;
    @BindView(R.id.et_patient_card)
    EditText etPatiendCard;
    @BindView(R.id.rb_card_type)
    RadioGroup rbCardType;
    @BindView(R.id.et_gender)
    TextView etGender;
    @BindView(R.id.et_patient_birth)
    TextView birth;
    @BindView(R.id.btn_add_card)
    Button btnAddCard;
    @BindView(R.id.iv_bar_code)
    ImageView ivBarCode;
    @BindView(R.id.ll_warn)
    LinearLayout llWarn;
    @BindView(R.id.warn)
    TextView warn;
    @BindView(R.id.rl_patient_card)
    RelativeLayout rlPatiendCard;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.cb_userinfo)
    CheckBox cb_userinfo;
    @BindView(R.id.agreement)
    TextView agreement;
    @BindView(R.id.ll_child)
    LinearLayout ll_child;

    @BindView(R.id.btn_add_patient)
    Button mSubmitBtn;

    @BindView(R.id.send_verify_code)
    Button send_verify_code;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.ll_usercheck)
    LinearLayout ll_usercheck;
    @BindView(R.id.ll_selection)
    LinearLayout lay_select;
    @BindView(R.id.view_line4)
    View lineselect;
    @BindView(R.id.rl_id_card)
    RelativeLayout rl_id_card;
    /**
     * 重新发送验证码按钮
     */
    @BindView(R.id.btn_resend_verifyemail)
    Button txt_time;
    @BindView(R.id.edt_comfirm_patientcard)
    InputPasswordView mInputPasswordView;
    /**
     * Stays empty until a card-type radio button is picked, then holds "1" or "2". The add-patient
     * check rejects it while it is empty.
     */
    private String cardType = "";
    /**
     * 查询是更新就诊人还是新增就诊人，未传入时为 0
     * 更新就诊人 10010202
     * 新增就诊人 10010201
     */
    private int whereFrom;//动作类型
    /**
     * 当前更新就诊人
     */
    PatientInfoBean mPatientInfo;
    /**
     * Seconds left on the send-code countdown. It is shared between countDown2GetVerifyCode and
     * the runnable that it reposts.
     */
    private int mTimeCounter;
    /**
     * Holds whichever popup was shown last, either the relationship picker or the example popup,
     * and the click listeners dismiss that one.
     */
    PopupWindow mRelationshipPop;
    /**
     * 就诊人是否已经拥有默认
     */
    boolean isDefault = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_common_patient_edit);

        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            // With the default 0, neither mode branch below runs, so the layout keeps its XML
            // visibility.
            whereFrom = intent.getIntExtra("where_from", 0);
            mPatientInfo = (PatientInfoBean) intent.getSerializableExtra("patientDetailsInfo");
            // Only add mode reads this, to preset the default-patient switch.
            isDefault = intent.getBooleanExtra("hasDefault", false);
        }

        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        llWarn.setVisibility(View.VISIBLE);
        warn.setText("1、请输入正确的就诊人姓名和证件号码，以便医院进行建档信息匹配；\n2、若没有就诊卡号？可通过下方的在线建卡功能，获取虚拟就诊卡号，进行预约挂号。");
        // Add mode shows empty, editable fields plus the card-type selection row, and it hides the
        // barcode and the edit-only container.
        if (whereFrom == 10010201) { //新增就诊人
            headerBar.setTitle("新增就诊人");
            rlPatiendCard.setVisibility(View.VISIBLE);
            lineselect.setVisibility(View.GONE);
            findViewById(R.id.view_line5).setVisibility(View.INVISIBLE);
            llCode.setVisibility(View.GONE);
            mEditPatientLl.setVisibility(View.GONE);
            mAddPatientContent.setVisibility(View.VISIBLE);
            // Add mode has no patient bean to read from, so the caller's hasDefault flag seeds
            // this switch instead.
            mDefaultSwitch.setChecked(isDefault); //默认就诊人开关初始状态
            ll_child.setVisibility(View.GONE);
            mPatientName.setFocusable(true);
            mPatientIdCard.setFocusable(true);
            mRelationshipSelector.setChecked(true);

            lay_select.setVisibility(View.VISIBLE);
            ll_child.setVisibility(View.GONE);
        } else if (whereFrom == 10010202) { //修改就诊人
            headerBar.setTitle(R.string.edit_patient);
            warn.setText("1、请输入正确的就诊人姓名和证件号码，以便医院进行建档信息匹配；\n2、手机号将用于短信（电话）通知，请输入正确的手机号码。");

            btnAddCard.setVisibility(View.GONE);
            //修改就诊人显示条形码
            llCode.setVisibility(View.VISIBLE);
            // Renders the stored patient card number as a barcode image at fixed pixel dimensions.
            ivBarCode.setImageBitmap(ZXingUtils.createBarcode(ivBarCode.getContext(), mPatientInfo.patient_card, 760, 208, true));

            rlPatiendCard.setVisibility(View.VISIBLE);
            lineselect.setVisibility(View.VISIBLE);

            mAddPatientContent.setVisibility(View.GONE);
            mEditPatientLl.setVisibility(View.VISIBLE);

            etPatiendCard.setText(mPatientInfo.patient_card);
            mRelationshipSelector.setText(mPatientInfo.relationship);
            mPatientName.setText(mPatientInfo.real_name);
            mPatientIdCard.setText(mPatientInfo.id_card);
            mPatientPhone.setText(mPatientInfo.phone);
            mDefaultSwitch.setChecked(mPatientInfo.is_default);
            // The name, ID card, relationship and card fields are locked because btn_save_patient
            // sends the stored bean values for them and reads back only the phone field.
            mPatientName.setFocusable(false);
            mPatientIdCard.setFocusable(false);
            mRelationshipSelector.setClickable(false);

            etPatiendCard.setFocusable(false);
            //显示默认就诊人设置
            mDefaultHint.setVisibility(View.VISIBLE);
            mDefaultSwitch.setVisibility(View.VISIBLE);
            lay_select.setVisibility(View.GONE);
            //新生儿不需要填写身份证号码
            if (mPatientInfo.relationship.equals("新生儿")) {
                rl_id_card.setVisibility(View.GONE);
                ll_child.setVisibility(View.VISIBLE);
            } else {
                rl_id_card.setVisibility(View.VISIBLE);
                ll_child.setVisibility(View.GONE);
            }

            birth.setText(mPatientInfo.birthday);
            birth.setClickable(false);
            etGender.setText(mPatientInfo.gender);
            etGender.setClickable(false);
            ll_usercheck.setVisibility(View.GONE);
        }
        // Maps the selected radio button's label to the card-type code that addPatient sends.
        rbCardType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int radioButtonId = group.getCheckedRadioButtonId();
                RadioButton rb = (RadioButton) findViewById(radioButtonId);
                cardType = rb.getText().toString();
                // Selecting the button labelled 社保卡 stores "2", and any other label stores "1".
                if (cardType.equals("社保卡")) {
                    cardType = "2";
                } else {
                    cardType = "1";
                }
            }
        });
        // Ties the submit button's enabled state and background to the agreement checkbox, so
        // submitting is blocked while it is unchecked. The isChecked test in onClick repeats this
        // rule.
        cb_userinfo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mSubmitBtn.setBackgroundResource(R.drawable.selector_green_btn);
                    mSubmitBtn.setEnabled(true);
                } else {
                    mSubmitBtn.setBackgroundResource(R.drawable.selector_gray_btn);
                    mSubmitBtn.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected CommonPatientStore createStore(Dispatcher dispatcher) {
        return new CommonPatientStore(dispatcher);
    }

    @Override
    protected CommonPatientActionsCreator createAction(Dispatcher dispatcher) {
        return new CommonPatientActionsCreator(dispatcher);
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        sHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        // Events are matched by string type. Types not listed here are ignored.
        switch (event.getEventType()) {
            case "request_start":
                showLoading();
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                // On failure events the payload is expected to be the message String.
                showToast((String) event.getEventData());
                break;
            case "modify_patient_info":
                showToast("修改成功");
                finish();
                break;
            case "delete_patient":
                showToast("删除成功");
                Intent intent = new Intent();
                // Returns the whole deleted patient bean under this key with RESULT_OK so the
                // caller can react to the deletion.
                intent.putExtra("SelectedPatientId", mPatientInfo);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case "add_patient":
                finish();
                break;
            case "get_patient_card":
                break;
            case "action_patient_sendcode":   //验证码倒计时
                // The send-code request succeeded, so the send button starts a 90-second
                // countdown.
                countDown2GetVerifyCode(90);
                break;
            case "action_resend_empicodeyd":    //点击重新获取
                // The resend request succeeded, so the resend button runs its own separate
                // 90-second countdown.
                countGetVerifyCode(90, txt_time);
                break;
            case "action_confirm_patient_verifyyd_fail":  //确认就诊人验证码失败
                // Clears the entered code so the user can type it again after a failed check.
                mInputPasswordView.setText("");
                showToast((String) event.getEventData());
                break;
        }
    }

    @OnClick({
            R.id.btn_add_patient,
            R.id.btn_del_patient,
            R.id.btn_save_patient,
            R.id.ct_relationship,
            R.id.btn_add_card,
            R.id.et_patient_birth,
            R.id.agreement,  //用户使用协议
            R.id.see_example,  //点击查看样例
            R.id.send_verify_code   //点击获取验证码
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.agreement:
                startActivity(new Intent(this, TorrivioUserAgreement.class));
                break;
            case R.id.btn_add_card:
                // Finishing here means Back from the card screen does not come back to this form.
                startActivity(new Intent(this, PatientAddCardActivity.class));
                finish();
                break;
            case R.id.btn_add_patient:   //点击保存按钮
                // The checks run in order and stop at the first empty or invalid field, showing
                // one toast. addPatient is called only when every check passes.
                if (TextUtils.isEmpty(mRelationshipSelector.getText().toString())) {
                    showToast("请选择关系");
                } else if (TextUtils.isEmpty(mPatientName.getText().toString())) {
                    showToast("请输入正确的姓名");
                } else if (TextUtils.isEmpty(mPatientIdCard.getText().toString())) {
                    showToast("请填写身份证号");
                } else if (TextUtils.isEmpty(mPatientPhone.getText().toString()) || !CommonUtils.isMobileNum(mPatientPhone.getText().toString())) {
                    showToast("请输入正确的手机号");
                } else if (TextUtils.isEmpty(cardType)) {
                    showToast("请选择卡类型");
                } else if (TextUtils.isEmpty(etPatiendCard.getText().toString())) {
                    showToast("卡号码不能为空");
                } else if (!cb_userinfo.isChecked()) {
                    showToast("请仔细阅读《晨曦患者移动服务软件用户使用协议》并勾选同意");
                } else {
                    // A new patient is sent with an empty patient id and an empty gender. Birth is
                    // sent as the raw text of the birth field.
                    mActions.addPatient("", mRelationshipSelector.getText().toString(),
                            mPatientName.getText().toString(), mPatientIdCard.getText().toString(), mPatientPhone.getText().toString(),
                            etPatiendCard.getText().toString(), mDefaultSwitch.isChecked(), "", birth.getText().toString(), cardType, etCode.getText().toString());
                }

                break;
            case R.id.btn_del_patient:
                new CommonDialog.Builder(this)
                        .setTitle(R.string.cp_del_patient)
                        .setMessage(R.string.cp_del_patient_message)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The delete request is sent only from the dialog's positive
                                // button, and the result arrives as the "delete_patient" event.
                                mActions.delPatient(mPatientInfo.patient_id);
                            }
                        })
                        .setNegativeButton(R.string.cancel, null)
                        .create().show();
                break;
            case R.id.btn_save_patient:
                // Saving reuses the stored bean for every value except the phone (with the SMS code
                // sent to it) and the default switch, which come from the inputs.
                mActions.savePatient(mPatientInfo.patient_id, mPatientInfo.relationship,
                        mPatientInfo.real_name, mPatientInfo.id_card,
                        mPatientPhone.getText().toString(), mPatientInfo.card_type,
                        etCode.getText().toString(), mDefaultSwitch.isChecked());
                break;
            case R.id.ct_relationship:

                showSelectRelationshipPop();
                break;
            case R.id.et_patient_birth:
                // The date popup writes the chosen year, month and day into the birth field,
                // joined with hyphens as received.
                final ChangeDatePopwindow chdatepwindow = new ChangeDatePopwindow(CommonPatientEditActivity.this, true);
                chdatepwindow.showAtLocation(birth, Gravity.BOTTOM, 0, 0);
                chdatepwindow.setBirthdayListener(new ChangeDatePopwindow.OnBirthListener() {
                    @Override
                    public void onClick(String year, String month, String day) {
                        birth.setText(year + "-" + month + "-" + day);
                    }
                });
                break;
            case R.id.see_example:
                // The example popup is stored in the same field as the relationship popup, so its
                // close button dismisses it through that field.
                mRelationshipPop = PopWindowGenerator.showExamplePop(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mRelationshipPop.dismiss();
                    }
                });
                mRelationshipPop.showAsDropDown(mRelationshipSelector);
                break;
            case R.id.send_verify_code:  //获取验证码
                // Edit mode passes the patient id with the phone number, and add mode passes an
                // empty id.
                if (whereFrom == 10010202) {
                    mActions.patientSendcode(mPatientPhone.getText().toString(), mPatientInfo.patient_id);
                } else {
                    mActions.patientSendcode(mPatientPhone.getText().toString(), "");
                }

                break;
        }
    }

    /**
     * The selector stays checked while the popup is open, and the dismiss listener below unchecks
     * it. The current selector text is passed in so the popup can start from the existing choice.
     */
    private void showSelectRelationshipPop() {
        mRelationshipSelector.setChecked(true);

        mRelationshipPop = PopWindowGenerator.createSelectRelationshipPop(this, mRelationshipSelector.getText().toString(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.cancel:
                        mRelationshipPop.dismiss();
                        break;
                    case R.id.relationship_self:
                        mRelationshipSelector.setText(R.string.relationship_self);
                        break;
                    case R.id.relationship_others:
                        mRelationshipSelector.setText(R.string.relationship_other);
                        break;
                    default:
                        break;
                }
                // Every click ends by dismissing the popup, so choosing self or other both sets
                // the text and closes it.
                mRelationshipPop.dismiss();
            }
        });
        mRelationshipPop.showAsDropDown(mRelationshipSelector);
        // The listener is attached after the popup is shown. It still fires on dismissal because
        // dismissal only comes from a later click.
        mRelationshipPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mRelationshipSelector.setChecked(false);
            }
        });
    }

    /**
     * This Handler is built during field initialisation on the main thread, so its runnables run
     * on the UI thread and can update views directly.
     */
    private Handler mHandler = new Handler();
    private Runnable mCountDownRunnable;

    /**
     * Trace for count 90: the first run shows "90s" and decrements to 89, then reposts every
     * second. The run that sees 0 shows the send-code label, turns the text green and re-enables
     * the button, which gives about 90 seconds of waiting.
     */
    public void countDown2GetVerifyCode(int count) {
        send_verify_code.setEnabled(false);
        send_verify_code.setTextColor(ContextCompat.getColor(this, R.color.tx_color_999999));
        mTimeCounter = count;
        mCountDownRunnable = new Runnable() {
            @Override
            public void run() {
                send_verify_code.setText(mTimeCounter + "s");
                // At zero the label briefly set above is replaced at once by the send-code text,
                // and no further run is posted.
                if (mTimeCounter <= 0) {
                    send_verify_code.setText(R.string.action_send_verify_code);
                    send_verify_code.setEnabled(true);
                    send_verify_code.setTextColor(ContextCompat.getColor(CommonPatientEditActivity.this, R.color.tx_color_32b06b));
                } else {
                    mTimeCounter--;
                    mHandler.postDelayed(mCountDownRunnable, 1000);
                }
            }
        };
        // The first tick runs immediately, not after a one-second delay.
        mHandler.post(mCountDownRunnable);
    }

    /**
     * 点击重新获取
     */

    int mTimeSeconds;   //重发倒计时秒数
    /**
     * Using a separate Handler, runnable and counter keeps the resend countdown from sharing state
     * with the send-code countdown.
     */
    private Handler sHandler = new Handler();
    private Runnable sCountDownRunnable;

    /**
     * Follows the same countdown pattern for the button passed in, showing "Ns后重新发送" until zero.
     * It then restores the send-code label and re-enables the button.
     */
    public void countGetVerifyCode(int count, final Button timeBtn) {
        timeBtn.setEnabled(false);
        timeBtn.setTextColor(ContextCompat.getColor(this, R.color.tx_color_999999));
        mTimeSeconds = count;
        sCountDownRunnable = new Runnable() {
            @Override
            public void run() {
                timeBtn.setText(mTimeSeconds + "s后重新发送");
                // When the count reaches zero the button keeps the grey text colour it was given
                // on entry.
                if (mTimeSeconds <= 0) {
                    timeBtn.setText(R.string.action_send_verify_code);
                    timeBtn.setEnabled(true);
                    timeBtn.setTextColor(ContextCompat.getColor(CommonPatientEditActivity.this, R.color.tx_color_999999));
                } else {
                    mTimeSeconds--;
                    // Decrementing before reposting makes each one-second tick show one fewer
                    // second, down to zero.
                    sHandler.postDelayed(sCountDownRunnable, 1000);
                }
            }
        };
        sHandler.post(sCountDownRunnable);
    }
}
