/*
 * Shows a payment-failure notice and offers a button to book again. The title and message come
 * from the intent. onCreate labels the button from the "record_type" value in shared preferences
 * and keeps the "SubscriptionRegisterInfo" extra. onClick, wired up by the binding class, copies
 * that record's department into a new DepartmentInfoBean and opens AppointmentSelectDoctorActivity
 * with it, then closes this screen together with the activities held in the base list.
 */
package com.torrivio.fzuser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import appframe.utils.SharedPreferencesUtils;

import butterknife.ButterKnife;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.actions.creator.PayOrderActionsCreator;
import com.torrivio.fzuser.base.BaseActivity;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.DepartmentInfoBean;
import com.torrivio.fzuser.model.SubscriptionRegisterInfoBean;
import com.torrivio.fzuser.stores.PayOrderStore;
import com.torrivio.fzuser.view.widget.HeaderBar;

/**
 * 支付失败
 */
public class PayedFailedActivity extends BaseActivity<PayOrderActionsCreator,PayOrderStore> {

    /**
     * Shows the text of the "PayedFailedActivity" intent extra.
     */
    TextView txt_warn;
    Button sign_in_button;
    /**
     * The department for the retry is taken from this record.
     */
    SubscriptionRegisterInfoBean mSubscriptionRegisterInfo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payed_failed);
        ButterKnife.bind(this);

        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle(getIntent().getStringExtra("Title"));
        txt_warn.setText(getIntent().getStringExtra("PayedFailedActivity"));

        // The "" default means the equals checks below never see null.
        String recordType = SharedPreferencesUtils.getInstance(this).getString("record_type","");
        String where_from = getIntent().getStringExtra("where_from");
        // A where_from of "2" hides the retry button, as on the success screen.
        if (!TextUtils.isEmpty(where_from) && where_from.equals("2")) {
            sign_in_button.setVisibility(View.GONE);
        }

        // "1" gives the re-book label and "2" gives the re-register label. Any other value,
        // including the empty default, keeps the label from the layout.
        if (recordType.equals("1")){
            sign_in_button.setText("重新预约");
        }else if(recordType.equals("2")){
            sign_in_button.setText("重新挂号");
        }
        mSubscriptionRegisterInfo = (SubscriptionRegisterInfoBean)getIntent().getSerializableExtra("SubscriptionRegisterInfo");


    }

    @Override
    protected PayOrderStore createStore(Dispatcher dispatcher) {
        return new PayOrderStore(dispatcher);
    }

    @Override
    protected PayOrderActionsCreator createAction(Dispatcher dispatcher) {
        return new PayOrderActionsCreator(dispatcher);
    }

    /**
     * The binding class attaches this handler only to sign_in_button.
     */
    public void onClick(View view){
        switch (view.getId()){
            case R.id.sign_in_button:
                DepartmentInfoBean departmentInfoBean = new DepartmentInfoBean();
                departmentInfoBean.department_name = mSubscriptionRegisterInfo.department_name;
                departmentInfoBean.department_id = mSubscriptionRegisterInfo.department_id;

                Intent intent = new Intent();
                intent.setClass(PayedFailedActivity.this, AppointmentSelectDoctorActivity.class);
                intent.putExtra("DepartmentInfoBean", departmentInfoBean);
                startActivity(intent);
                // This screen adds itself to the list before finishListActivitys runs, so it
                // closes with the earlier screens while the newly started doctor-selection screen
                // stays open.
                this.addList(this);
                this.finishListActivitys();

                break;
        }
    }
}
