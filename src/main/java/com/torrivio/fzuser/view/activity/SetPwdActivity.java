/*
 * Lets the user enter and confirm a new password, either to register or to reset a forgotten or
 * existing one, chosen by the "flag" extra. initViews sets the title and button text from the flag
 * and records the first field's text in edtPwd. It enables the submit button only while both
 * fields hold text. A tap on the button calls regist for "newuser" and updatePwd for any other
 * flag, passing the "Mobile" and "Code" extras. onClick toggles masking on each field, and
 * onStoreChange returns to LoginActivity when the request succeeds.
 */
package com.torrivio.fzuser.view.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.actions.creator.RegistActionsCreator;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.base.BaseActivity;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.stores.LoginStore;
import com.torrivio.fzuser.stores.Store;
import com.torrivio.fzuser.view.widget.HeaderBar;

/**
 * Description: 设置密码
 */
public class SetPwdActivity extends BaseActivity<RegistActionsCreator, LoginStore> {


    EditText txtPwd;
    EditText txtRePwd;
    Button btnRegist;
    ImageView imgEye;
    ImageView imgEye2;

    /**
     * True while the first password field is masked; it starts masked and each tap on img_eye
     * flips it, and isHideSecond does the same for img_eye2.
     */
    private boolean isHideFirst = true;
    private boolean isHideSecond = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pwd);
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * Reached through the click listeners attached in the binding class for img_eye and img_eye2;
     * the view id tells which field to toggle.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_eye:
                // Each branch swaps the eye icon and the transformation method together and then
                // flips the flag, so repeated taps alternate between shown and masked.
                if (isHideFirst) {
                    imgEye.setBackgroundResource(R.drawable.icon_show);
                    HideReturnsTransformationMethod method1 = HideReturnsTransformationMethod.getInstance();
                    txtPwd.setTransformationMethod(method1);
                    isHideFirst = false;
                } else {
                    imgEye.setBackgroundResource(R.drawable.icon_hide);
                    PasswordTransformationMethod method2 = PasswordTransformationMethod.getInstance();
                    txtPwd.setTransformationMethod(method2);
                    isHideFirst = true;
                }
                // Puts the cursor after the last character, for example at 6 for a six-character
                // password, so typing goes on at the end after the display switch.
                String pwd = txtPwd.getText().toString();
                int len = pwd.length();
                txtPwd.setSelection(len);
                break;
            case R.id.img_eye2:
                if (isHideSecond) {
                    imgEye2.setBackgroundResource(R.drawable.icon_show);
                    HideReturnsTransformationMethod method1 = HideReturnsTransformationMethod.getInstance();
                    txtRePwd.setTransformationMethod(method1);
                    isHideSecond = false;
                } else {
                    imgEye2.setBackgroundResource(R.drawable.icon_hide);
                    PasswordTransformationMethod method2 = PasswordTransformationMethod.getInstance();
                    txtRePwd.setTransformationMethod(method2);
                    isHideSecond = true;
                }
                String pwd2 = txtRePwd.getText().toString();
                int len2 = pwd2.length();
                txtRePwd.setSelection(len2);
                break;
        }
    }

    /**
     * Latest text of the first password field, written by its watcher; it stays null until the
     * user types there.
     */
    String edtPwd;

    private void initViews() {
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        // The flag picks the mode: "forget" and "newuser" have their own title and button text,
        // and any other value is treated as a password reset.
        final String flag = getIntent().getStringExtra("flag");
        final String mobile = getIntent().getStringExtra("Mobile");
        final String code = getIntent().getStringExtra("Code");
        if (flag.equals("forget")) {
            headerBar.setTitle("忘记密码");
            btnRegist.setText("完成");
        } else if (flag.equals("newuser")) {
            headerBar.setTitle("注册");
            btnRegist.setText("立即注册");
        } else {
            headerBar.setTitle("重置密码");
            btnRegist.setText("提交");
        }
        // The button starts with gray text and, a few lines below, unclickable; only the second
        // field's watcher can enable it.
        btnRegist.setTextColor(getResources().getColor(R.color.tx_color_999999));
        txtPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // This watcher records the text and disables the button when the field is empty;
                // enabling is decided in the second field's watcher.
                edtPwd = charSequence.toString();
                if (TextUtils.isEmpty(edtPwd)) {
                    btnRegist.setBackgroundResource(R.drawable.selector_gray_btn);
                    btnRegist.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        btnRegist.setClickable(false);
        txtRePwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String edtPwd2 = charSequence.toString();
                // The button is enabled only when the second field changes, though clearing the
                // first field disables it; for example, an empty first field with "abc"
                // in the second gives a gray, unclickable button.
                if (TextUtils.isEmpty(edtPwd) || TextUtils.isEmpty(edtPwd2)) {
                    btnRegist.setBackgroundResource(R.drawable.selector_gray_btn);
                    btnRegist.setClickable(false);

                } else {

                    btnRegist.setBackgroundResource(R.color.tx_color_32b06b);
                    btnRegist.setTextColor(getResources().getColor(R.color.white));
                    // One drawable, with bounds set to its minimum width and height, is used as
                    // the left icon of both fields.
                    Drawable drawableBegin = getResources().getDrawable(R.drawable.icon_password_s);
                    drawableBegin.setBounds(0, 0, drawableBegin.getMinimumWidth(), drawableBegin.getMinimumHeight());
                    txtPwd.setCompoundDrawables(drawableBegin, null, null, null);
                    txtRePwd.setCompoundDrawables(drawableBegin, null, null, null);
                    // This selector background replaces the plain color set above, so the green
                    // selector is what the enabled button shows.
                    btnRegist.setBackgroundResource(R.drawable.selector_green_btn);
                    btnRegist.setClickable(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        btnRegist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Registration sends both typed passwords, while the update sends only the first
                // one.
                if (flag.equals("newuser")) {
                    mActions.regist(mobile, txtPwd.getText().toString(), txtRePwd.getText().toString(), code);
                } else {
                    if (!txtPwd.getText().toString().equals(txtRePwd.getText().toString())) {
                        showToast("密码不一致，请重新输入");
                        return;
                    }
                    mActions.updatePwd(mobile, txtPwd.getText().toString(), code);
                }
            }
        });
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        // request_start and request_end bracket each request with the loading view, and
        // common_fail shows the error text carried by the event.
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
            // Both success events end the same way: a toast, the login screen opened, and this
            // screen finished so Back does not return to it.
            case "set_password":
                showToast("设置成功");
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
            case "forget_password":
                showToast("设置成功");
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
        }
    }

    @Override
    protected LoginStore createStore(Dispatcher dispatcher) {
        return new LoginStore(dispatcher);
    }

    @Override
    protected RegistActionsCreator createAction(Dispatcher dispatcher) {
        return new RegistActionsCreator(dispatcher);
    }
}
