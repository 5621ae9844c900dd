/*
 * Shows the result of a one-card top-up. onCreate locks the screen to portrait, sets the layout,
 * binds the views and builds the header, then intiViews picks the success or the failure
 * presentation from payStatus. Success shows the balance row with amount labels; failure hides
 * that row and shows a refund notice.
 */
package com.torrivio.fzuser.view.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.view.widget.HeaderBar;

/**
 * Description: 一卡通充值的支付结果页面
 */

public class OneCardPayedStatusActivity extends AppCompatActivity {

    /**
     * Starts false and is read once, by intiViews in onCreate; while it is false, the failure
     * branch is shown.
     */
    boolean payStatus = false ;

    ImageView imgView;
    TextView txtStatus;
    LinearLayout llBalance;
    TextView txtMoney;
    TextView txtWarn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_payed_status);
        // Binding must happen before intiViews, which uses the bound fields.
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("一卡通充值");
        headerBar.setDefaultBackIcon();
        intiViews();
    }

    private void intiViews() {
        if(payStatus){
            imgView.setBackgroundResource(R.drawable.state_succeed);
            txtStatus.setText("充值成功");

            llBalance.setVisibility(View.VISIBLE);
            txtWarn.setText("充值金额：¥");
            txtMoney.setText("¥");
        }else{

            imgView.setBackgroundResource(R.drawable.state_paymentfailure);
            txtStatus.setText("充值失败");

            // GONE rather than INVISIBLE, so the hidden row takes up no space.
            llBalance.setVisibility(View.GONE);
            txtWarn.setText("很遗憾，系统将在1-7个工作日内\n自动退费到原支付账户");
        }

    }

}
