/*
 * Shows one website column from the bean passed as an intent extra. The bean's category name
 * becomes the header title. The WebView, with JavaScript and DOM storage on, either loads the
 * bean's URL or renders its HTML content inline.
 */
package com.torrivio.fzuser.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.model.WebsiteColumnBean;
import com.torrivio.fzuser.view.widget.HeaderBar;

/**
 * 网页栏目（如“室内导航”）：extra "WebsiteColumnBean"，有 action_url 时打开该地址，否则显示 content 的 HTML
 */
public class WebViewActivity extends AppCompatActivity {

    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        mWebView = (WebView) findViewById(R.id.web_view);
        // The launching intent must carry a WebsiteColumnBean under this key, because bean is used
        // below without a check.
        WebsiteColumnBean bean = (WebsiteColumnBean) getIntent().getSerializableExtra("WebsiteColumnBean");
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle(bean.category_name);

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // 链接在本页内打开
        mWebView.setWebViewClient(new WebViewClient());
        // TextUtils.isEmpty treats null and "" alike, so either case falls through to the inline
        // content.
        if (!TextUtils.isEmpty(bean.action_url)) {
            mWebView.loadUrl(bean.action_url);
        } else {
            // Content is loaded as UTF-8 HTML with no base URL. Null content becomes an empty page
            // rather than an error.
            mWebView.loadDataWithBaseURL(null, bean.content == null ? "" : bean.content, "text/html", "utf-8", null);
        }
    }

}
