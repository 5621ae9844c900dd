/*
 * Shows the details of one report. onCreate inflates and binds the layout and sets the header,
 * then intiViews reads the ReportBean and list position from the launching Intent, colours the
 * title badge and asks ReportActionsCreator to load the detail. The result arrives later in
 * onStoreChange, which reads the detail from ReportStore and fills the views with one of two
 * layouts, chosen by the report's report_type. The "ReportBean" extra has to be present, because
 * onStoreChange reads its report_type.
 */
package com.torrivio.fzuser.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.actions.creator.ReportActionsCreator;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.base.BaseActivity;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.ReportBean;
import com.torrivio.fzuser.model.ReportDetailBean;
import com.torrivio.fzuser.model.TestReportItemBean;
import com.torrivio.fzuser.stores.ReportStore;
import com.torrivio.fzuser.stores.Store;
import com.torrivio.fzuser.view.adapter.SurveyAdapter;
import com.torrivio.fzuser.view.widget.HeaderBar;

import java.util.List;

/**
 * mActions and mStore used below are inherited fields; this class supplies their concrete types
 * through createStore and createAction.
 */
public class ReportDetailActivity extends BaseActivity<ReportActionsCreator,ReportStore> {

    /**
     * These view fields are assigned by ButterKnife.bind in onCreate through
     * ReportDetailActivity_ViewBinding. They are null before binding and after unbind.
     */
    TextView txtRename;
    TextView real_name;
    TextView age;
    TextView sex;
    TextView inspect_date;
    ListView llList;
    LinearLayout llLine;
    TextView txtReport;
    LinearLayout llReport;
    TextView reportMessage;

    /**
     * Report handed over by the list screen. It is kept so onStoreChange can choose the layout
     * and, for types other than "1", use its report_name as the title.
     */
    ReportBean mReportBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_report);
        // Binding must come after setContentView, because the binding finds views in the window's
        // decor view; intiViews relies on txtRename already being set.
        ButterKnife.bind(this);
        HeaderBar bar=new HeaderBar(this);
        bar.setTitle("报告详情");
        bar.setDefaultBackIcon();
        intiViews();

    }

    private void intiViews() {
        mReportBean= (ReportBean) getIntent().getSerializableExtra("ReportBean");
        // Defaults to 0 when the extra is missing, which gives the purple badge.
        int position = getIntent().getIntExtra("position", 0);
        // Cycles through four badge backgrounds by list position, e.g. position 6 gives 6 % 4 = 2,
        // the light blue shape. A negative position gives a negative remainder that matches no
        // case, so the layout's own background stays.
        switch (position%4){
            case 0:
                txtRename.setBackgroundResource(R.drawable.shape_half_purple_r20);
                break;
            case 1:
                txtRename.setBackgroundResource(R.drawable.shape_half_blue_r20);
                break;
            case 2:
                txtRename.setBackgroundResource(R.drawable.shape_half_lightblue_r20);
                break;
            case 3:
                txtRename.setBackgroundResource(R.drawable.shape_half_green_r20);
                break;
        }
        // This only starts the request; the views are filled once the store announces the detail
        // to onStoreChange.
        mActions.getReportDetail(mReportBean);
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent changeEvent){
        switch (changeEvent.getEventType()){
            case "request_start":
                showLoading();
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                showToast((String) changeEvent.getEventData());
                break;
            // Detail has arrived. A null detail from the store leaves every view unchanged.
            case "get_report_detai":
                ReportDetailBean  mReportDetailBean = mStore.getReportDetail();
                if (mReportDetailBean==null) return;
                // Type "1" shows the divider, the item list and the inspection name. Any other
                // type hides them, shows the report text block, takes the title from the list's
                // ReportBean and takes the date from report_date instead of inspect_date.
                if (mReportBean.report_type.equals("1")){
                    llLine.setVisibility(View.VISIBLE);
                    llList.setVisibility(View.VISIBLE);
                    llReport.setVisibility(View.GONE);
                    txtRename.setText(mReportDetailBean.inspect_name);
                    real_name.setText(mReportDetailBean.real_name);
                    age.setText(mReportDetailBean.age);
                    sex.setText(mReportDetailBean.gender);
                    inspect_date.setText(mReportDetailBean.inspect_date);
                    List<TestReportItemBean> itemBean= mReportDetailBean.itemList;
                    // A new adapter is built on every detail event and replaces any earlier one.
                    SurveyAdapter mAdapter=new SurveyAdapter(this,itemBean);
                    llList.setAdapter(mAdapter);
                }else {
                    llLine.setVisibility(View.GONE);
                    llList.setVisibility(View.GONE);
                    llReport.setVisibility(View.VISIBLE);
                    txtRename.setText(mReportBean.report_name);
                    real_name.setText(mReportDetailBean.real_name);
                    reportMessage.setText(mReportDetailBean.report_message);
                    age.setText(mReportDetailBean.age);
                    sex.setText(mReportDetailBean.gender);
                    inspect_date.setText(mReportDetailBean.report_date);
                    txtReport.setText(mReportDetailBean.report_result);
                }
                break;
        }
    }
    @Override
    protected ReportStore createStore(Dispatcher dispatcher) {
        return new ReportStore(dispatcher);
    }

    @Override
    protected ReportActionsCreator createAction(Dispatcher dispatcher) {
        return new ReportActionsCreator(dispatcher);
    }
}
