package com.torrivio.fzuser.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.view.widget.HeaderBar;

/**
 * 用药提醒界面
 */
public class PharmacyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pharmacy);
        ButterKnife.bind(this);
        // initViews must follow setContentView and bind, because the header needs the inflated
        // views.
        initViews();
    }

    private void initViews(){
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("用药提醒");
        headerBar.setDefaultBackIcon();
    }

}
