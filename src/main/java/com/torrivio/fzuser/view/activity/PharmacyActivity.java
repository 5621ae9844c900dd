/*
 * Shows the medication-reminder screen. Its header bar has a back icon and a top-right menu image
 * that opens PharmacyEdtActivity. onCreate inflates the layout, binds the views, and then calls
 * initViews to build the header. The screen loads no data and has no store.
 */
package com.torrivio.fzuser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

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
        initViews();
    }

    private void initViews(){
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("用药提醒");
        headerBar.setDefaultBackIcon();
        // 右上角进入编辑用药提醒
        headerBar.setRightImage(R.drawable.menu, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap starts a new edit screen on top of this one, and this screen stays
                // underneath.
                startActivity(new Intent(PharmacyActivity.this, PharmacyEdtActivity.class));
            }
        });
    }

}
