/*
 * Lists hospital charge items page by page, starting at page 1 and asking for the next page when
 * the list reaches its end. Requests go through getItemList with the page number and an empty
 * second argument, and results come back as store-change events. Each page is added to the
 * adapter, the empty view takes the list's place while nothing has loaded, and request_end hides
 * the loader and ends the list's loading state. The search icon opens ChargeSearchActivity.
 */
package com.torrivio.fzuser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.actions.creator.HospitalActionsCreator;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.base.BaseActivity;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.HosChageBean;
import com.torrivio.fzuser.stores.HospitalStore;
import com.torrivio.fzuser.stores.Store;
import com.torrivio.fzuser.view.adapter.HosChargeAdapter;
import com.torrivio.fzuser.view.widget.HeaderBar;
import com.torrivio.fzuser.view.widget.LoadMoreListView;

import java.util.List;

public class HosChargeActivity extends BaseActivity<HospitalActionsCreator,HospitalStore>{
    LoadMoreListView mList;
    HosChargeAdapter mAdapter;
    /**
     * Number of the last page requested; pages start at 1.
     */
    int position=1;
    RelativeLayout rl_empty;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hos_charge);
        ButterKnife.bind(this);
        HeaderBar bar = new HeaderBar(this);
        bar.setDefaultBackIcon();
        bar.setTitle("收费项目");
        bar.setRightImage(R.drawable.nav_search, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HosChargeActivity.this, ChargeSearchActivity.class);
                startActivity(intent);
            }
        });
        // The adapter starts with no data and is attached to the list only when the first page
        // arrives.
        mAdapter = new HosChargeAdapter(this, null);
        mList.setLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onLoadMoreData() {
                System.out.println("onLoadMoreData");
                // The page number goes up before the request; loadMoreComplete waits for request_end.
                mActions.getItemList(++position,"");
            }
        });
        // First page request; later pages come from onLoadMoreData.
        mActions.getItemList(position,"");
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        switch (event.getEventType()){
            case "request_start":
                showLoading();
                break;
            case "request_end":
                hideLoading();
                // Ending load-more here instead of in get_itemlist lets a failed request end it
                // too, as long as request_end follows.
                mList.loadMoreComplete();
                break;
            case "common_fail":
                showToast((String) event.getEventData());
                // 这一页没取到，下次加载更多再取同一页
                if (position > 1) {
                    position--;
                }
                break;
            case "get_itemlist":

                List<HosChageBean> list = mStore.getItemList();
                // Each page is added to what is already shown rather than replacing it.
                mAdapter.addData(list);
                // A page of 20 or more items turns load-more on; a shorter page is taken as the
                // last and turns it off.
                mList.setLoadMore(list!=null&&list.size()>=20);

                // This checks the adapter's total, not this page, so an empty later page keeps the
                // list visible.
                if(mAdapter.getCount()>0) {
                    rl_empty.setVisibility(View.GONE);
                    mList.setVisibility(View.VISIBLE);
                }else {
                    rl_empty.setVisibility(View.VISIBLE);
                    mList.setVisibility(View.GONE);
                }

                // The adapter is set only once; attaching it again on later pages would reset the
                // list's scroll position.
                if (mList.getAdapter() == null) {
                    mList.setAdapter(mAdapter);
                }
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
