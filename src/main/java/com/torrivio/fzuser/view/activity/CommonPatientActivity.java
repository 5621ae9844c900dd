/*
 * Shows the user's common patients and reloads them through CommonPatientActionsCreator on every
 * onResume. CommonPatientStore answers with events that rebuild the adapter, the count header and
 * the add button, capped at five patients. What tapping a patient does depends on the intent's
 * where_from: open ElectronicCodeActivity, return the patient as this screen's result, or request
 * a new default patient. The authorize button asks for a verification code. Its store event opens
 * a dialog with a 90-second resend countdown and a code input, and a successful confirmation
 * reloads the list. isDefault, set when the list is empty, makes leaving the screen also call
 * finishPhyListActivitys.
 */
package com.torrivio.fzuser.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import appframe.utils.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.actions.creator.CommonPatientActionsCreator;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.base.BaseActivity;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.PatientInfoBean;
import com.torrivio.fzuser.stores.CommonPatientStore;
import com.torrivio.fzuser.stores.Store;
import com.torrivio.fzuser.view.adapter.CommonPatientListAdapter;
import com.torrivio.fzuser.view.listener.OnCommonPatientItemClickListener;
import com.torrivio.fzuser.view.widget.HeaderBar;
import com.torrivio.fzuser.view.widget.InputPasswordView;
import com.torrivio.fzuser.view.widget.SpaceItemDecoration;

import java.util.List;

public class CommonPatientActivity extends BaseActivity<CommonPatientActionsCreator, CommonPatientStore> {
    @BindView(R.id.patient_list)
    RecyclerView mPatientList;
    @BindView(R.id.tv_patient_num_title)
    TextView mPatientNum;
    @BindView(R.id.rl_empty)
    View mNoPatientView;
    @BindView(R.id.btn_add_patient_empty)
    Button btnAdd;


    /**
     * Replaced with a new instance on every get_patient_list event.
     */
    CommonPatientListAdapter mPatientListAdapter;

    /**
     * True exactly when the last loaded list was null or empty. It is read by both back paths and
     * sent as "hasDefault" to the edit screen.
     */
    boolean isDefault;

    /**
     * 用于开启该界面的来源
     */
    private int where_from;

