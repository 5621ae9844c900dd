/*
 * Hosts the main screen's bottom tab bar and swaps one of four lazily created fragments into a
 * single container. On create it binds views, asks the actions creator for hospital info and
 * requests external storage permission. Store events then drive the loading indicator and error
 * toasts, and the hospital-info event saves the data and wires the tab bar, selecting the home
 * tab. Two tabs open the login screen when no token is stored, and onResume moves back to home in
 * that case. A granted permission starts the app update check, and back must be pressed twice
 * within two seconds to finish.
 */
package com.torrivio.fzuser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.widget.RadioGroup;

import appframe.network.NetPathConstants;
import appframe.network.update.UpdateAgent;
import appframe.network.update.UpdateConfig;
import appframe.permission.PermissionDenied;
import appframe.permission.PermissionDialog;
import appframe.permission.PermissionGranted;
import appframe.permission.PermissionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.actions.creator.MainActionsCreator;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.app.MyApplication;
import com.torrivio.fzuser.base.BaseActivity;
import com.torrivio.fzuser.base.BaseFragment;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.WebsiteHospitalInfoBean;
import com.torrivio.fzuser.stores.EmptyStore;
import com.torrivio.fzuser.stores.Store;
import com.torrivio.fzuser.view.fragment.DiscoverFragment;
import com.torrivio.fzuser.view.fragment.InHospitalFragment;
import com.torrivio.fzuser.view.fragment.MineFragment;
import com.torrivio.fzuser.view.fragment.OutPatientFragment;

public class MainActivity extends BaseActivity<MainActionsCreator, EmptyStore> {

    @BindView(R.id.bottom_group)
    RadioGroup mBottomGroup;
    private MineFragment mineFragment;
    /**
     * Starts at 0, so the first back press always gives a difference far above 2000 and shows the
     * hint toast.
     */
    double exitTime;
    /**
     * Starts as an empty instance so callers of getWebsiteHospitalInfoBean get an object before
     * the hospital-info event replaces it.
     */
    WebsiteHospitalInfoBean bean=new WebsiteHospitalInfoBean();
    private InHospitalFragment doctorFragment;

    private DiscoverFragment payFragment;
    private OutPatientFragment homeFragment;

    PermissionDialog mPermissionDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        //--开始请求数据--
        //--首页数据请求--
        mActions.getHospitalInfo();
        //--首页数据请求end--


