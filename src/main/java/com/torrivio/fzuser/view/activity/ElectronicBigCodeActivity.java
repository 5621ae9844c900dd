/*
 * Shows one code value large, drawn either as a barcode or as a QR code according to an integer
 * Intent flag, and closes when the shown code is tapped. Only one of the two image views stays
 * visible; the other is set to GONE.
 */
package com.torrivio.fzuser.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import appframe.utils.ZXingUtils;

import butterknife.ButterKnife;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.view.widget.HeaderBar;

/**
 * 放大显示电子码：extra "Number" 为码值，"ActivityInfo" 0 = 条形码，1 = 二维码
 */
public class ElectronicBigCodeActivity extends AppCompatActivity {

    ImageView mBarCode;

    ImageView mCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electronic_big_code);
        ButterKnife.bind(this);
        HeaderBar bar = new HeaderBar(this);
        bar.setTitle("我的电子码");
        bar.setDefaultBackIcon();
        String number = getIntent().getStringExtra("Number");
        // A missing "ActivityInfo" extra reads as 0, so the barcode is the default; any value
        // other than 0 picks the QR code.
        if (getIntent().getIntExtra("ActivityInfo", 0) == 0) {
            mCode.setVisibility(View.GONE);
            // The barcode comes back as a bitmap sized 760 by 208; the QR helper is given the view
            // and fills it itself.
            mBarCode.setImageBitmap(ZXingUtils.createBarcode(mBarCode.getContext(), number, 760, 208, true));
        } else {
            mBarCode.setVisibility(View.GONE);
            ZXingUtils.createQRcodeImage(number, mCode);
        }
        // 点击放大的码返回
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        mBarCode.setOnClickListener(close);
        mCode.setOnClickListener(close);
    }
}
