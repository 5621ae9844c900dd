/*
 * Inflates only the medication-reminder edit layout and holds no logic; PharmacyActivity's menu
 * image opens it.
 */
package com.torrivio.fzuser.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.torrivio.fzuser.R;

public class PharmacyEdtActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pharmacy_edt);
    }
}
