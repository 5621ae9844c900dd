/*
 * Lets the user change their password. Two text fields decide whether the submit button is
 * enabled, and a tap on that button hands both values to the login action creator. Results come
 * back as store-change events that show or hide a loading indicator, show error toasts or open a
 * success dialog. The view fields are filled by ButterKnife.bind in onCreate, so the text watchers
 * can only be attached after that call. A separate eye icon switches the new password between
 * masked and plain text.
 */
package com.torrivio.fzuser.view.activity;

import android.content.DialogInterface;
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
import com.torrivio.fzuser.actions.creator.LoginActionsCreator;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.base.BaseActivity;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.stores.LoginStore;
import com.torrivio.fzuser.stores.Store;
import com.torrivio.fzuser.view.widget.CommonDialog;
import com.torrivio.fzuser.view.widget.HeaderBar;

public class ModifyPwdActivity extends BaseActivity<LoginActionsCreator, LoginStore> {


    /**
     * Filled by ButterKnife.bind from the layout, and set back to null by the binding's unbind.
     */
    EditText mOldPwd;
    EditText mNewPwd;
    Button mCompleteBtn;
    ImageView imgEye;

    /**
     * Records what the next eye tap will do: true means the next tap reveals the new password,
     * false means it masks it again.
     */
    private boolean isHideFirst = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pwd);
        // Must run before the watchers below are attached, because it is what fills mOldPwd,
        // mNewPwd and mCompleteBtn.
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle(R.string.repwd);
        // One watcher is shared by both fields, so after any edit it re-reads both fields rather
        // than relying on the edited text alone.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // If the edited field is now empty, the button is disabled at once. Otherwise both
                // fields are checked: for example, old '' and new 'abc' still leaves the button
                // disabled.
                if(TextUtils.isEmpty(s.toString())){
                    mCompleteBtn.setEnabled(false);
                }else{
                    String oldPwd = mOldPwd.getText().toString();
                    String newPwd = mNewPwd.getText().toString();
                    if(!TextUtils.isEmpty(oldPwd) && !TextUtils.isEmpty(newPwd)){
                        mCompleteBtn.setEnabled(true);
                    }else{
                        mCompleteBtn.setEnabled(false);
                    }
                }
            }
        };
        mOldPwd.addTextChangedListener(textWatcher);
        mNewPwd.addTextChangedListener(textWatcher);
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
     * Handles both the complete button and the eye icon through the click listeners that
     * ButterKnife installs; any other id is ignored.
     */
    public void onClick(View view){
        switch (view.getId()){
            case R.id.complete:
                String oldPwd = mOldPwd.getText().toString();
                String newPwd = mNewPwd.getText().toString();
                // Sends the raw text with no trimming and no comparison of the two values; the
                // outcome arrives later in onStoreChange.
                mActions.updatePassword(oldPwd,newPwd);
                break;
            case R.id.img_eye:
                if (isHideFirst) {
                    imgEye.setBackgroundResource(R.drawable.icon_show);
                    HideReturnsTransformationMethod method1 = HideReturnsTransformationMethod.getInstance();
                    mNewPwd.setTransformationMethod(method1);
                    isHideFirst = false;
                } else {
                    imgEye.setBackgroundResource(R.drawable.icon_hide);
                    PasswordTransformationMethod method2 = PasswordTransformationMethod.getInstance();
                    mNewPwd.setTransformationMethod(method2);
                    isHideFirst = true;
                }
                // Puts the cursor after the last character, for example at index 6 for a
                // six-character password, so typing continues at the end after the toggle.
                Editable etable = mNewPwd.getText();
                int length = etable.toString().length();
                mNewPwd.setSelection(length);
                break;
        }
    }

    /**
     * Reacts to LoginStore events by their type string; any type not listed is ignored.
     */
    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event){
        switch (event.getEventType()) {
            case "request_start":
                showLoading();
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                // The event data is cast to String, so a common_fail event carrying any other type
                // would throw ClassCastException.
                showToast((String) event.getEventData());
                break;
            case "modify_password":
                // On success, the dialog's only button finishes this activity, so the user leaves
                // the screen only after acknowledging the change.
                new CommonDialog.Builder(ModifyPwdActivity.this)
                        .setTitle("温馨提示")
                        .setMessage("修改密码成功\n下次登录请使用新密码登录")
                        .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ModifyPwdActivity.this.finish();
                            }
                        })
                        .create()
                        .show();
                break;
        }
    }
}
