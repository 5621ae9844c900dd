/*
 * Displays the user agreement from the string resource user_agreement_text under a header bar with
 * a back button and the title 用户协议.
 */
package com.torrivio.fzuser.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.view.widget.HeaderBar;

/**
 * 用户协议（登录页“注册使用说明”、设置 → 服务协议）
 */
public class AgreementActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("用户协议");
        ((TextView) findViewById(R.id.txt_agreement)).setText(R.string.user_agreement_text);
    }
}
