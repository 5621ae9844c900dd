/*
 * Looks up exam records by a card number the user types and lists them, opening the full report
 * for a tapped record; a second link starts the booking flow. The query button sends the number to
 * the action creator, and the result comes back as a store event. onStoreChange then reads the
 * list from the store itself, not from the event data, and builds the adapter and click listener.
 */
package com.torrivio.fzuser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.actions.creator.ReportActionsCreator;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.base.BaseActivity;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.ReportBean;
import com.torrivio.fzuser.stores.ReportStore;
import com.torrivio.fzuser.stores.Store;
import com.torrivio.fzuser.view.adapter.PhysicalListdapter;
import com.torrivio.fzuser.view.widget.HeaderBar;

import java.util.List;

/**
 * 体检报告：按体检卡号查询体检记录，点击进入报告；“预约体检”进入体检预约
 */
public class PhysicalExamActivity extends BaseActivity<ReportActionsCreator, ReportStore> {

    EditText edtCardNo;
    ListView lstPhysical;
    TextView txtEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_physical_exam);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("体检报告");
        headerBar.setDefaultBackIcon();
        edtCardNo = (EditText) findViewById(R.id.edt_card_no);
        lstPhysical = (ListView) findViewById(R.id.lst_physical);
        txtEmpty = (TextView) findViewById(R.id.txt_empty);
        findViewById(R.id.btn_query).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means a blank or spaces-only entry gets the prompt and no request
                // is sent.
                String cardNo = edtCardNo.getText().toString().trim();
                if (TextUtils.isEmpty(cardNo)) {
                    showToast("请输入体检卡号");
                    return;
                }
                // Only the card number is given; the other two arguments are passed as empty
                // strings.
                mActions.getReportList(cardNo, "", "");
            }
        });
        // 体检预约：登记预约信息 → 选套餐 → 选日期 → 支付
        findViewById(R.id.txt_appoint).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PhysicalExamActivity.this, PhysicalAppointActivity.class));
            }
        });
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
            // On failure the message is shown and the list gives way to the empty text, so results
            // from an earlier query are hidden.
            case "common_fail":
                showToast((String) changeEvent.getEventData());
                showVisibale(lstPhysical, txtEmpty);
                break;
            case "get_report_phlist":
                final List<ReportBean> reports = mStore.getReportPhList();
                // Null and empty lists alike show the empty text.
                if (reports == null || reports.size() <= 0) {
                    showVisibale(lstPhysical, txtEmpty);
                    break;
                }
                showVisibale(txtEmpty, lstPhysical);
                lstPhysical.setAdapter(new PhysicalListdapter(this, reports));
                // The listener captures this query's list, so a later query's event replaces it
                // along with the adapter, and positions still match rows.
                lstPhysical.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(PhysicalExamActivity.this, PhysicalInfosActivity.class);
                        // The record is handed on whole as a Serializable extra;
                        // PhysicalInfosActivity reads it back under the same key.
                        intent.putExtra("ReportBean", reports.get(position));
                        startActivity(intent);
                    }
                });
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
