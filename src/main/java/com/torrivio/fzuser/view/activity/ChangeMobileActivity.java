/*
 * Lets a signed-in user move their account to a new mobile number. On resume it shows the saved
 * login number and asks for a picture check code, which arrives through a store event as Base64
 * and is decoded into the image view. Requesting an SMS code sends the new number, the current
 * picture code id and the typed picture code; success starts a 60 second countdown that blocks
 * further requests. Submitting calls updateMobile, and the modify_phone event shows a dialog whose
 * button closes the screen.
 */
package com.torrivio.fzuser.view.activity;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import appframe.utils.SharedPreferencesUtils;

import butterknife.ButterKnife;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.actions.creator.LoginActionsCreator;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.app.MyApplication;
import com.torrivio.fzuser.base.BaseActivity;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.LoginInfoBean;
import com.torrivio.fzuser.stores.LoginStore;
import com.torrivio.fzuser.stores.Store;
import com.torrivio.fzuser.view.widget.CommonDialog;
import com.torrivio.fzuser.view.widget.HeaderBar;

/**
 * 更换手机号
 */
public class ChangeMobileActivity extends BaseActivity<LoginActionsCreator, LoginStore> {
    /**
     * Guards SMS requests; it is false from a successful send until the countdown finishes.
     */
    boolean canSendVerify = true;
    EditText mMobileEt;
    EditText mVerifyCode;
    Button mCompleteBtn;
    Button mSendCodeBtn;
    TextView mCurrentMobile;
    EditText et_imgvaildcode;
    ImageView iv_imgvaildcode;
    /**
     * Read once in onCreate from shared preferences; an empty string is the fallback when no login
     * name is stored.
     */
    String mobile;
    /**
     * Holds the latest picture code; its imgId is sent with each SMS request along with the typed
     * picture code.
     */
    LoginInfoBean imgBean;
    CountDownTimer mTimeCount;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_mobile);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle(R.string.change_mobile);
        mobile = SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getString("login_name", "");

    }

    @Override
    protected void onResume() {
        super.onResume();
        mCurrentMobile.setText(getString(R.string.ch_mobile,mobile));
        // A new picture code is fetched on every resume, so returning to the screen replaces both
        // the image and imgBean.
        mActions.sendImgVerifyCode();
    }

    @Override
    protected void onDestroy() {
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected LoginStore createStore(Dispatcher dispatcher) {
        return new LoginStore(dispatcher);
    }

    @Override
    protected LoginActionsCreator createAction(Dispatcher dispatcher) {
        return new LoginActionsCreator(dispatcher);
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

                // For failures the event data is taken as the message text and shown as a toast.
                showToast((String) event.getEventData());
                break;
            // Both event names show the same toast and start the same countdown.
            case "login_sendvalidcode":
            case "send_code_succeed":
                showToast("验证码已发送");
                startTimeCount();
                break;
            case "modify_phone":
                new CommonDialog.Builder(this)
                        .setTitle("温馨提示")
                        .setMessage("更换手机号成功\n" +
                                "下次登录请使用新手机号登录。")
                        .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        })
                        .create()
                        .show();
                break;
            case "action_img_code_succeed"://图片验证码
                imgBean = (LoginInfoBean) event.getEventData();
                // The image content is Base64 text; decoding gives raw image bytes, which
                // BitmapFactory turns into a Bitmap for the image view.
                byte[] decode = Base64.decode(imgBean.imgContent, Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                iv_imgvaildcode.setImageBitmap(bitmap);
                break;
        }
    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_complete:
                mActions.updateMobile(mMobileEt.getText().toString(), mVerifyCode.getText().toString());
                break;
            case R.id.send_verify_code:
                // While canSendVerify is false the click is ignored, so no second request goes out
                // during the countdown.
                if (canSendVerify && imgBean != null)
                    mActions.sendValidCode(mMobileEt.getText().toString(),"3",imgBean.imgId,et_imgvaildcode.getText().toString());
                break;
            case R.id.iv_imgvaildcode:
                mActions.sendImgVerifyCode();
                break;
        }
    }

    /**
     * 验证码计时
     */
    public void startTimeCount() {
        canSendVerify = false;
        // Ticks every 1000 ms for 60000 ms; onTick gets the remaining milliseconds, and integer
        // division by 1000 turns 42000 left into the text 42s.
        mTimeCount = new CountDownTimer(1000 * 60, 1000) {  //总时长60s，间隔1s
            @Override
            public void onTick(long l) {
                mSendCodeBtn.setText(l / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // Once finished, sending is allowed again and the button text goes back to the
                // send label.
                canSendVerify = true;
                mSendCodeBtn.setText(R.string.action_send_verify_code);
            }
        };
        mTimeCount.start();
    }


}
