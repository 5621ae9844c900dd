/*
 * Shows a discharge record page in a WebView for the patient passed in the launching intent.
 * onCreate reads the PatientOutInfoBean under the OutBean extra and sets up the header bar. It
 * enables JavaScript, DOM storage, database storage and network loads on the view, then loads a
 * fixed page whose query string carries the bean's his_pat_id and real_name. The bean is read
 * without a check, so the extra must be present.
 */
package com.torrivio.fzuser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.model.PatientOutInfoBean;
import com.torrivio.fzuser.view.widget.HeaderBar;

public class OutHosRecordWebActivity extends AppCompatActivity {

    WebView webView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_out_hos_record_web);
        // bind must run after setContentView and before webView is used below, because it fills
        // webView from the layout's wv view.
        ButterKnife.bind(this);
        Intent mIntent=getIntent();
        PatientOutInfoBean bean=(PatientOutInfoBean)mIntent.getSerializableExtra("OutBean");
        HeaderBar mHeaderBar = new HeaderBar(this);
        mHeaderBar.setDefaultBackIcon();
        mHeaderBar.setTitle("出院记录");
        WebSettings webSettings=webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setBlockNetworkImage(false);//允许加载网络图片
        webSettings.setBlockNetworkLoads(false);//允许加载网络资源
        // Returning false keeps every navigation inside this WebView rather than handing it to
        // another app; the println only logs each one.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                System.out.println("shouldOverrideUrlLoading---------------------------");
                return false;
            }
        });
        webView.loadUrl("https://hospital.example/ehospital3web/web/payment-outpatient-record-list?hospital_id=demohospitalid&serial_number="+bean.his_pat_id+"&real_name="+bean.real_name);
    }

}
