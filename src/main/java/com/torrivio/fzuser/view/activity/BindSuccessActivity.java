/*
 * Shows the result after a patient is bound. It reads the real name, ID card, phone and serial
 * number passed as intent extras and puts them in four text views, under a header with a title and
 * the default back icon. The confirm button closes this screen and then calls
 * finishNoListActivitys(). The store and action creator it builds for the base activity are the
 * common-patient ones.
 */
package com.torrivio.fzuser.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.actions.creator.CommonPatientActionsCreator;
import com.torrivio.fzuser.base.BaseActivity;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.PatientInfoBean;
import com.torrivio.fzuser.stores.CommonPatientStore;
import com.torrivio.fzuser.view.widget.HeaderBar;

/**
 *@描述：绑定就诊人成功
 */
public class BindSuccessActivity extends BaseActivity<CommonPatientActionsCreator,CommonPatientStore>{
    TextView realName;
    TextView idCard;
    TextView tvPhone;
    TextView serialNumber;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_success);
        // Must follow setContentView so the binding finds the text views in the inflated layout;
        // the fields are null before this.
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("新增就诊人");
        headerBar.setDefaultBackIcon();
        PatientInfoBean info = (PatientInfoBean) getIntent().getSerializableExtra("PatientInfoBean");
        // The extra keys must match what the starting activity put in; a missing string extra
        // gives null, which setText shows as empty text.
        String idCardTx = getIntent().getStringExtra("id_card");
        String phone = getIntent().getStringExtra("phone");
        String realNameTx = getIntent().getStringExtra("real_name");
        String selectNo = getIntent().getStringExtra("selectNo");
        realName.setText(realNameTx);
        idCard.setText(idCardTx);
        tvPhone.setText(phone);
        serialNumber.setText(selectNo);
    }
    /**
     * Only the confirm id is handled; other clicks have no effect.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.confirm){
            finish();
            finishNoListActivitys();
        }
    }
    @Override
    protected CommonPatientStore createStore(Dispatcher dispatcher) {
        return new CommonPatientStore(dispatcher);
    }
    @Override
    protected CommonPatientActionsCreator createAction(Dispatcher dispatcher) {
        return new CommonPatientActionsCreator(dispatcher);
    }
}
