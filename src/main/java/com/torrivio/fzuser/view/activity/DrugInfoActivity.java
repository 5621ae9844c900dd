/*
 * Lists drugs or medical-technology services, fetched in pages of 20 and filtered by a keyword.
 * query records the requested page and asks the action creator for it. The store later emits
 * action_drugInfoList or action_medicalTechInfoList, and onStoreChange passes the store's list to
 * showList, which replaces the rows for page 1 and appends them otherwise. mPage and mKeyword are
 * the state shared between these steps: a search resets to page 1 with a new keyword, while
 * scrolling to the end requests mPage + 1 with the old keyword.
 */
package com.torrivio.fzuser.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.actions.creator.DrugActionsCreator;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.base.BaseActivity;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.DrugBean;
import com.torrivio.fzuser.stores.DrugStore;
import com.torrivio.fzuser.stores.Store;
import com.torrivio.fzuser.view.widget.HeaderBar;
import com.torrivio.fzuser.view.widget.LoadMoreListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 药品信息 / 医技信息: DiscoverFragment opens it with "TitleName"; "医技信息" lists medical-tech
 * services, anything else lists drugs. Pages of 20, searched by name.
 */
public class DrugInfoActivity extends BaseActivity<DrugActionsCreator, DrugStore> {

    /**
     * A page shorter than this is taken as the last one.
     */
    private static final int PAGE_SIZE = 20;

    EditText mSearch;
    LoadMoreListView mList;
    View mEmpty;

    DrugAdapter mAdapter;
    boolean isMedicalTech;
    /**
     * Empty until the user searches, so the first load asks for page 1 with an empty keyword.
     */
    String mKeyword = "";
    /**
     * Set by query before the response arrives; showList and the failure handler read it to decide
     * whether to clear rows or roll back.
     */
    int mPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drug_info);
        String titleName = getIntent().getStringExtra("TitleName");
        // Only the exact title 医技信息 selects the medical-tech list; a missing or different title
        // lists drugs.
        isMedicalTech = "医技信息".equals(titleName);
        HeaderBar headerBar = new HeaderBar(this);
        // A missing or empty title falls back to the drug heading.
        headerBar.setTitle(TextUtils.isEmpty(titleName) ? "药品信息" : titleName);
        headerBar.setDefaultBackIcon();

        mSearch = (EditText) findViewById(R.id.edt_search);
        mList = (LoadMoreListView) findViewById(R.id.lst_drug);
        mEmpty = findViewById(R.id.rl_empty);
        mSearch.setHint(isMedicalTech ? "请输入医技项目名称" : "请输入药品名称");

        mAdapter = new DrugAdapter(this);
        mList.setAdapter(mAdapter);
        mList.setLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onLoadMoreData() {
                // Asks for the page after the last one requested; query updates mPage right away.
                query(mPage + 1);
            }
        });

        findViewById(R.id.txt_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed keyword is kept, so later load-more requests go on searching for it.
                mKeyword = mSearch.getText().toString().trim();
                // A new search restarts at page 1, which makes showList clear the old rows.
                query(1);
            }
        });

        query(1);
    }

    @Override
    protected DrugStore createStore(Dispatcher dispatcher) {
        return new DrugStore(dispatcher);
    }

    @Override
    protected DrugActionsCreator createAction(Dispatcher dispatcher) {
        return new DrugActionsCreator(dispatcher);
    }

    /**
     * Stores the page first so the response handler knows which page arrived. For example, loading
     * more from page 2 sets mPage to 3 before the request goes out.
     */
    private void query(int page) {
        mPage = page;
        if (isMedicalTech) {
            mActions.medicalTechInfoList(page, mKeyword);
        } else {
            mActions.drugInfoList(page, mKeyword);
        }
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
                showToast((String) event.getEventData());
                // The load-more state is closed even though no rows were added.
                mList.loadMoreComplete();
                // 加载下一页失败时页码退回
                if (mPage > 1) {
                    mPage--;
                }
                break;
            case "action_drugInfoList":
                showList(mStore.getDrugInfoList());
                break;
            case "action_medicalTechInfoList":
                showList(mStore.getMedicalTechInfoList());
                break;
            default:
                break;
        }
    }

    private void showList(List<DrugBean> list) {
        // Page 1 means a fresh load or search, so earlier rows are dropped before the new ones are
        // added.
        if (mPage == 1) {
            mAdapter.mData.clear();
        }
        // A null list adds nothing but still refreshes the list and ends loading.
        if (list != null) {
            mAdapter.mData.addAll(list);
        }
        mAdapter.notifyDataSetChanged();
        mList.loadMoreComplete();
        // 满一页才可能还有下一页
        mList.setLoadMore(list != null && list.size() >= PAGE_SIZE);
        // The empty view depends on the total row count, not on this page, so an empty later page
        // leaves the earlier rows visible.
        if (mAdapter.getCount() > 0) {
            mEmpty.setVisibility(View.GONE);
            mList.setVisibility(View.VISIBLE);
        } else {
            mEmpty.setVisibility(View.VISIBLE);
            mList.setVisibility(View.GONE);
        }
    }

    /**
     * Plain list adapter whose mData the activity edits directly before calling
     * notifyDataSetChanged.
     */
    static class DrugAdapter extends BaseAdapter {
        final Context mContext;
        final List<DrugBean> mData = new ArrayList<>();

        DrugAdapter(Context context) {
            mContext = context;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public DrugBean getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, since rows carry no stable id of their own.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A row is inflated only when no recycled view is given; a recycled row has every text
            // refilled below.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_drug_info, parent, false);
            }
            DrugBean bean = mData.get(position);
            ((TextView) convertView.findViewById(R.id.txt_name)).setText(bean.name);
            // The price shows ¥ plus the price, with /unit added only when both are present. For
            // example, price 12.5 and unit 盒 give ¥12.5/盒, while a missing price gives an empty
            // label even if a unit is set.
            String price = TextUtils.isEmpty(bean.price) ? "" : "¥" + bean.price;
            if (!TextUtils.isEmpty(bean.price) && !TextUtils.isEmpty(bean.unit)) {
                price = price + "/" + bean.unit;
            }
            ((TextView) convertView.findViewById(R.id.txt_price)).setText(price);
            ((TextView) convertView.findViewById(R.id.txt_specs)).setText(
                    TextUtils.isEmpty(bean.specs) ? "" : "规格：" + bean.specs);
            ((TextView) convertView.findViewById(R.id.txt_manufacturer)).setText(
                    TextUtils.isEmpty(bean.manufacturer) ? "" : "生产厂家：" + bean.manufacturer);
            return convertView;
        }
    }
}
