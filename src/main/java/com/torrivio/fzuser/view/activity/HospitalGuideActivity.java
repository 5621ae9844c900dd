/*
 * Lists news items for one website column. The column bean comes from the "WebsiteColumnBean"
 * intent extra; its category_name titles the header and its category_id is sent to
 * getHospitalNavigation. On "get_navigation" the store's list fills a
 * HospitalNavigationListAdapter, and tapping an item opens HospitalNavigationContentActivity with
 * that NewsBean. On "common_fail" showVisibale gets the list and empty views in the opposite order
 * to the success case.
 */
package com.torrivio.fzuser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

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
import com.torrivio.fzuser.view.adapter.HospitalNavigationListAdapter;
import com.torrivio.fzuser.view.widget.HeaderBar;

import java.util.List;

public class HospitalGuideActivity extends BaseActivity<HospitalActionsCreator, HospitalStore> {

    ListView mList;

    RelativeLayout rl_empty;
    WebsiteColumnBean mWebsiteColumnBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        ButterKnife.bind(this);
        // The extra is required: the next lines read its fields directly.
        this.mWebsiteColumnBean = (WebsiteColumnBean) this.getIntent().getSerializableExtra("WebsiteColumnBean");

        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle(mWebsiteColumnBean.category_name);
        headerBar.setDefaultBackIcon();

        mActions.getHospitalNavigation(mWebsiteColumnBean.category_id);

    }

    @Override
    protected HospitalStore createStore(Dispatcher dispatcher) {
        return new HospitalStore(dispatcher);
    }

    @Override
    protected HospitalActionsCreator createAction(Dispatcher dispatcher) {
        return new HospitalActionsCreator(dispatcher);
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent changeEvent) {
        String eventType = changeEvent.getEventType();
        switch (eventType) {
            case "request_start":
                showLoading();
                break;

            case "request_end":
                hideLoading();
                break;

            case "common_fail":
                showVisibale(mList,rl_empty);
                break;

            case "get_navigation":

                showVisibale(rl_empty,mList);
                // Declared final so the click listener below can read it.
                final List<NewsBean> list = ((HospitalStore) mStore).getNewsList();
                HospitalNavigationListAdapter adapter = new HospitalNavigationListAdapter(this, list, mWebsiteColumnBean.category_name);
                mList.setAdapter(adapter);
                // Each arrival of the event replaces the adapter and this listener.
                mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        NewsBean newsBean =   list.get(position);
                        // The tapped NewsBean is changed in place to carry the column's category
                        // name before it is sent on.
                        newsBean.category_name = mWebsiteColumnBean.category_name;

                        Intent intent = new Intent(HospitalGuideActivity.this, HospitalNavigationContentActivity.class);
                        intent.putExtra("NewsBean",newsBean);
                        startActivity(intent);
                    }
                });
                break;

            default:
                break;
        }
    }

}
