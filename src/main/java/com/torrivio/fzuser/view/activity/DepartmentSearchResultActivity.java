/*
 * Shows how busy the departments matching a name are and opens a location screen for a chosen one.
 * onCreate takes "department_name" from the intent and asks AppointmentActionsCreator to query
 * busyness; results arrive later as store events. On the result event, the list is filled through
 * a DepartSearchAdapter, or a no-result panel is shown when nothing came back. Tapping a row
 * passes that entry's building id, floor id and floor index to OfficeDepartmentActivity.
 */
package com.torrivio.fzuser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.actions.creator.AppointmentActionsCreator;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.base.BaseActivity;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.DepartmentBusynessBean;
import com.torrivio.fzuser.stores.AppointmentRegisterStore;
import com.torrivio.fzuser.stores.Store;
import com.torrivio.fzuser.view.adapter.DepartSearchAdapter;
import com.torrivio.fzuser.view.widget.HeaderBar;

import java.util.List;

public class DepartmentSearchResultActivity extends BaseActivity<AppointmentActionsCreator, AppointmentRegisterStore> {

    @BindView(R.id.serch_list)
    ListView serchList;
    @BindView(R.id.search_no_panel)
    LinearLayout searchNoPanel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        ButterKnife.bind(this);
        HeaderBar bar = new HeaderBar(this);
        bar.setTitle("科室繁忙度");
        bar.setDefaultBackIcon();
        // A missing extra gives null here, and that null is passed to the query unchanged.
        String department_name = (String) getIntent().getStringExtra("department_name");


        mActions.qryDepartmentBusyness(department_name);

    }

    @Override
    protected AppointmentRegisterStore createStore(Dispatcher dispatcher) {
        return new AppointmentRegisterStore(dispatcher);
    }

    @Override
    protected AppointmentActionsCreator createAction(Dispatcher dispatcher) {
        return new AppointmentActionsCreator(dispatcher);
    }

    /**
     * request_start and request_end toggle the loading indicator, and common_fail shows the
     * event's message as a toast.
     */
    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event){
        String eventType = event.getEventType();
        switch(eventType){
            case "request_start":
                showLoading();
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                showToast((String) event.getEventData());
                break;

            case "busyness/qryDepartmentBusyness"://查询科室繁忙度结果
                //刷新列表
                List<DepartmentBusynessBean> departs = (List<DepartmentBusynessBean>) event.getEventData();
                // Null and an empty list both lead to the no-result panel, so the user always sees
                // either rows or that panel.
                if (departs != null && departs.size()>0) {
                    // A new adapter is built for each result, replacing whatever the list showed
                    // before.
                    DepartSearchAdapter adapter = new DepartSearchAdapter(this, departs);
                    serchList.setAdapter(adapter);
                    serchList.setVisibility(View.VISIBLE);
                    searchNoPanel.setVisibility(View.GONE);
                    // The listener is set again on every non-empty result, and the new one
                    // replaces the old one.
                    serchList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                           // Takes the row from the adapter the list is using, so it matches what
                           // is displayed; a null row is ignored.
                           DepartmentBusynessBean bean= (DepartmentBusynessBean) parent.getAdapter().getItem(position);
                           if(bean!=null){

                               //重定向到诊台
                               Intent officePage=new Intent(DepartmentSearchResultActivity.this,OfficeDepartmentActivity.class);
                               officePage.putExtra("building_id",bean.building_id);
                               officePage.putExtra("floor_id",bean.floor_id);
                               officePage.putExtra("floor_index",bean.floor_index);
                               startActivity(officePage);
                           }
                        }
                    });
                } else {
                    serchList.setVisibility(View.GONE);
                    searchNoPanel.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
