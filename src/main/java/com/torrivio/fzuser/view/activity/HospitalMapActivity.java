/*
 * Shows the hospital's location as a marker on a web map inside a WebView. onCreate binds the view
 * and asks HospitalActionsCreator for the hospital info. The store then reports back through
 * onStoreChange, which shows or hides the loading indicator and toasts failure messages. On
 * "get_hospital_info" it reads the info from the store and passes it to showHospitalMap, which
 * configures the WebView, builds a marker URL from the coordinates, address and name, and loads
 * it. The view must be bound before that event arrives, because showHospitalMap uses the field
 * directly.
 */
package com.torrivio.fzuser.view.activity;

import android.os.Bundle;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.actions.creator.HospitalActionsCreator;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.base.BaseActivity;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.WebsiteHospitalInfoBean;
import com.torrivio.fzuser.stores.HospitalStore;
import com.torrivio.fzuser.stores.Store;
import com.torrivio.fzuser.view.widget.HeaderBar;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**  医院地图activity
 */
public class HospitalMapActivity extends BaseActivity<HospitalActionsCreator, HospitalStore> {

    /**
     * HospitalMapActivity_ViewBinding binds this to R.id.wv_hospital_local; it stays null until
     * ButterKnife.bind runs in onCreate.
     */
    WebView mHospitalMapView;

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {

        switch (event.getEventType()) {
            case "request_start":
                showLoading();
                break;

            case "request_end":
                hideLoading();
                break;

            case "common_fail":
                showToast((String) event.getEventData());
                break;

            case "get_hospital_info":
                WebsiteHospitalInfoBean websiteHospitalInfoBean = mStore.getHospitalInfo();
                // Every Java platform must support UTF-8, so this catch exists only because
                // URLEncoder.encode declares the checked exception.
                try {
                    showHospitalMap(websiteHospitalInfoBean);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            default:
                break;

        }
    }

    @Override
    protected HospitalStore createStore(Dispatcher dispatcher) {
        return new HospitalStore(dispatcher);
    }

    @Override
    protected HospitalActionsCreator createAction(Dispatcher dispatcher) {
        return new HospitalActionsCreator(dispatcher);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_map);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("来院导航");
        // Starts the request whose result comes back as the "get_hospital_info" event. It must
        // come after bind so that the WebView field is set when the event arrives.
        mActions.getHospitalInfo();
    }


    private void showHospitalMap(final WebsiteHospitalInfoBean websiteHospitalInfoBean) throws UnsupportedEncodingException {

        WebSettings webSettings = mHospitalMapView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setBlockNetworkImage(false);		//解决图片不加载
        webSettings.setBlockNetworkLoads(false);
        // The address and name are percent-encoded because they go into the query string and may
        // contain spaces, '&' or non-ASCII text. Latitude and longitude are inserted as they are,
        // joined by a comma.
        String markTitle = URLEncoder.encode(websiteHospitalInfoBean.hospital_addr, "UTF-8");
        String markContent = URLEncoder.encode(websiteHospitalInfoBean.hospital_name, "UTF-8");
        String baiduMap = "http://api.map.baidu.com/marker?location="+websiteHospitalInfoBean.latitude+","+
                websiteHospitalInfoBean.longitude+
                "&title="+markTitle+"&content="+markContent+"&output=html&src=webapp.baidu.openAPIdemo";
        Log.i("data",baiduMap);

        // Setting a client keeps link navigation inside this WebView, and returning false lets the
        // WebView load the tapped URL itself. A new client is set each time the info event
        // arrives.
        mHospitalMapView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                System.out.println("shouldOverrideUrlLoading---------------------------");
                return false;
            }
        });

        mHospitalMapView.loadUrl(baiduMap);
    }
    
}
