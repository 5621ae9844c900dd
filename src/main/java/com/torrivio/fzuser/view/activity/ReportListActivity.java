/*
 * Shows a list of reports and opens a report's detail when one is tapped. onCreate reads
 * report_scope from the Intent. For scope "1" it requests reports for the patient passed in; for
 * any other scope it requests them by the real_name and serial_number extras. Only the patient
 * case adds a header menu that opens ReportInfoActivity. Results come back through onStoreChange,
 * which switches between the list and the empty panel and installs the adapter.
 */
package com.torrivio.fzuser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.actions.creator.ReportActionsCreator;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.base.BaseActivity;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.PatientInfoBean;
import com.torrivio.fzuser.model.ReportBean;
import com.torrivio.fzuser.stores.ReportStore;
import com.torrivio.fzuser.stores.Store;
import com.torrivio.fzuser.view.adapter.ReportAdapter;
import com.torrivio.fzuser.view.widget.HeaderBar;

import java.io.Serializable;
import java.util.List;

public class ReportListActivity extends BaseActivity<ReportActionsCreator,ReportStore> {

    ListView reportList;
    RelativeLayout rlEmpty;
    TextView tvEmpty;
    PatientInfoBean mPatient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reportlist);
        ButterKnife.bind(this);
        HeaderBar bar=new HeaderBar(this);
        bar.setTitle("查看报告");
        bar.setDefaultBackIcon();
        // Used only in the scope "1" branch below.
        mPatient= (PatientInfoBean)getIntent().getSerializableExtra("mPatient");

        String report_scope=getIntent().getStringExtra("report_scope");
        // report_scope must be supplied. Any value other than "1" takes the name and serial-number
        // query, with an empty patient id and card type.
        if (report_scope.equals("1")){
            mActions.getReportInfo(mPatient.patient_id,"",report_scope,"",mPatient.card_type);
            // 右上角菜单：按月查看该就诊人的报告
            bar.setRightImage(R.drawable.menu, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(ReportListActivity.this, ReportInfoActivity.class)
                            .putExtra("query_type", "1").putExtra("mPatient", mPatient));
                }
            });
        }else {
            mActions.getReportInfo("",getIntent().getStringExtra("real_name"),report_scope,getIntent().getStringExtra("serial_number"),"");

        }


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
                // A failure makes the same call as the empty-result case below, so errors also
                // leave the empty panel showing.
                showVisibale(reportList,rlEmpty);
                break;
            case "get_report":
                List<ReportBean> reports=((ReportStore)mStore).getReportList();
                // The list is shown first and switched back to the empty panel if no reports came
                // back.
                showVisibale(rlEmpty,reportList);
                if (reports.size()<=0){
                    showVisibale(reportList,rlEmpty);
                    break;
                }
                ReportAdapter mAdapter=new ReportAdapter(this,reports);
                reportList.setAdapter(mAdapter);
                reportList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent toReportDetail=new Intent(ReportListActivity.this,ReportDetailActivity.class);
                        // The listener reads from the reports list captured when the adapter was
                        // built, so positions match the adapter's rows. The position is also
                        // passed on so the detail screen can pick its badge colour from it.
                        toReportDetail.putExtra("ReportBean", (Serializable)reports.get(position));
                        toReportDetail.putExtra("position",position);
                        startActivity(toReportDetail);
                    }
                });
                break;

        }
    }
    @Override
    protected void onResume() {
        super.onResume();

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
