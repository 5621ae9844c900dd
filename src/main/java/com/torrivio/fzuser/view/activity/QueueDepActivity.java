/*
 * Shows the queue status of one selected patient: the department, how many people wait, the number
 * now being called and the patient's own number. On start the default patient is requested. The
 * store answers with get_default_patient, then setPatientInfo shows that patient and asks for the
 * queue, and query_queue_information fills in the numbers. Choosing another patient goes through
 * CommonPatientActivity and comes back in onActivityResult. The refresh button repeats the queue
 * query for the patient held in mPatient.
 */
package com.torrivio.fzuser.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.actions.creator.QueueUpActionsCreator;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.base.BaseActivity;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.PatientInfoBean;
import com.torrivio.fzuser.model.RegisterByCustomerBean;
import com.torrivio.fzuser.stores.QueueStore;
import com.torrivio.fzuser.stores.Store;
import com.torrivio.fzuser.view.widget.HeaderBar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class QueueDepActivity extends BaseActivity<QueueUpActionsCreator,QueueStore>{
	
	TextView mPatientName;
	TextView txtPatientCard;
	LinearLayout rlIdCard;
	TextView time;
	TextView commonDep;
    TextView txtDep;
    TextView waitingPerson;
    LinearLayout llWait;
    LinearLayout llNowNum;
    TextView nowNum;
    LinearLayout llMyNum;
    TextView myNum;
    LinearLayout llNum;
    TextView rlEmpty;
	
	View hasPatient;
	View noPatient;
    /**
     * Set only by setPatientInfo with a non-null patient; refresh and the patient picker read it,
     * and refresh does nothing while it is null.
     */
    PatientInfoBean mPatient;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_queue_dep);
		ButterKnife.bind(this);

        HeaderBar headerBar = new HeaderBar(this);
		headerBar.setDefaultBackIcon();

        headerBar.setTitle("排队提醒");
        // 右上角进入排队提醒（科室 / 我的提醒）
        headerBar.setRightImage(R.drawable.icon_lineup, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(QueueDepActivity.this, QueueUpActivity.class));
            }
        });

		mActions.getDefaultPatient("");

	}

    @Override
    protected QueueStore createStore(Dispatcher dispatcher) {
        return new QueueStore(dispatcher);
    }

    @Override
    protected QueueUpActionsCreator createAction(Dispatcher dispatcher) {
        return new QueueUpActionsCreator(dispatcher);
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        switch (event.getEventType()){
            case "request_start":{
                showLoading();
                break;
            }
            case "request_end":{
                hideLoading();
                break;
            }
            case "common_fail":{
                showToast((String) event.getEventData());
                break;
            }
            case "get_default_patient":{
            	PatientInfoBean patient = (PatientInfoBean) event.getEventData();
				setPatientInfo(patient);
            	
               break;
            }
            // No break here: after showing the no-patient view, control continues into
            // unique_fail, so the queue area also switches to its empty state.
            case "common_no_patient":{

				noPatient.setVisibility(View.VISIBLE);
				hasPatient.setVisibility(View.GONE);
			}
            case "unique_fail":  {//无数据
                showVisibale(llWait,rlEmpty);
                llNowNum.setVisibility(View.GONE);
                llMyNum.setVisibility(View.GONE);
                break;
            }

            case "query_queue_information":{
                // The update time is the local clock in 24-hour form, for example 14:05:09, taken
                // when the answer arrives.
                SimpleDateFormat formatter = new SimpleDateFormat ("HH:mm:ss");
                Date  curDate    =  new Date(System.currentTimeMillis());//获取当前时间
                String time2       =  formatter.format(curDate);
                time.setText("更新时间"+"\b"+time2);

                // Only the first entry of the list is shown, and an empty list gets the same
                // layout as unique_fail; showVisibale takes llWait and rlEmpty in opposite order
                // in the two branches.
                List<RegisterByCustomerBean> dataList = (List<RegisterByCustomerBean>) event.getEventData();
                if(dataList.size()<=0){
                    showVisibale(llWait,rlEmpty);
                    llNowNum.setVisibility(View.GONE);
                    llMyNum.setVisibility(View.GONE);
                }else {
                    showVisibale(rlEmpty,llWait);
                    llNowNum.setVisibility(View.VISIBLE);
                    llMyNum.setVisibility(View.VISIBLE);
                    txtDep.setText(dataList.get(0).department_name);
                    waitingPerson.setText(dataList.get(0).waiting_person);
                    nowNum.setText(dataList.get(0).nownum);
                    myNum.setText(dataList.get(0).myNum);
                }
                break;
            }
        }
    }

	public void onClick(View v){
		Intent intent = new Intent();
		switch (v.getId()) {
		// Refresh is ignored until a patient has been set.
		case R.id.refrush: {
				if (mPatient==null){
				return;
			}
			mActions.queryRegisterByCustomer(mPatient.patient_id);
			}
			break;
		// No break: adding a patient and exchanging patients both open the same picker.
		case R.id.tv_add_patient:
			
		case R.id.txt_exchange: {
				intent.setClass(QueueDepActivity.this,CommonPatientActivity.class);
				if(mPatient!=null){
					intent.putExtra("patientId",mPatient.patient_id);
				}
				// The picker receives this where_from value and, when one is held, the current
				// patient id; the answer comes back through onActivityResult with request code 1.
				int type = 10010101;
				intent.putExtra("where_from",type);
				startActivityForResult(intent,1);
			}
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any return other than a successful result with data, including cancelling, asks the
		// store for the default patient again.
		if (resultCode == Activity.RESULT_OK && data != null) {// 选择了就诊人
			PatientInfoBean patientInfoBean = (PatientInfoBean) data.getSerializableExtra("patientDetailsInfo");
			setPatientInfo(patientInfoBean);
			return;
		}
		mActions.getDefaultPatient("");
	}

	private void setPatientInfo(PatientInfoBean patient) {
		// A null patient leaves the previous display and mPatient untouched and sends no queue
		// query.
		if(patient == null){
			showToast("请选择就诊人");
			return;
		}
		noPatient.setVisibility(View.GONE);
		hasPatient.setVisibility(View.VISIBLE);
		
		// commonDep is shown by default and hidden when the patient has an empty id card value,
		// while rlIdCard is hidden in every case.
		commonDep.setVisibility(View.VISIBLE);
		mPatientName.setText(patient.real_name);
		if(TextUtils.isEmpty(patient.id_card)){
			commonDep.setVisibility(View.GONE);
		}
		txtPatientCard.setText(patient.id_card);
		rlIdCard.setVisibility(View.GONE);
		// mPatient is stored before the query so that a later refresh asks for the same patient.
		mPatient = patient;
		mActions.queryRegisterByCustomer(mPatient.patient_id);
	}
}
