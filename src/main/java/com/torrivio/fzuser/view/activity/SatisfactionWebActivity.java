/*
 * Shows one survey page in a WebView. onCreate sets up the header, then initViews loads the URL
 * passed in the WebUrl extra, which SatisfactionActivity fills from the chosen row. DOM storage
 * and JavaScript are enabled, and links stay inside the WebView.
 */
package com.torrivio.fzuser.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.view.widget.HeaderBar;

public class SatisfactionWebActivity extends AppCompatActivity {
    @BindView(R.id.web_view)
    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_satisfaction_web);
        ButterKnife.bind(this);
        HeaderBar mHeaderBar = new HeaderBar(this);
        mHeaderBar.setTitle("满意度调查");
        mHeaderBar.setDefaultBackIcon();
        initViews();
    }

    private void initViews() {
        // The extra key must match the one SatisfactionActivity writes, or no address is found.
        String url = getIntent().getStringExtra("WebUrl");
        final WebSettings webSettings = mWebView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setBlockNetworkLoads(false);
        // Returning false lets the WebView load each link itself, so the user stays on this
        // screen. The printed line only traces each navigation.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                System.out.println("shouldOverrideUrlLoading---------------------------");
                return false;
            }
        });
        mWebView.loadUrl(url);
    }
}
