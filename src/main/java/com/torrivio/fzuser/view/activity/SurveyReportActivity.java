/*
 * Shows one lab test report. The header is first filled from Intent extras, then a detail request
 * goes out, and its store event refills the header and lists the test items. onStoreChange reads
 * the detail from the store, not from the event data.
 */
package com.torrivio.fzuser.view.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.actions.creator.ReportActionsCreator;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.base.BaseActivity;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.ReportBean;
import com.torrivio.fzuser.model.ReportDetailBean;
import com.torrivio.fzuser.stores.ReportStore;
import com.torrivio.fzuser.stores.Store;
import com.torrivio.fzuser.view.adapter.SurveyAdapter;
import com.torrivio.fzuser.view.widget.HeaderBar;

/**
 * 检验报告（report_type "1"）：由 ReportInfoExAdapter 传入 name、real_name、report_type、report_id
 */
public class SurveyReportActivity extends BaseActivity<ReportActionsCreator, ReportStore> {

    TextView txtRename;
    TextView realName;
    TextView age;
    TextView sex;
    TextView inspectDate;
    ListView lstSurvey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey_report);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("检验报告");
        headerBar.setDefaultBackIcon();
        txtRename = (TextView) findViewById(R.id.txt_rename);
        realName = (TextView) findViewById(R.id.real_name);
        age = (TextView) findViewById(R.id.age);
        sex = (TextView) findViewById(R.id.sex);
        inspectDate = (TextView) findViewById(R.id.inspect_date);
        lstSurvey = (ListView) findViewById(R.id.lst_survey);

        // A ReportBean is built only to carry the four extras into the request; its other fields
        // stay at their defaults.
        ReportBean reportBean = new ReportBean();
        reportBean.report_name = getIntent().getStringExtra("name");
        reportBean.real_name = getIntent().getStringExtra("real_name");
        reportBean.report_type = getIntent().getStringExtra("report_type");
        reportBean.report_id = getIntent().getStringExtra("report_id");
        // These two texts show while the detail is loading, and are overwritten by the detail's
        // inspect name and real name when it arrives.
        txtRename.setText(reportBean.report_name);
        realName.setText(reportBean.real_name);
        mActions.getReportDetail(reportBean);
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent changeEvent) {
        switch (changeEvent.getEventType()) {
            case "request_start":
                showLoading();
                break;
            case "request_end":
                hideLoading();
                break;
            // A failure shows the message and leaves the header built from the extras in place.
            case "common_fail":
                showToast((String) changeEvent.getEventData());
                break;
            // The event name is matched exactly as spelled here; a different spelling would never
            // reach this branch.
            case "get_report_detai":
                ReportDetailBean detail = mStore.getReportDetail();
                // With no detail, the handler returns and the screen keeps its header from the
                // extras.
                if (detail == null) return;
                txtRename.setText(detail.inspect_name);
                realName.setText(detail.real_name);
                age.setText(detail.age);
                sex.setText(detail.gender);
                inspectDate.setText(detail.inspect_date);
                // A null item list leaves the list view without an adapter, so it shows nothing.
                if (detail.itemList != null) {
                    lstSurvey.setAdapter(new SurveyAdapter(this, detail.itemList));
                }
                break;
        }
    }

    /**
     * The store and the action creator share the dispatcher handed in.
     */
    @Override
    protected ReportStore createStore(Dispatcher dispatcher) {
        return new ReportStore(dispatcher);
    }

    @Override
    protected ReportActionsCreator createAction(Dispatcher dispatcher) {
        return new ReportActionsCreator(dispatcher);
    }
}
