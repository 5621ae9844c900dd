/*
 * Lets the user pick a patient and a top-up amount, then opens PayConfirmActivity with the prepaid
 * order. onCreate asks PayActionsCreator for the default patient, and onStoreChange reacts to
 * PayStore events. When a patient arrives, the patient area switches to the selected-card layout
 * and that card's balance is requested. An amount comes either from the seven preset buttons
 * through setBg or from typed text through the TextWatcher; both write totle_amt and txt_total and
 * make btn_go_pay clickable. Changing patient goes through CommonPatientActivity and comes back in
 * onActivityResult, which rebuilds the patient area the same way.
 */
package com.torrivio.fzuser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.actions.creator.PayActionsCreator;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.base.BaseActivity;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.PatientInfoBean;
import com.torrivio.fzuser.stores.PayStore;
import com.torrivio.fzuser.stores.Store;
import com.torrivio.fzuser.view.widget.HeaderBar;

/**
 * Description:一卡通充值
 */
public class OneCardActivity extends BaseActivity<PayActionsCreator, PayStore> {

    /**
     * Container for the patient area; each intiViews call inflates a card layout and adds it here.
     */
    RelativeLayout rl_patient;
    Button btn_one;
    Button btn_two;
    Button btn_three;
    Button btn_four;
    Button btn_five;
    Button btn_six;
    Button btn_seven;
    /**
     * Bound to R.id.btn_topay by the view binding; it is clickable only once an amount has been
     * set.
     */
    Button btn_go_pay;
    EditText txt_money;//填入的金额
    TextView txt_total;//充值总额

