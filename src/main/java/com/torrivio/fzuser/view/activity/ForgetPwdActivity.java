/*
 * Runs the forgotten-password flow. The user fills in a phone number, a captcha picture code, an
 * SMS code and a new password, and the screen sends them through LoginActionsCreator. Replies
 * arrive as store-change events in onStoreChange, which shows a new captcha image, starts the
 * 60-second resend countdown after an SMS code is sent, or shows a dialog that closes the screen
 * once the password is changed. One text watcher on three fields gates the next button, and a
 * Handler drives the countdown and is cleared in onDestroy.
 */
package com.torrivio.fzuser.view.activity;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.actions.creator.LoginActionsCreator;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.base.BaseActivity;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.LoginInfoBean;
import com.torrivio.fzuser.stores.LoginStore;
import com.torrivio.fzuser.stores.Store;
import com.torrivio.fzuser.view.widget.CommonDialog;
import com.torrivio.fzuser.view.widget.HeaderBar;

public class ForgetPwdActivity extends BaseActivity<LoginActionsCreator,LoginStore> {

    Button btnCode;
    EditText edtMobile;
    EditText et_imgvaildcode;
    EditText edtCode;
    Button btnNext;
    EditText txtPwd;
    ImageView imgEye;
    ImageView iv_imgvaildcode;
    /**
     * It is created while the activity is built on the main thread, so the countdown runnable runs
     * there and may change the button.
     */
    private Handler mHandler = new Handler();
    /**
     * Seconds left in the countdown; mCountDownRunnable reads it and decrements it.
     */
    private int mTimeCounter;
    /**
     * Built on the first countdown and reused after that; each run reposts the same object to keep
     * the one timer chain going.
     */
    private Runnable mCountDownRunnable;

    /**
     * The last captcha received in action_img_code_succeed; its imgId is sent along with the SMS
     * code request.
     */
    LoginInfoBean imgBean;
    String flag;