    /**
     * Read from the "patientId" extra and handed to each new adapter. onActivityResult resets it
     * to "" when the returned patient matches.
     */
    private String mSelectedPatientId;//当前选中的就诊人
    /**
     * The patient whose authorize button was pressed last. The resend button and the code
     * confirmation later reuse it.
     */
    PatientInfoBean mPatientInfoBean;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_patient);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // With no intent, where_from stays 0, so item taps fall through to the set-default branch.
        if (intent != null) {
            where_from = intent.getIntExtra("where_from",0);
            mSelectedPatientId = intent.getStringExtra("patientId");
        }


        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle(R.string.my_pep);
        headerBar.setDefaultBackIcon(Color.WHITE, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors onBackPressed, so the header back icon and the system back key leave the
                // screen in the same way.
                if (isDefault) {
                    finishPhyListActivitys();
                }
                finish();
            }
        });
        mPatientList.setLayoutManager(new LinearLayoutManager(this));
        mPatientList.addItemDecoration(new SpaceItemDecoration(18));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading here, rather than only in onCreate, refreshes the list after returning from
        // the edit screen.
        mActions.getCommonPatientList();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the editor in add mode with where_from 10010201 and tells it whether the
            // current list was empty.
            case R.id.btn_add_patient_empty:
                Intent intent = new Intent(this, CommonPatientEditActivity.class);
                intent.putExtra("where_from",10010201);
                intent.putExtra("hasDefault",isDefault);
                startActivity(intent);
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
                // A failure only shows the message; the current list and views stay as they were.
                showToast((String) event.getEventData());
                break;

            case "get_patient_list":

                final List<PatientInfoBean> patientList = mStore.getPatientList();
                // An empty list hides the count header and shows the empty view.
                if (patientList == null || patientList.size() == 0) {
                    isDefault = true;
                    mPatientNum.setVisibility(View.INVISIBLE);
                    mNoPatientView.setVisibility(View.VISIBLE);
                } else {
                    isDefault = false;
                    // The two format arguments are the current count and the remaining room out of
                    // five. For 3 patients they are "3" and "2".
                    mPatientNum.setText(getString(R.string.patient_num_title,patientList.size()+"",5-patientList.size()+""));
                    mPatientNum.setVisibility(View.VISIBLE);
                    mNoPatientView.setVisibility(View.GONE);
                }

                // The add button disappears only at exactly five patients and is shown for any
                // other count, including a null list.
                if(patientList != null && patientList.size() == 5){
                    btnAdd.setVisibility(View.GONE);
                }else {
                    btnAdd.setVisibility(View.VISIBLE);
                }

                mPatientListAdapter = new CommonPatientListAdapter(where_from, mSelectedPatientId, patientList, new OnCommonPatientItemClickListener() {
                    @Override
                    public void onItemClick(final int position, boolean checked, final PatientInfoBean patientInfoBean) {

                        System.out.println("onItemClick:"+position);
                        if(where_from == 10010102){//电子码入口
                            // A patient with no his_no gets a warning dialog instead of
                            // navigation.
                            if (TextUtils.isEmpty(patientInfoBean.his_no)) {
                                AlertDialog dialog = new AlertDialog.Builder(CommonPatientActivity.this)
                                        .setTitle(R.string.report_warn)
                                        .setMessage("您暂未实名认证，请前往窗口进行实名认证")
                                        .setNegativeButton("知道了", null).create();
                                dialog.show();
                                // The button colour is set after show() because AlertDialog
                                // creates its buttons only when shown; before that, getButton
                                // returns null.
                                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.tx_color_333333));

                            }else {

                                Intent intent = new Intent(CommonPatientActivity.this, ElectronicCodeActivity.class);
                                intent.putExtra("PatientInfoBean", patientInfoBean);
                                startActivity(intent);
                            }

                        } else if(where_from == 10010101) {
                            // The result is delivered 100 ms after the tap rather than at once.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent();
                                    intent.putExtra("patientDetailsInfo", patientInfoBean);
                                    setResult(Activity.RESULT_OK, intent);
                                    finish();
                                }
                            }, 100);

                        } else {
                            System.out.println(position+"--->ischecked:"+patientInfoBean.is_default);
                            // Tapping the patient who is already default sends no request.
                            if(patientInfoBean.is_default){
                                return;
                            }

                            mActions.setDefaultPatient(patientInfoBean.patient_id);
                        }

                    }

                    @Override
                    public void onEditBtnClick(int position, PatientInfoBean patientInfoBean) {

                        Intent intent = new Intent(CommonPatientActivity.this, CommonPatientEditActivity.class);
                        intent.putExtra("patientDetailsInfo", patientInfoBean);
                        intent.putExtra("where_from", 10010202);
                        // Request code 1; onActivityResult does not check the request code or
                        // result code.
                        startActivityForResult(intent, 1);
                    }

                    @Override
                    public void onAuthorizedBtnClick(int position, PatientInfoBean patientInfo) {

                        // Saved before the request so the dialog built on action_resend_empicodeyd
                        // knows which patient to resend to and confirm.
                        mPatientInfoBean = patientInfo;
                        mActions.resendEmpiCodeYd(patientInfo.patient_id,
                                patientInfo.real_name, patientInfo.card_type, patientInfo.id_card);
                    }
                });
                mPatientList.setAdapter(mPatientListAdapter);
                break;

            case "action_confirm_patient_verify_fail":
                // Clears the typed code so the user can enter it again in the same dialog.
                mInputPasswordView.setText("");
                showToast((String) event.getEventData());
                break;

            case "action_confirm_patient_verify":
                mActions.getCommonPatientList();
                // dialog is the one assigned in the action_resend_empicodeyd case; this branch
                // relies on that case having run first.
                dialog.dismiss();
                break;

            case "action_resend_empicodeyd":
                final String phone = mStore.getPatientPhone();
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }

                // Not cancelable, so only the close button, a correct code or the back key, which
                // finishes the whole activity, ends it.
                dialog = new AlertDialog.Builder(CommonPatientActivity.this)
                        .setCancelable(false).create();
                final View view = this.getLayoutInflater().inflate(R.layout.dialog_input_code, null);

                mInputPasswordView = view.findViewById(R.id.code_input_view);

                txt_time = view.findViewById(R.id.txt_time);
                // Each resend event starts a fresh 90-second countdown on the dialog's button.
                countGetVerifyCode(90, txt_time);
                txt_time.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Resending uses the saved mPatientInfoBean, so it always targets the
                        // patient from the last authorize tap.
                        mActions.resendEmpiCodeYd(mPatientInfoBean.patient_id,
                                mPatientInfoBean.real_name, mPatientInfoBean.card_type, mPatientInfoBean.id_card);

                    }
                });

                mInputPasswordView.setComparePassword(new InputPasswordView.onPasswordListener() {
                    @Override
                    public void inputFinished(String passwordStr) {

                        // Fires once the input view reports the code as finished, sending it with
                        // the saved patient's identity fields.
                        mActions.confirmPatientVerify(mPatientInfoBean.patient_id,
                                mPatientInfoBean.real_name, mPatientInfoBean.card_type, mPatientInfoBean.id_card, mInputPasswordView.getPasswordString());

                    }
                });


                RelativeLayout closeBtn = view.findViewById(R.id.close_btn);
                closeBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                // 显示中间隐藏的手机号
                TextView txt_phone = view.findViewById(R.id.phone);
                txt_phone.setText(getString(R.string.phone_code, StringUtils.hideMiddleString(phone, 3, 4)));
                dialog.setView(view);
                // Back inside this dialog finishes the activity instead of just closing the
                // dialog; returning true consumes the key.
                dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            dialog.dismiss();
                            finish();
                            return true;
                        }
                        return false;
                    }
                });
                dialog.show();



                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null data Intent is ignored. Otherwise the returned "SelectedPatientId" extra is read
        // as a PatientInfoBean.
        if(data == null) return;
        PatientInfoBean selectedPatientInfo = (PatientInfoBean) data.getSerializableExtra("SelectedPatientId");
        // Only a returned patient that matches the current selection clears it. The next list
        // rebuild then passes "" to the adapter.
        if(mSelectedPatientId != null && mSelectedPatientId.equals(selectedPatientInfo.patient_id) ) {
            mSelectedPatientId = "";
        }
    }


    /**
     * Seconds left in the current countdown, shared between countGetVerifyCode and its runnable.
     */
    int mTimeSeconds;
    Button txt_time;
    private Runnable sCountDownRunnable;

    /**
     * 验证码倒计时
     */
    public void countGetVerifyCode(int seconds, final Button timeBtn) {
        // The button stays disabled for the whole countdown. With seconds = 90 the ticks show 90
        // down to 0, one second apart, so the button unlocks after about 90 seconds.
        sHandler.removeCallbacks(sCountDownRunnable);
        timeBtn.setEnabled(false);
        timeBtn.setTextColor(ContextCompat.getColor(this, R.color.tx_color_999999));

        mTimeSeconds = seconds;
        sCountDownRunnable = new Runnable() {
            @Override
            public void run() {
                //倒计时数字为0则reset 否则重新postDelay
                timeBtn.setText(mTimeSeconds + "s后重新发送");
                // The zero tick briefly writes "0s…" and then immediately replaces it with the
                // send-code text and re-enables the button.
                if (mTimeSeconds <= 0) {
                    timeBtn.setText(R.string.action_send_verify_code);
                    timeBtn.setEnabled(true);
                    timeBtn.setTextColor(ContextCompat.getColor(CommonPatientActivity.this, R.color.tx_color_999999));
                } else {
                    mTimeSeconds--;
                    // Each tick schedules the next one only while time remains, so the chain ends
                    // at zero by itself.
                    sHandler.postDelayed(sCountDownRunnable, 1000);
                }
            }
        };
        // The first tick is posted without delay, so the full count shows at once.
        sHandler.post(sCountDownRunnable);
    }

    /**
     * Created while the activity is constructed on the main thread, so every countdown tick runs
     * on the UI thread.
     */
    private Handler sHandler =  new Handler();;
    /**
     * Holds the verification dialog from the latest resend event; the confirm-success case
     * dismisses it.
     */
    AlertDialog dialog;
    InputPasswordView mInputPasswordView;


    @Override
    protected void onDestroy() {
        sHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Same exit rule as the header back icon: an empty list also triggers
        // finishPhyListActivitys before this screen closes.
        if (isDefault) {
            finishPhyListActivitys();
        }
        finish();
    }
}