        //--动态权限--
        PermissionManager.requestExternalPermission(MainActivity.this);
    }


    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        // Event types not listed fall through and are ignored.
        switch (event.getEventType()) {
            case "request_start"://请求开始
                showLoading();
                break;
            case "request_end"://请求结束
                hideLoading();
                break;
            case "common_fail"://请求错误
                showToast((String) event.getEventData());
                break;
            case "get_hospital_info":
                // Every get_hospital_info event runs initView again, re-registering the listener
                // and re-checking the home tab.
                bean=mStore.getHospitalInfo();
                initView();
                break;
        }
    }


    public  WebsiteHospitalInfoBean getWebsiteHospitalInfoBean(){
        return bean;
    }


    @Override
    protected void onResume() {
        super.onResume();
        //没token时默认跳到默认界面
        if(TextUtils.isEmpty(MyApplication.getInstance().getToken())){
            switch (mBottomGroup.getCheckedRadioButtonId()) {
                case R.id.rb_notice:
                case R.id.rb_mine:
                    // switchFrag clicks rb_home, which checks it and fires the tab listener, so
                    // the home fragment replaces the current one.
                    switchFrag(R.id.rb_home);
                    break;
            }
        }

    }


    private void initView() {
        mBottomGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                BaseFragment base = null;
                // Each fragment is created on first selection and kept in its field, so later
                // switches reuse the same instance.
                switch (checkedId) {
                    case R.id.rb_home:
                        if (homeFragment == null) {
                            homeFragment = OutPatientFragment.newInstance();
                        }
                        base = homeFragment;
                        break;
                    case R.id.rb_discover:
                        if(payFragment == null) {
                            payFragment = DiscoverFragment.newInstance();
                        }
                        base = payFragment;
                        break;
                    case R.id.rb_notice:
                        // Login is started with canBack set, yet the fragment below is still
                        // shown; if the user returns without a token, onResume sends them home.
                        if(TextUtils.isEmpty(MyApplication.getInstance().getToken())){
                            Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                            intent.putExtra("canBack", true);
                            startActivity(intent);
                        }

                        if(doctorFragment == null){
                            doctorFragment = InHospitalFragment.newInstance();
                        }
                        base = doctorFragment;

                        break;
                    case R.id.rb_mine:
                        addList(MainActivity.this);
                        if(TextUtils.isEmpty(MyApplication.getInstance().getToken())){
                            Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                            intent.putExtra("canBack", true);
                            startActivity(intent);
                        }

                        if(mineFragment==null) {
                            mineFragment = MineFragment.newInstance();
                        }
                        base = mineFragment;
                        break;
                }
                setFrag(base);

            }
        });
        // Checking home fires the listener so the home fragment is the first shown; if rb_home is
        // already the checked id, RadioGroup.check returns without calling the listener and the
        // current fragment stays.
        mBottomGroup.check(R.id.rb_home);
    }

    private void setFrag(Fragment fr) {
        FragmentManager fManager = getSupportFragmentManager();
        FragmentTransaction fTransaction = fManager.beginTransaction();

        // replace removes whatever fragment is in the container before adding this one; the commit
        // runs asynchronously on the main thread.
        fTransaction.replace(R.id.id_content, fr);
        fTransaction.commit();
    }



    public void switchFrag(int resourcesId) {
        // performClick on a radio button checks it, so this goes through the same listener as a
        // user tap, including the login redirect.
        findViewById(resourcesId).performClick();
    }


    @Override
    protected EmptyStore createStore(Dispatcher dispatcher) {
        return new EmptyStore(dispatcher);
    }

    @Override
    protected MainActionsCreator createAction(Dispatcher dispatcher) {
        return new MainActionsCreator(dispatcher);
    }

    /*
        权限
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Both the permission manager and the update agent receive every result; each acts on the
        // request code it recognizes.
        PermissionManager.onRequestPermissionsResult(this, requestCode, permissions, grantResults);

        // APP UPDATE
        UpdateAgent.onRequestPermissionsResult(this, requestCode, grantResults);
    }


    /** ---------------------- APP_UPDATE BEGIN -------------------------- */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // APP UPDATE
        UpdateAgent.onActivityResult(this, requestCode);
    }

    /**
     * external storage permissions granted.
     */
    @PermissionGranted(requestCode = 3)
    public void externalPermissionGranted() {
        System.out.println("externalPermissionGranted");

        // app update
        UpdateConfig.setUpdateUrl(NetPathConstants.URL_APP_UPDATE);
        // The update URL is set first because update(this) is the call that starts the check.
        UpdateAgent.update(this);

    }

    /**
     * external storage permissions denied.
     */
    @PermissionDenied(requestCode = 3)
    public void externalPermissionDenied() {
        System.out.println("externalPermissionDenied");

        // A new dialog is built for each denial, explaining why external storage access is needed.
        mPermissionDialog = new PermissionDialog(this, getString(R.string.alert_dialog_msg_external));
        mPermissionDialog.show();
    }


    /** ---------------------- APP_UPDATE END -------------------------- */
    @Override
    public void onBackPressed() {
        // Example: a press at t shows the toast and stores t; a press at t+1500 gives 1500, not
        // over 2000, and finishes; a press at t+2500 instead shows the toast again and restarts
        // the window.
        if (System.currentTimeMillis() - exitTime > 2000) {
            showToast("再按一次退出应用");
            exitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }
}
