/*
 * Settings menu: shows the saved login name and opens sub-screens for changing the phone or
 * password, about, the agreement and suggestions. onResume rereads "login_name" from
 * SharedPreferences each time the screen returns to the front. Logging out blanks the saved
 * "real_name" and "serial_number" entries and then calls logout. The "action_logout" event opens
 * LoginActivity, finishes the listed activities and closes this screen.
 */
package com.torrivio.fzuser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import appframe.utils.SharedPreferencesUtils;

import butterknife.ButterKnife;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.actions.creator.MineActionsCreator;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.app.MyApplication;
import com.torrivio.fzuser.base.BaseActivity;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.stores.MineStore;
import com.torrivio.fzuser.stores.Store;
import com.torrivio.fzuser.view.widget.HeaderBar;

/**
 *设置
 */

public class SettingsActivity extends BaseActivity<MineActionsCreator, MineStore> {
    /**
     * Shows the saved login name; bound from txt_phone and refreshed in onResume.
     */
    TextView mMobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("设置");
    }

    @Override
    protected void onResume() {
        // Read on every resume rather than once in onCreate, so a value saved while another screen
        // was open shows on return; an empty string is shown when nothing is saved.
        super.onResume();
        mMobile.setText(SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getString("login_name", ""));
    }

    @Override
    protected MineStore createStore(Dispatcher dispatcher) {
        return new MineStore(dispatcher);
    }

    @Override
    protected MineActionsCreator createAction(Dispatcher dispatcher) {
        return new MineActionsCreator(dispatcher);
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
                showToast((String) event.getEventData());
                break;
            case "action_logout":       //退出成功
                showToast("退出成功");
                // LoginActivity is started before the other screens are finished.
                startActivity(new Intent(this, LoginActivity.class));
                finishListActivitys();
                finish();
                break;
            case "get_user_info":       //获取用户信息
                mStore.getUserInfo();
                break;
        }
    }

    /**
     * Reached through the click listeners set in the binding class; each row id opens one screen,
     * except txt_loginout, which starts the logout.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_change_phone:
                startActivity(new Intent(this, ChangeMobileActivity.class));
                break;
            case R.id.rl_change_pwd:
                startActivity(new Intent(this, ModifyPwdActivity.class));
                break;
            case R.id.rl_about_us:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.rl_service:
                startActivity(new Intent(this, AgreementActivity.class));
                break;
            case R.id.rl_suggestion:
                startActivity(new Intent(this, SuggestActivity.class));
                break;
            case R.id.txt_loginout:

                // 清空保存的就诊人信息
                SharedPreferencesUtils.getInstance(MyApplication.getInstance()).putString("real_name", "");
                // Both entries are blanked before the logout request is sent, so they stay cleared
                // even if the request later fails.
                SharedPreferencesUtils.getInstance(MyApplication.getInstance()).putString("serial_number", "");

                mActions.logout();
                break;
        }
    }

}
