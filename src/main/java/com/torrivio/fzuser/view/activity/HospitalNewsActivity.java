/*
 * Lists the news items of one website column. onCreate reads the required "WebsiteColumnBean"
 * extra and requests that column's items by category_id. The store answers through onStoreChange,
 * which shows the loading state, switches to the empty view on failure, and fills the ListView
 * from the store on "get_navigation". Tapping a row opens HospitalNavigationContentActivity with
 * the tapped NewsBean, tagged with the column's category_name.
 */
package com.torrivio.fzuser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.actions.creator.HospitalActionsCreator;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.base.BaseActivity;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.NewsBean;
import com.torrivio.fzuser.model.WebsiteColumnBean;
import com.torrivio.fzuser.stores.HospitalStore;
import com.torrivio.fzuser.stores.Store;
import com.torrivio.fzuser.view.adapter.HospitalNewsListAdapter;
import com.torrivio.fzuser.view.widget.HeaderBar;

public class HospitalNewsActivity extends BaseActivity<HospitalActionsCreator, HospitalStore> {

    ListView mNews;
    View mEmptyView;

    /**
     * Kept as a field because the item click handler still needs its category_name after onCreate
     * returns.
     */
    WebsiteColumnBean mWebsiteColumnBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_news);
        ButterKnife.bind(this);
        HeaderBar mHost = new HeaderBar(this);
        mHost.setTitle("新闻动态");
        mHost.setDefaultBackIcon();
        mWebsiteColumnBean = (WebsiteColumnBean) getIntent().getSerializableExtra("WebsiteColumnBean");
        mActions.getHospitalNavigation(mWebsiteColumnBean.category_id);

    }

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
                // Unlike the other screens, failure here shows no toast; it only switches between
                // the list and the empty view.
                showVisibale(mNews, mEmptyView);
                break;

            case "get_navigation":
                // A new adapter and click listener are created on every "get_navigation" event.
                HospitalNewsListAdapter mNewsListAdapter = new HospitalNewsListAdapter(this, mStore.getNewsList());
                mNews.setAdapter(mNewsListAdapter);
                mNews.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // Position i indexes the store's news list, the same list handed to the
                        // adapter above, and each element is cast to NewsBean.
                        NewsBean mNewsBean = (NewsBean) mStore.getNewsList().get(i);
                        // The content screen uses category_name both as its header title and to
                        // decide whether to hide the title and date.
                        mNewsBean.category_name = mWebsiteColumnBean.category_name;
                        Intent intent = new Intent(HospitalNewsActivity.this, HospitalNavigationContentActivity.class);
                        intent.putExtra("NewsBean", mNewsBean);
                        startActivity(intent);
                    }
                });

                break;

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
}
