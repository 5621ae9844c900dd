/*
 * Collects a new patient's details, validates them, and asks the CommonPatientActionsCreator to
 * add the patient; the screen closes once the store reports success. The relationship picked in a
 * popup decides which fields matter. Choosing a child shows the gender and birth-date block and
 * hides the ID-card row, while self and others do the opposite. The isChild flag set there picks
 * which fields the submit branch checks and sends. The view fields are filled by ButterKnife.bind
 * in onCreate before initView uses them, and the clicks wired by that binding arrive in onClick.
 */
package com.torrivio.fzuser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.actions.creator.CommonPatientActionsCreator;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.base.BaseActivity;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.stores.CommonPatientStore;
import com.torrivio.fzuser.stores.Store;
import com.torrivio.fzuser.view.widget.ChangeDatePopwindow;
import com.torrivio.fzuser.view.widget.HeaderBar;
import com.torrivio.fzuser.view.widget.PopWindowGenerator;

/**
 * Parameterised with the patient actions creator and store, which the two create methods at the
 * end build from a Dispatcher.
 */
public class PatientAddCardActivity extends BaseActivity<CommonPatientActionsCreator, CommonPatientStore> {

    /**
     * These view fields have no initialiser: the generated binding assigns them during
     * ButterKnife.bind and sets them back to null in unbind.
     */
    EditText mPatientName;
    EditText mPatientPhone;
    EditText mPatientID;
    TextView mPatientBirth;
    RadioGroup rbGander;
    PopupWindow mRelationshipPop;
    CheckedTextView mRelationshipSelector;
    Button mSubmitBtn;
    LinearLayout laySelect;
    RelativeLayout rl_id_card;
    CheckBox cb_userinfo;
    TextView agreement;
    /**
     * Holds the label text of the checked gender button. It stays empty until one is picked, and
     * the child branch of submit rejects an empty value.
     */
    String gander = "";
    /**
     * Only the relationship popup changes this: child sets it true, self or others set it false.
     * It defaults to false, so with no choice made, submit follows the ID-card path.
     */
    boolean isChild;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife.bind, because the binding looks every
        // required view up in the decor view and throws if one is missing.
        setContentView(R.layout.activity_self_outpatient);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("新增就诊人");
        headerBar.setDefaultBackIcon();
        // initView dereferences the bound views, so it must run after the bind.
        initView();
    }

    private void initView() {
        mPatientName.setFocusable(true);
        // The selector starts checked; the relationship popup's dismiss listener clears it again.
        mRelationshipSelector.setChecked(true);
        rbGander.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The button is looked up by id so that its visible label, not its id, becomes the
                // gender value sent on submit.
                int radioButtonId = group.getCheckedRadioButtonId();
                //根据ID获取RadioButton的实例
                RadioButton rb = (RadioButton) findViewById(radioButtonId);
                //记录选中项的性别文本
                gander = rb.getText().toString();

            }

        });
        // The starting layout matches the non-child default: the ID-card row is shown and the
        // gender and birth block is hidden.
        rl_id_card.setVisibility(View.VISIBLE);
        laySelect.setVisibility(View.GONE);
        // The submit button follows the agreement box: green and enabled when ticked, grey and
        // disabled when not. The submit branch still re-checks the box itself.
        cb_userinfo.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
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


    public void onClick(View view) {
        // Nothing here changes isLocal, so every add request passes false.
        Boolean isLocal = false;
        switch (view.getId()) {
            case R.id.ct_relationship:
                showSelectRelationshipPop();
                break;
            case R.id.et_patient_birth: //选择生日
                ChangeDatePopwindow mChangeBirthDialog = new ChangeDatePopwindow(this, true);
                mChangeBirthDialog.showAtLocation(mPatientBirth, Gravity.BOTTOM, 0, 0);
                // A new date popup is built on each tap. Its listener joins the three strings with
                // hyphens, so "1990", "05", "12" becomes 1990-05-12.
                mChangeBirthDialog.setBirthdayListener(new ChangeDatePopwindow.OnBirthListener() {
                    @Override
                    public void onClick(String year, String month, String day) {
                        mPatientBirth.setText(year + "-" + month + "-" + day);
                    }
                });
                break;
            case R.id.btn_add_patient: //添加就诊人

                // Checks run in a fixed order and stop at the first failure with a toast:
                // relationship, name, agreement, then the fields of the chosen branch.
                if (TextUtils.isEmpty(mRelationshipSelector.getText().toString())) {
                    showToast("请选择关系");
                    return;
                }
                if (TextUtils.isEmpty(mPatientName.getText().toString())) {
                    showToast("请输入正确的姓名");
                    return;
                }
                if (!cb_userinfo.isChecked()) {
                    showToast("请仔细阅读《示例患者移动服务软件用户使用协议》并勾选同意");
                    return;
                } else {


                    // A child needs a gender and a birth date but no ID number, so the request
                    // below sends an empty ID and fills in both.
                    if (isChild) {
                        if (TextUtils.isEmpty(gander)) {
                            showToast("性别未选择");
                            return;
                        } else if (TextUtils.isEmpty(mPatientBirth.getText().toString())) {
                            showToast("请选择出生日期");
                            return;
                        } else {
                            // The phone number is sent as typed and is never validated, so it may
                            // be empty.
                            mActions.addPatient("", mRelationshipSelector.getText().toString(), mPatientName.getText().toString(), "", mPatientPhone.getText().toString(), "", isLocal, gander, mPatientBirth.getText().toString(),"5", "");
                        }
                    } else {
                        // Self and others need only a non-empty ID number; its format is not
                        // checked. Gender and birth date are sent empty even if they were filled
                        // in before the relationship was switched.
                        if (TextUtils.isEmpty(mPatientID.getText().toString())) {
                            showToast("请填写身份证号");
                            return;
                        } else {
                            mActions.addPatient("", mRelationshipSelector.getText().toString(), mPatientName.getText().toString(), mPatientID.getText().toString(), mPatientPhone.getText().toString(), "", isLocal, "", "","5", "");
                        }
                    }


                }
                // The outcome of the add request comes back later through onStoreChange, not here.
                break;
            case R.id.agreement:
                startActivity(new Intent(PatientAddCardActivity.this,TorrivioUserAgreement.class));
                break;
            default:
                break;
        }
    }

    /**
     * Shows the relationship popup below the selector. Each option sets the selector text,
     * switches which field block is visible and updates isChild. Cancel changes nothing. Every
     * click dismisses the popup, and the dismiss listener unchecks the selector.
     */
    private void showSelectRelationshipPop() {
        mRelationshipSelector.setChecked(true);
        mRelationshipPop = PopWindowGenerator.createSelectRelationshipPop(this,
                mRelationshipSelector.getText().toString(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.relationship_self:
                                mRelationshipSelector.setText(R.string.relationship_self);
                                laySelect.setVisibility(View.GONE);
                                rl_id_card.setVisibility(View.VISIBLE);
                                isChild = false;
                                break;
                            case R.id.relationship_child:
                                mRelationshipSelector.setText(R.string.relationship_child);
                                laySelect.setVisibility(View.VISIBLE);
                                rl_id_card.setVisibility(View.GONE);
                                isChild = true;
                                break;
                            case R.id.relationship_others:
                                mRelationshipSelector.setText(R.string.relationship_other);
                                laySelect.setVisibility(View.GONE);
                                rl_id_card.setVisibility(View.VISIBLE);
                                isChild = false;
                                break;
                            case R.id.cancel:
                                break;
                        }
                        // mRelationshipPop is already assigned when this runs, because clicks can
                        // only arrive after the popup is shown.
                        mRelationshipPop.dismiss();
                    }
                });
        mRelationshipPop.showAsDropDown(mRelationshipSelector);
        mRelationshipPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mRelationshipSelector.setChecked(false);
            }
        });
    }

    /**
     * Dispatches on the event type string. request_start and request_end toggle the loading
     * indicator, and add_patient, sent on success, closes this screen.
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
            case "common_fail":
                // For common_fail, the event data is the error message, cast to String for the
                // toast.
                showToast((String) event.getEventData());
                break;
            case "add_patient":
                finish();
                break;
        }
    }

    @Override
    protected CommonPatientStore createStore(Dispatcher dispatcher) {
        return new CommonPatientStore(dispatcher);
    }

    @Override
    protected CommonPatientActionsCreator createAction(Dispatcher dispatcher) {
        return new CommonPatientActionsCreator(dispatcher);
    }
}
