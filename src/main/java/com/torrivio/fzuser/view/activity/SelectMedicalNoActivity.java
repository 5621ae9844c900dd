/*
 * Lets the user pick a medical record number for a new patient. onCreate reads the patient's
 * details from the intent and calls checkHisPatientCard with the ID card, phone and name. The
 * reply arrives in onStoreChange and fills the list. The list's adapter reports the chosen number
 * back through getNo into selectNo. Confirm requires a selection and then shows a dialog with that
 * number. An add_patient event opens BindSuccessActivity with the details and the chosen number.
 */
package com.torrivio.fzuser.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.actions.creator.CommonPatientActionsCreator;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.base.BaseActivity;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.stores.CommonPatientStore;
import com.torrivio.fzuser.stores.Store;
import com.torrivio.fzuser.view.adapter.SelectMedicalNoAdapter;
import com.torrivio.fzuser.view.widget.CommonDialog;
import com.torrivio.fzuser.view.widget.HeaderBar;

import java.util.List;

@Deprecated
public class SelectMedicalNoActivity extends BaseActivity<CommonPatientActionsCreator,CommonPatientStore> implements SelectMedicalNoAdapter.getNo {
    @BindView(R.id.lst_view)
    ListView lst_view;

    /**
     * Starts empty so onClick can tell that nothing has been chosen. Only getNo sets it.
     */
    String selectNo="";
    /**
     * These fields are filled once from the intent in onCreate.
     */
    boolean is_default;
    String patient_id;
    String phone;
    String real_name;
    String id_card;
    String relationship;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_medical_no);
        ButterKnife.bind(this);

        HeaderBar mHeaderBar = new HeaderBar(this);
        mHeaderBar.setTitle("新增就诊人");
        mHeaderBar.setDefaultBackIcon();

        is_default=getIntent().getBooleanExtra("is_default",false);
        patient_id=getIntent().getStringExtra("patient_id");
        id_card=getIntent().getStringExtra("id_card");
        phone=getIntent().getStringExtra("phone");
        real_name=getIntent().getStringExtra("real_name");
        relationship=getIntent().getStringExtra("relationship");

        // Only id_card, phone and real_name go into the lookup.
        mActions.checkHisPatientCard(id_card,phone,real_name);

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
                break;

            // Unlike common_fail, this failure closes the screen after showing the message.
            case "unique_fail":
                showToast((String) event.getEventData());
                finish();
                break;

            case "action_check_hispatientcard":
                // The event data is the list itself and is handed to the adapter unchanged. This
                // activity is passed as the getNo listener, so row choices update selectNo.
                List hisPatientCard=(List)event.getEventData();

                SelectMedicalNoAdapter adapter=new SelectMedicalNoAdapter(this,hisPatientCard,this);
                lst_view.setAdapter(adapter);
                break;

            case "add_patient":
                //添加成功
                Intent intent=new Intent(this,BindSuccessActivity.class);

                // BindSuccessActivity receives the patient's details and the number currently held
                // in selectNo.
                intent.putExtra("id_card",id_card);
                intent.putExtra("phone",phone);
                intent.putExtra("real_name",real_name);
                intent.putExtra("selectNo",selectNo);

                startActivity(intent);

                addNoList(this);
                break;

        }
    }


    /**
     * An empty selectNo returns here with a toast, so the dialog only ever shows a chosen number.
     */
    @OnClick(R.id.confirm)
    public void onClick(View view) {
        if(view.getId()==R.id.confirm){
            //选择病历号
            if(TextUtils.isEmpty(selectNo)){
                showToast("请选择病历号");
                return;
            }

            new CommonDialog.Builder(SelectMedicalNoActivity.this)
                    .setTitle("您即将绑定“病历号”")
                    .setMessage(selectNo)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .create()
                    .show();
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

    /**
     * Called by SelectMedicalNoAdapter. Each call replaces the earlier choice, so the last row
     * chosen wins.
     */
    @Override
    public void getNo(String no) {
        selectNo=no;
    }

}