    /**
     * Null until the store delivers the default patient or CommonPatientActivity returns one; it
     * is put into the PayConfirmActivity intent.
     */
    PatientInfoBean selectedPatient ;
    /**
     * 充值金额
     */
    String totle_amt;
    /**
     * txtSale, txt_name and txt_card are not bound by ButterKnife; intiViews(true) finds them
     * inside the inflated card layout, so they stay null until that call has run.
     */
    TextView txtSale;
    TextView txt_name;
    TextView txt_card;
    private TextWatcher moneyWatcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_card);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("一卡通充值");
        headerBar.setDefaultBackIcon();
        // Binding must come after setContentView and before intiViews, which uses rl_patient,
        // btn_go_pay and txt_money.
        ButterKnife.bind(this);
        // The reply arrives later as a get_default_patient event; until then the add-card layout
        // from the next line is shown.
        mActions.getDefaultPatient("");
        intiViews(false);
    }

    @Override
    protected PayStore createStore(Dispatcher dispatcher) {
        return  new PayStore(dispatcher);
    }

    @Override
    protected PayActionsCreator createAction(Dispatcher dispatcher) {
        return new PayActionsCreator(dispatcher);
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent changeEvent) {
               // The first switch maps the event type string to a code and the second acts on that
               // code; unknown types map to -1 and fall through to no action.
               String eventTye = changeEvent.getEventType();
        int eventCode;
        switch (eventTye) {
           case "request_start":
               eventCode = 0;
               break;
           case "request_end":
               eventCode = 1;
               break;
           case "common_fail":
               eventCode = 2;
               break;
            case "get_default_patient":
                eventCode = 3;
                break;
            case "query_ecardbalance":
                eventCode = 4;
                break;
            case "prepay_order":
                eventCode = 5;
                break;
            default:
                eventCode = -1;
        }
         switch (eventCode) {
             case 0:
                 showLoading();
                 break;
             case 1:
                 hideLoading();
                 break;
             case 2:
                // common_fail leaves the screen as it is.
                break;
             case 3:
                         // intiViews(true) has to run before setPatient, because it assigns the
                         // txt_name and txt_card that setPatient writes to.
                         intiViews(true);
                 selectedPatient = mStore.getSelectedPatient();
                 setPatient(selectedPatient);
                 break;
             case 4:

                 // txtSale belongs to the selected-card layout, so this relies on
                 // get_default_patient or onActivityResult having inflated it first.
                 String balance = mStore.getECardBalanceInfo().balance;
                 txtSale.setText(balance);
                 break;
             case 5:
                 // The order info goes under the key "payOrder" and the patient under
                 // "PatientInfoBean".
                 Intent in = new Intent(OneCardActivity.this,PayConfirmActivity.class);
                 in.putExtra("payOrder",mStore.getOrderInfo());
                 in.putExtra("PatientInfoBean",selectedPatient);
                 startActivity(in);
                 break;
            default:
                 break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Sends the balance query with five of the patient's fields and shows the name and card right
     * away; the balance itself arrives later as query_ecardbalance. The patient must not be null.
     */
    private void setPatient(PatientInfoBean patientInfoBean) {
        mActions.qryECardBalance(patientInfoBean.phone,patientInfoBean.real_name,patientInfoBean.patient_card
                                ,patientInfoBean.id_card, patientInfoBean.patient_id);
        txt_name.setText(patientInfoBean.real_name);
        txt_card.setText(patientInfoBean.patient_card);
    }

    /**
     * isExit true inflates the selected-card layout, wires its exchange button and picks up the
     * three text views; false inflates the add-card layout and wires its ll_add row. Both paths
     * open CommonPatientActivity with request code 1 and the same extras. The method then makes
     * the pay button non-clickable and attaches an amount watcher to txt_money.
     */
    private void intiViews(boolean isExit){
        View layout_card = null;
        if(isExit) {
             layout_card = View.inflate(this,R.layout.inflate_select_card,null);
            Button btn_exchange = (Button) layout_card.findViewById(R.id.btn_exchange);
            txtSale = (TextView) layout_card.findViewById(R.id.txt_money);
            txt_name = (TextView) layout_card.findViewById(R.id.txt_name);
            txt_card = (TextView) layout_card.findViewById(R.id.txt_card);
             btn_exchange.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View view) {
                    Intent intent = new Intent(OneCardActivity.this,CommonPatientActivity.class);
                    intent.putExtra("bindChannel","6");
                     intent.putExtra("where_from", 10010101);
                    startActivityForResult(intent,1);
                 }
             });
        }else{
            layout_card = View.inflate(this,R.layout.inflate_add_card,null);
            Button btn_exchange = (Button) layout_card.findViewById(R.id.btn_exchange);
            LinearLayout ll_add = (LinearLayout) layout_card.findViewById(R.id.ll_add);
            ll_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(OneCardActivity.this,CommonPatientActivity.class);
                    intent.putExtra("bindChannel","6");
                    intent.putExtra("where_from", 10010101);
                    startActivityForResult(intent,1);
                }
            });
        }
        rl_patient.removeAllViews();
        rl_patient.addView(layout_card);
        // Each call resets the pay button to not clickable until an amount is chosen again.
        btn_go_pay.setClickable(false);
        //金额输入框监听
        if (moneyWatcher != null) {
            txt_money.removeTextChangedListener(moneyWatcher);
        }
        moneyWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Typing "30" sets txt_total to "¥30" and totle_amt to "30" and enables pay.
                // Clearing the field only greys out and disables the button; totle_amt and
                // txt_total keep their last values.
                if(!TextUtils.isEmpty(editable.toString())){

                    txt_total.setText("¥"+editable.toString());
                    totle_amt = editable.toString();
                    btn_go_pay.setBackgroundResource(R.color.tx_color_32b06b);
                    btn_go_pay.setClickable(true);
                }else{

                    btn_go_pay.setBackgroundResource(R.color.divider_bg_e5e5e5);
                    btn_go_pay.setClickable(false);
                }
            }
        };
        txt_money.addTextChangedListener(moneyWatcher);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick leaves the current layout alone. A null patient in the result brings
        // back the add-card layout; otherwise the card layout is rebuilt and the balance is
        // requested.
        if(resultCode == RESULT_OK && data != null){
            selectedPatient= (PatientInfoBean) data.getSerializableExtra("patientDetailsInfo");
            if(selectedPatient == null){
                intiViews(false);
            }else{
                intiViews(true);
                setPatient(selectedPatient);
            }
        }
    }

    /**
     * Called by the view binding's listeners for the seven preset buttons and btn_topay. Each
     * preset hands its fixed amount string to setBg; for example, btn_three passes "200".
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_one:
                setBg(btn_one,"50");
                break;
            case R.id.btn_two:
                setBg(btn_two,"100");
                break;
            case R.id.btn_three:
                setBg(btn_three,"200");
                break;
            case R.id.btn_four:
                setBg(btn_four,"500");
                break;
            case R.id.btn_five:
                setBg(btn_five,"1000");
                break;
            case R.id.btn_six:
                setBg(btn_six,"2000");
                break;
            case R.id.btn_seven:
                setBg(btn_seven,"5000");
                 break;
            case R.id.btn_topay:
                // With no patient selected, the pay click returns at once.
                if(selectedPatient== null){
                    return;
                }
                mActions.createECardOrder(selectedPatient.patient_card, selectedPatient.patient_id, totle_amt,
                        selectedPatient.real_name, selectedPatient.id_card, selectedPatient.hospital_area_id);
                break;

        }
    }
    /**
     * Greys out all seven presets with 999999 text, then highlights the tapped one in green. It
     * then writes the amount: "500" gives txt_total "¥500" and totle_amt "500". txt_money is not
     * touched. The parameter is a TextView, so any of the Buttons can be passed.
     */
    private void setBg(TextView textView,String totle) {

        btn_one.setBackgroundResource(R.drawable.shape_rec_gray_r51);
        btn_two.setBackgroundResource(R.drawable.shape_rec_gray_r51);
        btn_three.setBackgroundResource(R.drawable.shape_rec_gray_r51);
        btn_four.setBackgroundResource(R.drawable.shape_rec_gray_r51);
        btn_five.setBackgroundResource(R.drawable.shape_rec_gray_r51);
        btn_six.setBackgroundResource(R.drawable.shape_rec_gray_r51);
        btn_seven.setBackgroundResource(R.drawable.shape_rec_gray_r51);

        btn_one.setTextColor(getResources().getColor(R.color.tx_color_999999));
        btn_two.setTextColor(getResources().getColor(R.color.tx_color_999999));
        btn_three.setTextColor(getResources().getColor(R.color.tx_color_999999));
        btn_four.setTextColor(getResources().getColor(R.color.tx_color_999999));
        btn_five.setTextColor(getResources().getColor(R.color.tx_color_999999));
        btn_six.setTextColor(getResources().getColor(R.color.tx_color_999999));
        btn_seven.setTextColor(getResources().getColor(R.color.tx_color_999999));

        textView.setBackgroundResource(R.drawable.shape_rec_green_r50);
        textView.setTextColor(getResources().getColor(R.color.tx_color_32b06b));

        txt_total.setText("¥"+totle);
        totle_amt = totle;
        btn_go_pay.setBackgroundResource(R.color.tx_color_32b06b);
        btn_go_pay.setClickable(true);
    }
}
