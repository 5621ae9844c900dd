/*
 * Shows the payment-timeout screen by inflating its layout and adding a header bar with a back
 * icon and a timeout title. It extends AppCompatActivity directly, so it has no store, actions or
 * other logic.
 */
package com.torrivio.fzuser.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.view.widget.HeaderBar;

/**
 * 缴费超时界面
 */
public class PayedOverTimeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payed_over_time);
        ButterKnife.bind(this);

        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("缴费超时");
    }

}
