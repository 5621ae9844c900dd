/*
 * Displays one news or navigation article passed in as the required "NewsBean" extra, which
 * HospitalNewsActivity supplies with category_name already copied from its column. onCreate fills
 * the header title, the article title and the date, and hides the title and date for the
 * floor-navigation category. It then sets the WebView up for large text and pinch zoom. Finally it
 * loads the article HTML after getNewContent has rewritten every image to fill the width.
 */
package com.torrivio.fzuser.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.model.NewsBean;
import com.torrivio.fzuser.view.widget.HeaderBar;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class HospitalNavigationContentActivity extends AppCompatActivity {

    WebView mHospitalNavigation;
    TextView txtName;
    TextView txtTime;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_navigation_content);
        ButterKnife.bind(this);
        NewsBean mNewsBean = (NewsBean) getIntent().getSerializableExtra("NewsBean");
        HeaderBar mHost = new HeaderBar(this);
        mHost.setDefaultBackIcon();
        mHost.setTitle(mNewsBean.category_name);
        txtName.setText(mNewsBean.title);
        txtTime.setText(mNewsBean.update_date);
        // This is an exact string match; any other category keeps both text views visible.
        if (mNewsBean.category_name.equals("楼层导航")) {
            txtName.setVisibility(View.GONE);
            txtTime.setVisibility(View.GONE);
        }
        WebSettings webSettings = mHospitalNavigation.getSettings();
        webSettings.setJavaScriptEnabled(true);//支持js
        webSettings.setSupportZoom(true);
        // Text is drawn at 240 percent of its normal size, which works together with the
        // single-column layout below to keep articles readable on a phone.
        webSettings.setTextZoom(240);//默认是100的倍数显示文字
        webSettings.setBuiltInZoomControls(true);// 显示放大缩小 controler
        webSettings.setDisplayZoomControls(false);// 隐藏webview缩放按钮
        webSettings.setUseWideViewPort(true); // 支持可以双击缩放
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        // The HTML is passed as data with a null base URL and a null history URL, after the image
        // rewrite.
        mHospitalNavigation.loadDataWithBaseURL(null, getNewContent(mNewsBean.content), "text/html", "utf-8", null);

    }

    /**
     * Parses the HTML with Jsoup, sets width="100%" and height="auto" on each img so images scale
     * to the WebView width, and serialises the whole document back. For example, "<img src=a>"
     * comes back wrapped in html, head and body tags as <img src="a" width="100%" height="auto">.
     * HTML without images is only re-serialised.
     */
    public String getNewContent(String htmltext) {
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");

        for (Element element : elements) {
            element.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }
}
