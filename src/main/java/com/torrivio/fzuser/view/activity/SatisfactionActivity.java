/*
 * Shows the user's satisfaction-survey list. onCreate sets up the header and asks
 * mActions.surveyMyQa for the list, and the answer comes back later as store-change events to
 * onStoreChange. request_start and request_end toggle the loading indicator, while common_fail or
 * an empty result hides the list and shows the empty text. action_survey_myqa reads the list from
 * the store and fills the ListView. Tapping a row opens SatisfactionWebActivity with that row's
 * question_url under the extra key WebUrl.
 */
package com.torrivio.fzuser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.actions.creator.SatisfactionCreator;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.base.BaseActivity;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.SatisfactionBean;
import com.torrivio.fzuser.stores.SatisfactionStore;
import com.torrivio.fzuser.stores.Store;
import com.torrivio.fzuser.view.adapter.SatisfactionAdapter;
import com.torrivio.fzuser.view.widget.HeaderBar;

import java.util.List;

/**
 * 满意度调查列表
 */

public class SatisfactionActivity extends BaseActivity<SatisfactionCreator,SatisfactionStore> {

    /**
     * Set by ButterKnife.bind in onCreate. It is hidden with GONE when the request fails or
     * returns no rows.
     */
    @BindView(R.id.lst_opr)
    ListView lstOpr;
    @BindView(R.id.txt_empty)
    TextView txtEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_satisfaction);
        ButterKnife.bind(this);
        HeaderBar mHeaderBar = new HeaderBar(this);
        mHeaderBar.setTitle("满意度调查");
        mHeaderBar.setDefaultBackIcon();
        // Only starts the request with the argument as given. The result arrives later through
        // onStoreChange, so nothing in onCreate reads the list.
        mActions.surveyMyQa("2");
    }

    @Override
    protected SatisfactionStore createStore(Dispatcher dispatcher) {
        return new SatisfactionStore(dispatcher);
    }

    @Override
    protected SatisfactionCreator createAction(Dispatcher dispatcher) {
        return new SatisfactionCreator(dispatcher);
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event){
        switch (event.getEventType()){
            case "request_start":
                //开始请求
                showLoading();
                break;

            case "request_end":
                //请求结束
                hideLoading();
                break;

            case "common_fail":
                showToast((String)event.getEventData());
                txtEmpty.setVisibility(View.VISIBLE);
                lstOpr.setVisibility(View.GONE);
                break;

            case "action_survey_myqa":
                // The rows are read from the store, not from the event. A null list and an empty
                // list both count as no data and show the empty text instead of the list.
                final List<SatisfactionBean> list=((SatisfactionStore)mStore).getList();
                if(list==null||list.size()<=0){
                    txtEmpty.setVisibility(View.VISIBLE);
                    lstOpr.setVisibility(View.GONE);
                }else{
                    // list is final so the click callback can index it. The position the adapter
                    // reports must therefore match the row's index in list.
                    SatisfactionAdapter adapter=new SatisfactionAdapter(this, list, new SatisfactionAdapter.click() {
                        @Override
                        public void colick(int position) {
                            Intent intent = new Intent(SatisfactionActivity.this, SatisfactionWebActivity.class);
                            intent.putExtra("WebUrl", list.get(position).question_url);
                            startActivity(intent);
                        }
                    });
                    lstOpr.setAdapter(adapter);
                }
                break;
        }
    }
}
