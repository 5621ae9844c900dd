/*
 * Shows the about screen with a back button and, below the title, the version name of the
 * installed package.
 */
package com.torrivio.fzuser.view.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.view.widget.HeaderBar;

/**
 * 关于我们：应用名称与版本号（设置 → 关于我们）
 */
public class AboutUsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("关于我们");
        TextView txtVersion = (TextView) findViewById(R.id.txt_version);
        // getPackageInfo declares a checked NameNotFoundException. When it is thrown, the version
        // line is left blank rather than showing the prefix alone.
        try {
            // 版本号取自安装包（清单的 versionName）
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            // The label is the fixed prefix 版本 followed by versionName.
            txtVersion.setText("版本 " + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            txtVersion.setText("");
        }
    }
}