    /**
     * Passed as the type argument of sendValidCode; initViews sets it to "2".
     */
    String inputType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new captcha is fetched each time the screen comes to the front, so returning to it
        // replaces both the picture and imgBean.
        mActions.sendImgVerifyCode();
    }

    private void initViews() {
        HeaderBar bar = new HeaderBar(this);
        bar.setDefaultBackIcon();
        flag = getIntent().getStringExtra("flag");
        bar.setTitle("忘记密码");
        inputType="2";
        // Next starts out unclickable; only the text watcher turns it on, once all three watched
        // fields have text.
        btnNext.setClickable(false);
        // All three fields share one watcher, so an edit in any of them checks all three again.
        edtMobile.addTextChangedListener(textWatcher);
        edtCode.addTextChangedListener(textWatcher);
        txtPwd.addTextChangedListener(textWatcher);
    }


    boolean hasChecked = true;
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.send_verify_code:
                // imgBean is set only when a captcha image arrives; a tap before that is ignored.
                if (imgBean == null) {
                    break;
                }
                mActions.sendValidCode( edtMobile.getText().toString(), inputType, imgBean.imgId, et_imgvaildcode.getText().toString());
                break;
            case R.id.btn_next:
                // Sends the phone, the new password and the SMS code. The captcha is not part of
                // this request.
                mActions.updatePwd( edtMobile.getText().toString(), txtPwd.getText().toString(), edtCode.getText().toString());
                break;
            case R.id.img_eye:

                // isHideFirst true means the password is masked now; each tap flips the icon and
                // the transformation together.
                if(isHideFirst){
                    imgEye.setBackgroundResource(R.drawable.icon_show);
                    HideReturnsTransformationMethod method = HideReturnsTransformationMethod.getInstance();
                    txtPwd.setTransformationMethod(method);
                    isHideFirst=false;
                }else{
                    imgEye.setBackgroundResource(R.drawable.icon_hide);
                    PasswordTransformationMethod method = PasswordTransformationMethod.getInstance();
                    txtPwd.setTransformationMethod(method);
                    isHideFirst=true;
                }
                //切换后将EditText光标置于末尾
                CharSequence charSequence = txtPwd.getText().toString();
                int length = charSequence.length();
                txtPwd.setSelection(length);
                break;
            // Tapping the captcha picture asks for a fresh one.
            case R.id.iv_imgvaildcode:
                mActions.sendImgVerifyCode();
                break;
        }
    }

    private boolean isHideFirst = true;

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // Only the phone, SMS code and password fields are checked. The captcha field can be
            // empty and next still turns green.
            if (!TextUtils.isEmpty(edtMobile.getText().toString()) && !TextUtils.isEmpty(edtCode.getText().toString()) && !TextUtils.isEmpty(txtPwd.getText().toString())) {
                btnNext.setBackgroundResource(R.drawable.selector_green_btn);
                btnNext.setClickable(true);
            } else {
                btnNext.setBackgroundResource(R.drawable.selector_gray_btn);
                btnNext.setClickable(false);
            }
        }
    };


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
                showToast((String) event.getEventData());
                break;

            // Both success events for sending a code start the same 60-second countdown on the
            // send button.
            case "login_sendvalidcode":
                showToast("验证码发送成功");
                countDown2GetVerifyCode(60);
                break;
            case "send_code_succeed":
                showToast("发送成功");
                countDown2GetVerifyCode(60);
                break;
            case "forget_password":
                // finish is tied to the dialog's button, so the screen stays open until the user
                // confirms.
                new CommonDialog.Builder(this)
                        .setTitle("温馨提示")
                        .setMessage("修改密码成功\n下次登录请使用新密码登录")
                        .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        })
                        .create().show();
                break;
            case "action_img_code_succeed":
                // The event data is the captcha bean. Its imgContent holds Base64 image bytes,
                // which are decoded into a bitmap here.
                imgBean = (LoginInfoBean) event.getEventData();
                //图片转换
                byte[] bytes = Base64.decode(imgBean.imgContent, Base64.DEFAULT);
                // decodeByteArray returns null for bytes it cannot decode, and
                // setImageBitmap(null) then leaves the view empty.
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                iv_imgvaildcode.setImageBitmap(bitmap);
                break;
        }
    }


    /**
     * Disables the send button and shows the seconds left on it, one step per second. Example with
     * 60: the first run shows "60s" at once and drops the counter to 59, and each later run a
     * second apart shows one less. About 60 seconds in, it shows "0s" and then at once restores
     * the send text, the green colour and the enabled state. Calling it again resets mTimeCounter
     * to the given value.
     */
    public void countDown2GetVerifyCode(int second) {
        btnCode.setEnabled(false);
        btnCode.setTextColor(ContextCompat.getColor(this, R.color.tx_color_999999));
        mTimeCounter = second;
        if (mCountDownRunnable == null) {
            mCountDownRunnable = new Runnable() {
                @Override
                public void run() {
                    btnCode.setText(mTimeCounter + "s");
                    if (mTimeCounter <= 0) {
                        btnCode.setText(R.string.action_send_verify_code);
                        btnCode.setEnabled(true);
                        btnCode.setTextColor(ContextCompat.getColor(ForgetPwdActivity.this, R.color.tx_color_32b06b));
                    } else {
                        mTimeCounter--;
                        mHandler.postDelayed(mCountDownRunnable, 1000);
                    }
                }
            };
        }
        mHandler.post(mCountDownRunnable);
    }

    @Override
    protected LoginStore createStore(Dispatcher dispatcher) {
        // LoginStore and the action creator below are built on the same dispatcher passed in.
        return new LoginStore(dispatcher);
    }

    @Override
    protected LoginActionsCreator createAction(Dispatcher dispatcher) {
        return new LoginActionsCreator(dispatcher);
    }

    @Override
    protected void onDestroy() {
        // Removes pending countdown posts so the runnable cannot change the button after the
        // screen is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
