/*
 * Drives a full-screen screen that switches between a login form and a registration form in one
 * layout. User input goes to LoginActionsCreator, and results come back from LoginStore as
 * StoreChangeEvent objects handled in onStoreChange. The current mode is held only in the main
 * button's text: "登录" means login and anything else means register. The same set of visibility
 * changes runs in onCreate, in the txt_login click and in the "set_password" event, so a new
 * registration-only row must be added to all three. A captcha image is requested on every resume,
 * and its id is sent later with the SMS code request. A Handler countdown disables the send-code
 * button after a successful send.
 */
package com.torrivio.fzuser.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public class LoginActivity extends BaseActivity<LoginActionsCreator, LoginStore>  {
    EditText mMobileView;
    EditText mPasswordView;
    Button send_verify_code;
    Button btnLogin;
    EditText et_imgvaildcode;
    EditText verify_code;
    TextView forgetPwd;
    TextView txtLogin;
    TextView txtRegist;
    LinearLayout llRegist;
    View view_line1;

    ImageView img_clear;
    ImageView imgEye;

    RelativeLayout rl_send_code;
    RelativeLayout rl_imgvaildcode;
    ImageView iv_imgvaildcode;
    View view_line_img;
    /**
     * True while the password is masked. The eye click flips this flag, the icon and the
     * transformation method together.
     */
    private boolean isHideFirst = true;   //一开始默认是隐藏状态

    /**
     * Seconds left in the running countdown; the runnable shows it and decrements it once per
     * tick.
     */
    private int mTimeCounter;
    /**
     * Created lazily on the first countdown and reused by later ones.
     */
    private Runnable mCountDownRunnable;
    /**
     * Created while the activity is constructed on the main thread, so the runnable it posts may
     * touch views.
     */
    private Handler mHandler = new Handler();

    CheckBox checkBtn;

    /**
     * Starts true, so registration is allowed until the user unticks the checkbox; the listener in
     * onCreate keeps it in step with the box.
     */
    boolean hasChecked=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window flag is set before setContentView so the layout is first drawn full screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_login);
        // Must follow setContentView and come before any view field is read below.
        ButterKnife.bind(this);

        // Fills the phone field with the saved login name, or "" if none is stored. setDeleteImg
        // then shows the clear icon only when that text is not empty.
        String loginName =  SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getString("login_name","");
        mMobileView.setText(loginName);

        setDeleteImg();
        // The button starts gray. Its color is recomputed only when the password text changes:
        // green when both the phone and password fields are non-empty, otherwise gray.
        btnLogin.setBackgroundResource(R.drawable.selector_gray_btn);
        mMobileView.addTextChangedListener(new TextWatcher() {  //待录入的用户信息有东西就有删除按钮
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only non-empty text reaches setDeleteImg here; empty text hides the icon
                // directly.
                if (!s.toString().equals("")) {
                    setDeleteImg();
                } else {
                    img_clear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mPasswordView.addTextChangedListener(new TextWatcher() {  //账号和密码都有内容时登录按钮变为可用样式
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!mMobileView.getText().toString().equals("") &&
                        !mPasswordView.getText().toString().equals("")) {
                    btnLogin.setBackgroundResource(R.drawable.selector_green_btn);
                } else {
                    btnLogin.setBackgroundResource(R.drawable.selector_gray_btn);
                }
            }
        });
        setBg(txtLogin);

        mPasswordView.setHint("密码");
        //默认界面为登录，设置隐藏注册页面的相关控件
        forgetPwd.setVisibility(View.VISIBLE);
        llRegist.setVisibility(View.GONE);
        view_line1.setVisibility(View.GONE);
        view_line_img.setVisibility(View.GONE);
        rl_send_code.setVisibility(View.GONE);
        rl_imgvaildcode.setVisibility(View.GONE);
        btnLogin.setText("登录");
        //checkBox 默认已勾选注册说明
        checkBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                hasChecked = isChecked;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches a new captcha each time the screen resumes, so coming back from another screen
        // shows a fresh image. The result arrives as "action_img_code_succeed".
        mActions.sendImgVerifyCode();
    }

    /**
     * Shows the clear icon when the phone field has text. A click empties the phone, password and
     * SMS code fields and hides the icon. A new listener is attached on every call.
     */
    private void setDeleteImg() {
        if (!mMobileView.getText().toString().equals("")) {
            img_clear.setVisibility(View.VISIBLE);
            img_clear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mMobileView.setText("");
                    mPasswordView.setText("");
                    verify_code.setText("");
                    img_clear.setVisibility(View.GONE);
                }
            });
        } else {
            img_clear.setVisibility(View.GONE);
        }
    }

    @Override
    protected LoginStore createStore(Dispatcher dispatcher) {
        return new LoginStore(dispatcher);
    }

    @Override
    protected LoginActionsCreator createAction(Dispatcher dispatcher) {
        return new LoginActionsCreator(dispatcher);
    }

    /**
     * Holds the last captcha response. Sending the SMS code reads imgBean.imgId, so a captcha
     * response must arrive before that button is used.
     */
    LoginInfoBean imgBean;  //图片验证码的识别码
    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        // Event types are compared as exact strings; types not listed here are ignored.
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
            case "login_sendvalidcode":
                showToast("验证码发送成功");
                // Disables the send-code button for a 60-second countdown.
                countDown2GetVerifyCode(60);
                break;
            case "action_img_code_succeed":
                imgBean = (LoginInfoBean) event.getEventData();
                // imgContent is Base64 text; it is decoded into image bytes and then into a Bitmap
                // for the captcha view.
                byte[] decoded = Base64.decode(imgBean.imgContent, Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(decoded, 0, decoded.length);
                iv_imgvaildcode.setImageBitmap(bitmap);
                break;
            // Registration finished, so the screen goes back to login mode. It clears only the SMS
            // code, leaving the phone and password text for logging in.
            case "set_password":
                showToast("注册成功");
                setBg(txtLogin);

                //注册成功后切换回登录界面
                verify_code.setText("");
                forgetPwd.setVisibility(View.VISIBLE);
                llRegist.setVisibility(View.GONE);
                view_line1.setVisibility(View.GONE);
                view_line_img.setVisibility(View.GONE);
                rl_send_code.setVisibility(View.GONE);
                rl_imgvaildcode.setVisibility(View.GONE);
                btnLogin.setText("登录");
                mPasswordView.setHint("密码");
                break;
            case "login_success":
                showToast("登录成功");
                // Opened over a screen (a tab's "canBack", a row's "class"): back to that screen.
                // Otherwise MainActivity is started, so pressing back there does not return to
                // the login screen.
                if (!getIntent().getBooleanExtra("canBack", false) && !getIntent().hasExtra("class")) {
                    startActivity(new Intent().setClass(this, MainActivity.class));
                }
                this.finish();
                break;
        }
    }

    /**
     * Disables the button and runs one tick at once, then one every 1000 ms. Example with counter
     * 60: the first tick shows "60s" and sets 59; the tick at 0 shows "0s", then restores the
     * label, the color and the enabled state. That is 61 ticks over about 60 seconds.
     */
    public void countDown2GetVerifyCode(int counter) {
        send_verify_code.setEnabled(false);
        send_verify_code.setTextColor(ContextCompat.getColor(this, R.color.tx_color_999999));
        this.mTimeCounter = counter;
        if (mCountDownRunnable == null) {
            mCountDownRunnable = new Runnable() {
                @Override
                public void run() {
                    send_verify_code.setText(mTimeCounter + "s");
                    if (mTimeCounter <= 0) {
                        send_verify_code.setText(R.string.action_send_verify_code);
                        send_verify_code.setEnabled(true);
                        send_verify_code.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.tx_color_32b06b));

                    } else {
                        mTimeCounter--;
                        mHandler.postDelayed(mCountDownRunnable, 1000);
                    }
                }
            };
        }
        // Uses post rather than postDelayed, so the first number appears at once.
        mHandler.post(mCountDownRunnable);
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Dispatches every clickable view on this screen by its id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_login:
                setBg(txtLogin);
                forgetPwd.setVisibility(View.VISIBLE);
                llRegist.setVisibility(View.GONE);
                view_line1.setVisibility(View.GONE);
                view_line_img.setVisibility(View.GONE);
                rl_send_code.setVisibility(View.GONE);
                rl_imgvaildcode.setVisibility(View.GONE);
                btnLogin.setText("登录");
                mPasswordView.setHint("密码");
                verify_code.setText("");
                break;
            // Switching to registration clears the phone and password fields. The hint tells the
            // user the password length of 6 to 16.
            case R.id.txt_regist:
                setBg(txtRegist);
                //设置界面为注册界面的密码输入框样式
                mMobileView.setText("");
                mPasswordView.setText("");
                forgetPwd.setVisibility(View.GONE);
                llRegist.setVisibility(View.VISIBLE);
                view_line1.setVisibility(View.VISIBLE);
                view_line_img.setVisibility(View.VISIBLE);
                rl_send_code.setVisibility(View.VISIBLE);
                rl_imgvaildcode.setVisibility(View.VISIBLE);
                btnLogin.setText("确定");
                mPasswordView.setHint("请设置6~16位数的密码");
                break;
            case R.id.forget_password:
                //跳转找回密码界面
                startActs("forget");
                break;
            case R.id.img_eye:
                if (isHideFirst) {
                    imgEye.setBackgroundResource(R.drawable.icon_show);
                    HideReturnsTransformationMethod hidePwd = HideReturnsTransformationMethod.getInstance();
                    mPasswordView.setTransformationMethod(hidePwd);
                    isHideFirst = false;
                } else {
                    imgEye.setBackgroundResource(R.drawable.icon_hide);
                    PasswordTransformationMethod showPwd = PasswordTransformationMethod.getInstance();
                    mPasswordView.setTransformationMethod(showPwd);
                    isHideFirst = true;
                }
                // Changing the transformation method moves the cursor, so it is put back after the
                // last character.
                int cursorPos =  mPasswordView.getText().toString().length();
                mPasswordView.setSelection(cursorPos);
                break;
            case R.id.iv_imgvaildcode:
                mActions.sendImgVerifyCode();
                break;
            case R.id.send_verify_code:
                // Sends the phone number, the literal "1", the id of the captcha shown and the
                // captcha text the user typed.
                if (imgBean == null) {
                    mActions.sendImgVerifyCode();
                    break;
                }
                mActions.sendValidCode(mMobileView.getText().toString(),"1",imgBean.imgId,et_imgvaildcode.getText().toString());
                break;
            case R.id.sign_in_button:
                // The button text decides the mode: login sends only phone and password, while
                // registration also sends the SMS code and needs the checkbox ticked.
                if (btnLogin.getText().toString().equals("登录")) {
                    //登录
                    mActions.login(mMobileView.getText().toString(),mPasswordView.getText().toString());
                } else {  //注册
                    if(hasChecked){
                        mActions.regist(mMobileView.getText().toString(), mPasswordView.getText().toString(), verify_code.getText().toString());
                    }else {
                        showToast("请勾选注册使用说明");
                    }
                }
                break;
            case R.id.agreement:  //注册使用说明
                startActivity(new Intent(this, AgreementActivity.class));
                break;
        }
    }

    /**
     * First resets both tabs to size 16, gray and no drawable, then gives temp size 20, the darker
     * color and the menu drawable below its text. setCompoundDrawables draws with the bounds
     * already set on the drawable, which is why they are set just before.
     */
    private void setBg(TextView temp) {
        txtLogin.setTextSize(16);
        txtLogin.setTextColor(ContextCompat.getColor(this, R.color.tx_color_999999));

        txtRegist.setTextSize(16);
        txtRegist.setTextColor(ContextCompat.getColor(this, R.color.tx_color_999999));


        temp.setTextSize(20);
        temp.setTextColor(ContextCompat.getColor(this, R.color.tx_color_333333));
        Drawable drawable = getResources().getDrawable(R.drawable.menu);
        /// 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        txtLogin.setCompoundDrawables(null, null, null, null);
        txtRegist.setCompoundDrawables(null, null, null, null);
        temp.setCompoundDrawables(null, null, null, drawable);
    }

    private void startActs(String from) {
        startActivity(new Intent(this, ForgetPwdActivity.class));
    }

    /**
     * Time of the last back press in milliseconds. It starts at 0, so the first press always shows
     * the exit hint.
     */
    double exitTime;

    @Override
    public void onBackPressed() {
        // Example: a press at time t shows the hint and stores t. Another press at t+1500 is
        // within 2000 ms and finishes the activity; a press at t+2500 instead shows the hint again
        // and stores the new time.
        if (System.currentTimeMillis() - exitTime > 2000) {
            showToast("再按一次退出应用");
            exitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }
}
