package com.torrivio.fzuser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import appframe.utils.SharedPreferencesUtils;

import butterknife.ButterKnife;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.actions.creator.HospitalActionsCreator;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.app.MyApplication;
import com.torrivio.fzuser.base.BaseActivity;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.stores.HospitalStore;
import com.torrivio.fzuser.stores.Store;
import com.torrivio.fzuser.view.widget.HeaderBar;

/**
 * Entry screen for the extra features; it routes each tap by the login and setup flags read at
 * creation.
 */
public class MoreFunctionsActivity extends BaseActivity<HospitalActionsCreator,HospitalStore> {
    boolean isSet=false;
    Boolean isLogin=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_fuctions);
        ButterKnife.bind(this);
        HeaderBar headerBar=new HeaderBar(this);
        headerBar.setTitle("更多功能");
        headerBar.setDefaultBackIcon();
        // Both flags are read only once, in onCreate, so a login made while this screen stays open
        // is not seen until it is recreated.
        isLogin = SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getBoolean("islogin", false);
        isSet= SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getBoolean("key_is_set", false);
    }

    @Override
    protected HospitalStore createStore(Dispatcher dispatcher) {
        return new HospitalStore(dispatcher);
    }

    @Override
    protected HospitalActionsCreator createAction(Dispatcher dispatcher) {
        return new HospitalActionsCreator(dispatcher);
    }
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
                showToast((String) event.getEventData());
                break;
            // This event is accepted but nothing is done with it.
            case "get_hospital_info":
                break;
        }
    }


    public void onClick(View view){
        // One intent is built per tap.
        Intent intent=new Intent();
        switch (view.getId()){
            case R.id.ll_map:
                intent.setClass(MoreFunctionsActivity.this,HospitalMapActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_service:
                if (isLogin == true) {
                    intent.setClass(MoreFunctionsActivity.this, HospitalizationPaymentActivity.class);
                } else {
                    intent.setClass(MoreFunctionsActivity.this, LoginActivity.class);
                }
                // The "class" extra is added whether or not login is required, so the target
                // screen also receives it.
                intent.putExtra("class", "HospitalizationPaymentActivity.class");
                startActivity(intent);
                break;
            case R.id.ll_warn:
                intent.setClass(MoreFunctionsActivity.this, PharmacyActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_mam:
                if(isLogin == true){
                    // With a login, "key_is_set" picks between the two pregnancy screens; without
                    // one, the login screen is shown and gets this screen's name as the "class"
                    // extra.
                    if(isSet==true) {
                        intent.setClass(MoreFunctionsActivity.this, PregmentActivity.class);
                    }else {
                        intent.setClass(MoreFunctionsActivity.this, PregnantMumActivity.class);
                    }
                }else{
                    intent.setClass(MoreFunctionsActivity.this, LoginActivity.class);
                    intent.putExtra("class", "MoreFunctionsActivity.class");
                }
                startActivity(intent);
                break;
        }
    }
}
