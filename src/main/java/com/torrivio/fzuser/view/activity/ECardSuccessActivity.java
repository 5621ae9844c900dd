/*
 * Shows the result of a card top-up from Intent extras alone: the paid amount, and the patient's
 * name and card number when a patient is passed. Nothing is requested from a server, and the
 * finish button just closes the screen.
 */
package com.torrivio.fzuser.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.model.PatientInfoBean;
import com.torrivio.fzuser.view.widget.HeaderBar;

/**
 * 一卡通充值成功: PayConfirmActivity opens it for an "eCardPay" order with the paid amount
 * ("txt_money") and the patient ("PatientInfoBean", may be null).
 */
public class ECardSuccessActivity extends AppCompatActivity {

    TextView mMoney;
    TextView mName;
    TextView mCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ecard_success);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("一卡通充值");
        headerBar.setDefaultBackIcon();

        mMoney = (TextView) findViewById(R.id.txt_money);
        mName = (TextView) findViewById(R.id.txt_name);
        mCard = (TextView) findViewById(R.id.txt_card);

        // The currency sign is always shown, even with no amount; e.g. null gives "¥" and "50.00"
        // gives "¥50.00".
        String money = getIntent().getStringExtra("txt_money");
        mMoney.setText("¥" + (money == null ? "" : money));
        PatientInfoBean patient = (PatientInfoBean) getIntent().getSerializableExtra("PatientInfoBean");
        // Without a patient extra, the name and card views keep the text the layout gives them.
        if (patient != null) {
            mName.setText(patient.real_name);
            mCard.setText(patient.patient_card);
        }

        findViewById(R.id.btn_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
