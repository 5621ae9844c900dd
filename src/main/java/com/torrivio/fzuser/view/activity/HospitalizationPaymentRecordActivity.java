/*
 * Shows one patient's hospitalization payment records, looked up by an inpatient number typed into
 * the search box. A search tap sends that number through mActions.doSelectHosPayed. The store's
 * replies come back to onStoreChange as typed events that toggle loading, fill the list or switch
 * to the empty layout. The list captured there also backs the item click listener, which opens the
 * detail screen for a record.
 */
package com.torrivio.fzuser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.actions.creator.PayActionsCreator;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.base.BaseActivity;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.OrderInfoBean;
import com.torrivio.fzuser.stores.PayStore;
import com.torrivio.fzuser.stores.Store;
import com.torrivio.fzuser.view.adapter.PayAutAdapter;
import com.torrivio.fzuser.view.widget.HeaderBar;

import java.util.List;

/**
 * 内容摘要：住院缴费记录
 *
 */
public class HospitalizationPaymentRecordActivity extends BaseActivity<PayActionsCreator,PayStore> {
    /**
     * View fields stay null until ButterKnife.bind in onCreate fills them from the layout.
     */
    ListView lstPaymentRecord;
    RelativeLayout rlEmpty;
    EditText edtSearch;
    TextView patientName;
    TextView patientDate;
    LinearLayout ll_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospitalization_payment_record);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("我的住院缴费记录");

    }

    @Override
    protected PayStore createStore(Dispatcher dispatcher) {
        return new PayStore(dispatcher);
    }

    @Override
    protected PayActionsCreator createAction(Dispatcher dispatcher) {
        return new PayActionsCreator(dispatcher);
    }

    /**
     * Runs for each store event, and the type string picks the branch; "get_payed" carries a
     * List<OrderInfoBean>, hence the unchecked cast.
     */
    @Subscribe
    @SuppressWarnings("unchecked")
    protected void onStoreChange(Store.StoreChangeEvent event) {
        switch (event.getEventType()) {
            case "request_start":
                showLoading();
                break;
            case "request_end":
                hideLoading();
                break;
            case "get_payed":
                showVisibale(rlEmpty, lstPaymentRecord);
                final List<OrderInfoBean> payStoreOrderlist = (List<OrderInfoBean>) event.getEventData();
                PayAutAdapter paidListAdapter =new PayAutAdapter(this, payStoreOrderlist);
                lstPaymentRecord.setAdapter(paidListAdapter);
                // An empty result passes (ll_list, rlEmpty) and a non-empty one passes (rlEmpty,
                // ll_list), so the pair order decides which layout applies.
                if (paidListAdapter.getCount() <= 0) {
                    showVisibale(ll_list, rlEmpty);
                } else {
                    showVisibale(rlEmpty, ll_list);
                }

                // This guard keeps get(0) from throwing on an empty list; the patient name comes
                // from the first record only.
                if (!payStoreOrderlist.isEmpty()) {
                    patientName.setText(payStoreOrderlist.get(0).patient_name);
                }
                // The number shown is read from the search box when the result arrives, not from
                // the records.
                patientDate.setText("住院号:\b" + edtSearch.getText().toString());
                lstPaymentRecord.setClickable(false);
                //点击一条记录查看缴费详情
                lstPaymentRecord.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(HospitalizationPaymentRecordActivity.this, HospitalizationPaymentDetailActivity.class);
                        // position indexes the same list that backs the adapter, so the extra is
                        // the tapped row's record.
                        intent.putExtra("OrderInfoBean", payStoreOrderlist.get(position));
                        startActivity(intent);
                    }
                });
                break;
            case "common_fail":
                showVisibale(lstPaymentRecord, rlEmpty);
                break;
            default:
                break;
        }
    }

    /**
     * Only the search view is handled; an empty box shows a toast and sends no request.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_search:
                String hosptialCode=edtSearch.getText().toString();
                if (TextUtils.isEmpty(hosptialCode)) {
                    showToast("请输入住院号");
                } else {
                    mActions.doSelectHosPayed(hosptialCode, "2");
                }
                break;
            default:
                break;
        }
    }
}
