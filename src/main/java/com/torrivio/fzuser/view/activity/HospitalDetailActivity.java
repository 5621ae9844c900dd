/*
 * Shows a hospital's introduction: onCreate asks the action creator for the hospital info, and the
 * store's "get_hospital_info" event passes the store's bean to setHospitalInfo. That method fills
 * logo, summary, website, address, phone and traffic views and adds click handlers: the website
 * opens a VIEW intent, the address opens HospitalMapActivity with the bean, and the phone shows a
 * confirm dialog. Confirming saves the number in phone and asks PermissionManager for call
 * permission; results go back through PermissionManager, and the request code 2 handlers place the
 * call or only log.
 */
package com.torrivio.fzuser.view.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import appframe.permission.PermissionDenied;
import appframe.permission.PermissionGranted;
import appframe.permission.PermissionManager;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.torrivio.fzuser.R;
import com.torrivio.fzuser.actions.creator.HospitalActionsCreator;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.base.BaseActivity;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.WebsiteHospitalInfoBean;
import com.torrivio.fzuser.stores.HospitalStore;
import com.torrivio.fzuser.stores.Store;
import com.torrivio.fzuser.view.widget.HeaderBar;

/**
 *  医院介绍界面
 */
public class HospitalDetailActivity extends BaseActivity<HospitalActionsCreator, HospitalStore> {

    ImageView mHospitalLogo;
    TextView mHospitalUrl;
    TextView telephone;
    TextView hospital_addr;

    TextView hospital_traffic;

    TextView mHospitalBrief;

    /**
     * Written by the dialog's confirm button and read later by callPhonePermissionGranted.
     */
    String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_inner);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("医院介绍");
        headerBar.setDefaultBackIcon();

        // The result arrives later through onStoreChange, not as a return value.
        mActions.getHospitalInfo();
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
    protected void onStoreChange(Store.StoreChangeEvent changeEvent) {
        String eventType = changeEvent.getEventType();
        switch (eventType) {
            case "request_start":
                showLoading();
                break;

            case "request_end":
                hideLoading();
                break;

            case "common_fail":

                // Failure events carry a String message as their data.
                showToast((String) changeEvent.getEventData());
                break;

            case "get_hospital_info":
                setHospitalInfo(mStore.getHospitalInfo());
                break;

            default:
                break;
        }
    }

    /**
     * Forwards permission results to PermissionManager; the handlers below are marked for request
     * code 2.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        //把申请权限的回调交由PermissionManager处理
        PermissionManager.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionGranted(requestCode = 2)
    public void callPhonePermissionGranted() {
        System.out.println("callPhonePermissionGranted");
        // Checks the permission again before ACTION_CALL, since starting that intent without
        // CALL_PHONE throws a SecurityException.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            Uri phoneNumber = Uri.parse("tel:" + phone);
            Intent call = new Intent(Intent.ACTION_CALL, phoneNumber);
            startActivity(call);
        }

    }

    @PermissionDenied(requestCode = 2)
    public void callPhonePermissionDenied() {
        System.out.println("callPhonePermissionDenied");
    }

    /**
     * 设置医院信息
     */
    private void setHospitalInfo(final WebsiteHospitalInfoBean hospitalInfo) {
        // A null bean leaves every view and click handler unset.
        if (hospitalInfo == null) return;
        // A null logo is replaced by an empty string; banner1 shows as placeholder until an image
        // loads.
        Glide.with(this)
                .load(hospitalInfo.hospital_logo == null ? "" : hospitalInfo.hospital_logo)
                .dontAnimate()
                .placeholder(R.drawable.banner1)
                .into(mHospitalLogo);
        mHospitalBrief.setText(hospitalInfo.hospital_summary);
        mHospitalUrl.setText(hospitalInfo.website);
        // Reads the shown text at click time and does nothing if it is empty.
        mHospitalUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = mHospitalUrl.getText().toString();
                if (!TextUtils.isEmpty(url)) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                }
            }
        });
        hospital_addr.setText(hospitalInfo.hospital_addr);
        hospital_addr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HospitalDetailActivity.this, HospitalMapActivity.class);
                // The whole info bean is passed under the key "HospitalAreas".
                intent.putExtra("HospitalAreas", hospitalInfo);
                startActivity(intent);
            }
        });
        telephone.setText(hospitalInfo.tel);
        telephone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The message formats tel into the call_phone_message string; cancel just closes
                // the dialog.
                new AlertDialog.Builder(HospitalDetailActivity.this)
                        .setTitle(R.string.alert_title)
                        .setMessage(getString(R.string.call_phone_message, hospitalInfo.tel))
                        .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Saved before the request so the granted handler can build the
                                // tel: URI.
                                phone = hospitalInfo.tel;
                                PermissionManager.requestCallPhonePermission(HospitalDetailActivity.this);

                            }
                        })
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                            }
                        })
                        .create()
                        .show();
            }
        });
        hospital_traffic.setText(hospitalInfo.hospital_traffic);


    }


}
