/*
 * Implements a charge-item search screen that toggles between a saved query history and live
 * results. Every non-empty edit in the search bar sends a lookup through mActions. The same edit
 * moves the query to the front of the history, in place of the previous edit's query when it
 * extends that, and rewrites the stored copy. An empty query reloads
 * the history from ChargeHistoryDataManager instead. Store events arriving at onStoreChange decide
 * whether the result list or the empty-result view is shown. showSearchHistory creates the data
 * manager lazily, so it has to run, as onCreate does at its end, before any input or the
 * clear-history click uses dataManager.
 */
package com.torrivio.fzuser.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.actions.creator.HospitalActionsCreator;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.base.BaseActivity;
import com.torrivio.fzuser.database.ChargeHistoryDataManager;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.DepartmentDoctorScheduleInfoBean;
import com.torrivio.fzuser.model.HosChageBean;
import com.torrivio.fzuser.stores.HospitalStore;
import com.torrivio.fzuser.stores.Store;
import com.torrivio.fzuser.view.adapter.HosChargeAdapter;
import com.torrivio.fzuser.view.adapter.SearchHistoryAdapter;
import com.torrivio.fzuser.view.widget.LoadMoreListView;
import com.torrivio.fzuser.view.widget.SearchHeaderBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 收费项目搜索
 */

public class ChargeSearchActivity extends BaseActivity<HospitalActionsCreator, HospitalStore> {

    @BindView(R.id.lv_search)
    LoadMoreListView mSearchList;
    @BindView(R.id.lv_search_history)
    ListView mSearchHistory;
    //历史搜索记录
    @BindView(R.id.search_history)
    View mSearchHistoryContent;
    //搜索结果为空
    @BindView(R.id.rl_search_empty)
    View mSearchContentEmpty;

    private ArrayList<DepartmentDoctorScheduleInfoBean> mDoctorList = new ArrayList<>();
    SearchHeaderBar mSearchHeaderBar;

    private SearchHistoryAdapter searchHistoryAdapter;
    /**
     * Most recent query first, with no duplicates. The watcher, the history click handler and
     * showSearchHistory all mutate this list, and it is the list handed to SearchHistoryAdapter.
     */
    private ArrayList<String> searchHistory = new ArrayList<>();
    /**
     * Stays null until the first showSearchHistory call creates it; the watcher and onClick call
     * it without a null check.
     */
    private ChargeHistoryDataManager dataManager;
    /** The query of the previous edit, null once the box is emptied. */
    private String lastQuery;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_charge);
        ButterKnife.bind(this);

        mSearchHeaderBar = new SearchHeaderBar(this);
        mSearchHeaderBar.setDefaultBackIcon();
        mSearchHeaderBar.setHintText("请输入收费项目名称");

        // Only the bar's text is reset here. Any switch back to the history view is left to the
        // text watcher's empty-input branch.
        mSearchHeaderBar.setDeleteClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSearchHeaderBar.setSearchContent("");
            }
        });

        mSearchHeaderBar.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                System.out.println("afterTextChanged:"+s.toString());
                // An empty query never reaches mActions; the screen returns to the stored history
                // instead.
                if(TextUtils.isEmpty(s.toString())){
                    lastQuery = null;
                    mSearchHeaderBar.hideClearBtn();
                    showSearchHistory();
                }else {
                    mSearchHeaderBar.showClearBtn();
                    // Fires on every edit, so typing "abc" issues three lookups, for "a", "ab" and
                    // "abc".
                    mActions.getItemList(1,s.toString());
                    mSearchList.setVisibility(View.VISIBLE);
                    mSearchHistoryContent.setVisibility(View.GONE);

                    // The history works as move-to-front. With history [x, ab], a new query "ab"
                    // is removed and reinserted at index 0, giving [ab, x]. A query that extends
                    // the previous edit replaces it, so typing "abc" keeps only "abc".
                    if(lastQuery != null && s.toString().startsWith(lastQuery)){
                        searchHistory.remove(lastQuery);
                    }
                    lastQuery = s.toString();
                    if(searchHistory.contains(s.toString())){
                        searchHistory.remove(s.toString());
                    }
                    searchHistory.add(0,s.toString());
                    // Storage is replaced wholesale rather than updated one row at a time, so the
                    // stored order always matches searchHistory.
                    dataManager.deleteAll();
                    dataManager.add(searchHistory);

                }
            }
        });

        searchHistoryAdapter = new SearchHistoryAdapter(this,searchHistory);
        mSearchHistory.setAdapter(searchHistoryAdapter);
        mSearchHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Writes the tapped entry back into the search box; through the watcher, that
                // non-empty text searches again and moves the entry to the top.
                mSearchHeaderBar.setSearchContent(searchHistory.get(position));
            }
        });

        // Sets the first visible state and creates dataManager before the user can type.
        showSearchHistory();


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
    protected void onStoreChange(Store.StoreChangeEvent event){
        switch (event.getEventType()){
            // The request_start and request_end pairs only drive the loading indicator; results
            // arrive separately as get_itemlist.
            case "request_start":
                showLoading();
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                showToast(((String) event.getEventData()));
                // showSearchContent(null) runs after showSearchHistory, so the empty-result view
                // ends up visible next to the history panel while the result list stays hidden.
                showSearchHistory();
                showSearchContent(null);
                break;
            case "get_itemlist":
                List<HosChageBean> list = mStore.getItemList();
                showSearchContent(list);
                break;
        }


    }

    /**
     * The only click handled is the clear-history icon. It hides the keyboard, then empties both
     * the in-memory list and the stored history, so a later showSearchHistory reload finds
     * nothing.
     */
    public void onClick(View v) {
       switch (v.getId()){
           case R.id.iv_search_delete:
               InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
               if (getCurrentFocus() != null) {
                   imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
               }

               searchHistory.clear();
               dataManager.deleteAll();
               searchHistoryAdapter.notifyDataSetChanged();

               break;
       }


    }

    /**
     * A null or empty list is treated the same way: the empty-result view is shown and the result
     * list is hidden.
     */
    public void showSearchContent(List<HosChageBean> doctorList) {
        if (doctorList == null || doctorList.size() == 0) {
            mSearchContentEmpty.setVisibility(View.VISIBLE);
            mSearchList.setVisibility(View.GONE);
        } else {
            mSearchList.setVisibility(View.VISIBLE);
            // A new adapter is built for each result set, so earlier results are dropped rather
            // than merged.
            HosChargeAdapter adapter = new HosChargeAdapter(this, doctorList);
            mSearchList.setAdapter(adapter);
            mSearchContentEmpty.setVisibility(View.GONE);
        }

    }

    public void showSearchHistory() {
        mSearchList.setVisibility(View.GONE);
        mSearchContentEmpty.setVisibility(View.GONE);
        mSearchHistoryContent.setVisibility(View.VISIBLE);

        // Lazy creation lets onCreate reach this point with the manager still unset.
        if(dataManager == null){
            dataManager = new ChargeHistoryDataManager(this);
        }
        // Refilling in place, rather than assigning a new list, keeps the reference given to
        // SearchHistoryAdapter current, so notifyDataSetChanged is enough.
        searchHistory.clear();
        searchHistory.addAll(dataManager.query());
        searchHistoryAdapter.notifyDataSetChanged();

        // ListView shows rl_search_empty_lv in place of the history rows whenever the adapter has
        // no items.
        mSearchHistory.setEmptyView(findViewById(R.id.rl_search_empty_lv));


    }




}
