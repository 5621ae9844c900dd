/*
 * Shows the fee lines of one outpatient bill. The fee type and amount come from the
 * OutpatientPayRecordDetailItemBean extra. The line list comes from that bean's feeDetail or, when
 * that is null or empty, from queryOutpatientFeeDetail, which is called with the bill's his_id and
 * the selectedPatient's id and card type. A fetched list arrives as a get_unpayed_infos store
 * event and is shown through a SelfInfosAdapter. Other events drive the loading indicator and the
 * error toasts.
 */
package com.torrivio.fzuser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.actions.creator.PayActionsCreator;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.base.BaseActivity;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.OutpatientPayRecordDetailItemBean;
import com.torrivio.fzuser.model.PatientInfoBean;
import com.torrivio.fzuser.stores.PayStore;
import com.torrivio.fzuser.stores.Store;
import com.torrivio.fzuser.view.adapter.SelfInfosAdapter;
import com.torrivio.fzuser.view.widget.HeaderBar;

import java.util.List;

public class OutPatientInfosActivity extends BaseActivity<PayActionsCreator, PayStore> {

    ListView listInfo;

    TextView item_name;

    TextView order_amount;

    OutpatientPayRecordDetailItemBean mBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_autinfos);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        HeaderBar mHeaderBar = new HeaderBar(this);
        mHeaderBar.setTitle("门诊缴费");
        mHeaderBar.setDefaultBackIcon();
        Intent mIntent = getIntent();
        // Both extras are required: mBean is read at once, and mPatient is read whenever feeDetail
        // has to be fetched.
        mBean=(OutpatientPayRecordDetailItemBean)mIntent.getSerializableExtra("OutpatientPayRecordDetailItemBean");
        PatientInfoBean mPatient=(PatientInfoBean)mIntent.getSerializableExtra("selectedPatient");
        item_name.setText(mBean.fee_type);
        order_amount.setText("\u00a5"+mBean.order_amount);
        if ( (mBean.feeDetail == null||mBean.feeDetail.size()<=0)) {
            mActions.queryOutpatientFeeDetail(mBean.his_id,mPatient.patient_id,mPatient.card_type);
        }
        else {
            SelfInfosAdapter mSelfInfoAdapter=new SelfInfosAdapter(this,mBean.feeDetail);
            listInfo.setAdapter(mSelfInfoAdapter);
        }
    }


    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        // Unknown event types keep requestStatus at -1, so the second switch does nothing for
        // them.
        int requestStatus = -1;
        switch (event.getEventType()) {
            case "request_start":
                requestStatus = 0;
                break;
            case "request_end":
                requestStatus = 1;
                break;
            case "common_fail":
                requestStatus = 2;
                break;
            case "get_unpayed_infos": //获取项目详情成功
                requestStatus = 3;
                break;
        }

        switch (requestStatus) {
            case 0://开始
                showLoading();
                break;

            case 3:
                // The event data is cast to a raw List and wrapped in a new adapter, which
                // replaces any earlier one.
                SelfInfosAdapter mSelfInfoAdapter=new SelfInfosAdapter(this, ( List) event.getEventData());
                listInfo.setAdapter(mSelfInfoAdapter);
                break;
            case 1://结束
                hideLoading();
                break;
            case 2:
                showToast((String) event.getEventData());
                break;
        }

    }

    @Override
    protected PayStore createStore(Dispatcher dispatcher) {
        return new PayStore(dispatcher);
    }

    @Override
    protected PayActionsCreator createAction(Dispatcher dispatcher) {
        return new PayActionsCreator(dispatcher);
    }

}
