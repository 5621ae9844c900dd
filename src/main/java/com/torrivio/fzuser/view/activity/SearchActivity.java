/*
 * Searches departments by name and keeps a history of the search terms. Each text change in
 * SearchHeaderBar does one of two things. Empty text shows the saved history. Any other text sends
 * searchDepartmentList and records the term. The result arrives in onStoreChange as
 * search_department and fills the result list, whose rows open AppointmentSelectDoctorActivity.
 * The in-memory searchHistory list is shared with SearchHistoryAdapter and copied to
 * ChargeHistoryDataManager, which is rewritten in full after each change. The history panel and
 * the result list take turns being visible.
 */
package com.torrivio.fzuser.view.activity;

import android.content.Context;
import android.content.Intent;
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
import butterknife.OnClick;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.actions.creator.AppointmentActionsCreator;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.base.BaseActivity;
import com.torrivio.fzuser.database.ChargeHistoryDataManager;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.stores.AppointmentRegisterStore;
import com.torrivio.fzuser.stores.Store;
import com.torrivio.fzuser.view.adapter.HospitalSecondDepartmentAdapter;
import com.torrivio.fzuser.view.adapter.SearchHistoryAdapter;
import com.torrivio.fzuser.view.widget.SearchHeaderBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity<AppointmentActionsCreator, AppointmentRegisterStore> {

    @BindView(R.id.lv_search)
    ListView mSearchContentList;
    @BindView(R.id.rl_search_empty)
    View mSearchContentEmpty;
    //搜索头部bar
    SearchHeaderBar mSearchHeaderBar;
    @BindView(R.id.lv_search_history)
    ListView mSearchHistory;
    @BindView(R.id.search_history)
    View mSearchHistoryContent;
    private SearchHistoryAdapter searchHistoryAdapter;
    /**
     * This list is the adapter's backing list. It is edited in place with clear, addAll, remove
     * and add and never reassigned, so the adapter keeps seeing the same list.
     */
    private ArrayList<String> searchHistory = new ArrayList<>();

    /**
     * Created lazily in showSearchHistory, which onCreate calls, so it is set before the user can
     * change the text.
     */
    private ChargeHistoryDataManager dataManager;
    /** The term of the previous edit, null once the box is emptied. */
    private String lastQuery;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        mSearchHeaderBar = new SearchHeaderBar(this);
        mSearchHeaderBar.setDefaultBackIcon();
        // Setting the text to empty fires afterTextChanged. That hides the clear button and brings
        // the history back.
        mSearchHeaderBar.setDeleteClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //清空搜索值
                mSearchHeaderBar.setSearchContent("");
            }
        });

        mSearchHeaderBar
                .addTextWatcher(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Empty text means no search. The clear button is hidden and the history
                        // panel replaces the results.
                        if (TextUtils.isEmpty(s.toString())) {
                            lastQuery = null;
                            mSearchHeaderBar.hideClearBtn();
                            showSearchHistory();
                        } else {
                            mSearchHeaderBar.showClearBtn();
                            // The request runs asynchronously. Its results come back through
                            // onStoreChange as search_department.
                            mActions.searchDepartmentList(mSearchHeaderBar.getSearchContent());
                            mSearchContentList.setVisibility(View.VISIBLE);
                            mSearchHistoryContent.setVisibility(View.GONE);
                            // Removing before inserting at index 0 keeps each term once and moves
                            // it to the front. For example, history [a, b] with text b gives [b,
                            // a]. This runs after every edit; a term that extends the previous
                            // edit's term replaces it, so typing ab stores a and then ab in its
                            // place, giving [ab].
                            if (lastQuery != null && s.toString().startsWith(lastQuery)) {
                                searchHistory.remove(lastQuery);
                            }
                            lastQuery = s.toString();
                            searchHistory.remove(s.toString());
                            searchHistory.add(0, s.toString());
                            // The stored rows are replaced as a whole by the in-memory list, so
                            // the saved order is the list's order.
                            dataManager.deleteAll();
                            dataManager.add(searchHistory);
                        }

                    }
                });

        // The adapter must exist before the showSearchHistory call below, because that method
        // notifies it.
        searchHistoryAdapter = new SearchHistoryAdapter(this, searchHistory);
        mSearchHistory.setAdapter(searchHistoryAdapter);
        mSearchHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Putting the term into the search box fires the text watcher. That runs the
                // search and moves the term to the front of the history.
                mSearchHeaderBar.setSearchContent(searchHistory.get(position));
            }
        });
        showSearchHistory();
    }

    /**
     * Hides the keyboard, then empties the in-memory list, the stored rows and the adapter
     * together so all three stay in step.
     */
    @OnClick(R.id.iv_search_delete)
    public void onClick(View view) {
        if (view.getId() == R.id.iv_search_delete) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS); // 无焦点时 getCurrentFocus() 为 null
            searchHistory.clear();
            dataManager.deleteAll();
            searchHistoryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Switches to the history panel and reloads the terms from storage, replacing what is in
     * memory. The empty view appears when no terms are saved.
     */
    public void showSearchHistory() {
        mSearchContentList.setVisibility(View.GONE);
        mSearchContentEmpty.setVisibility(View.GONE);
        mSearchHistoryContent.setVisibility(View.VISIBLE);
        if (dataManager == null) {
            dataManager = new ChargeHistoryDataManager(this);
        }
        searchHistory.clear();
        searchHistory.addAll(dataManager.query());
        searchHistoryAdapter.notifyDataSetChanged();
        mSearchHistory.setEmptyView(findViewById(R.id.rl_search_empty_lv));
    }

    @Override
    protected AppointmentRegisterStore createStore(Dispatcher dispatcher) {
        return new AppointmentRegisterStore(dispatcher);
    }

    @Override
    protected AppointmentActionsCreator createAction(Dispatcher dispatcher) {
        return new AppointmentActionsCreator(dispatcher);
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        switch (event.getEventType()) {
            case "request_start":
                //开始请求
                showLoading();
                break;

            case "request_end":
                //请求结束
                hideLoading();
                break;

            case "common_fail":
                showToast((String) event.getEventData());
                mSearchContentEmpty.setVisibility(View.VISIBLE);
                mSearchContentList.setVisibility(View.GONE);
                break;

            case "search_department":
                // The event carries the department list itself. Visibility is first set for
                // results and flipped back when the list is empty. The adapter is still replaced,
                // so rows from an earlier search do not remain.
                final List list = (List) event.getEventData();
                mSearchContentEmpty.setVisibility(View.GONE);
                mSearchContentList.setVisibility(View.VISIBLE);
                if (list.size()<1){
                    mSearchContentEmpty.setVisibility(View.VISIBLE);//设置为可见
                    mSearchContentList.setVisibility(View.GONE);
                }
                HospitalSecondDepartmentAdapter adapter = new HospitalSecondDepartmentAdapter(this, list);
                mSearchContentList.setAdapter(adapter);
                // Each row's element is passed as DepartmentInfoBean, so the items must be
                // Serializable for the cast to succeed.
                mSearchContentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent =new Intent();
                        intent.setClass(SearchActivity.this, AppointmentSelectDoctorActivity.class);
                        intent.putExtra("DepartmentInfoBean",(Serializable) list.get(position));
                        startActivity(intent);
                    }
                });
                break;
        }
    }
}
