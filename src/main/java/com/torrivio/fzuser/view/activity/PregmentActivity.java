/*
 * Shows the pregnancy overview: current week, due date, last period, the next check window with
 * its date and notes, and a list of all check stages. onCreate sends two queries, and each answer
 * comes back as its own store event that fills its part of the screen independently, so they may
 * arrive in either order. When the reminder query yields no detail, the screen sends the user to
 * PregnantMumActivity instead; both editing paths lead there too.
 */
package com.torrivio.fzuser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.actions.creator.MotherCreator;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.base.BaseActivity;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.MotherBean;
import com.torrivio.fzuser.model.MotherDetailBean;
import com.torrivio.fzuser.stores.MotherStore;
import com.torrivio.fzuser.stores.Store;
import com.torrivio.fzuser.view.widget.HeaderBar;

import java.util.List;

/**
 * 孕期：当前孕周、预产期、下次产检及各阶段产检安排
 */
public class PregmentActivity extends BaseActivity<MotherCreator, MotherStore> {

    TextView txt_pro;
    TextView txt_warn;
    TextView txt_info;
    TextView txt_date;
    TextView txt_week;
    TextView txt_birth;
    TextView txt_center_week;
    LinearLayout ll_more;
    TextView warn_date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pregment);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("孕期提醒");
        headerBar.setDefaultBackIcon();
        // 产检日期与提醒：PregnantMumActivity 的提醒模式，结果码 1 带回 txt_date
        warn_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PregmentActivity.this, PregnantMumActivity.class);
                intent.putExtra("PregmentActivity", true);
                // Request code 1 is matched in onActivityResult, where a result code of 1 triggers
                // the refresh.
                startActivityForResult(intent, 1);
            }
        });
        // 修改预产期：PregnantMumActivity 的修改模式，保存后打开新的孕期提醒
        txt_birth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PregmentActivity.this, PregnantMumActivity.class);
                intent.putExtra("PregmentActivityEdit", true);
                startActivity(intent);
                // This screen closes instead of waiting for a result, so nothing here refreshes
                // after the edit.
                finish();
            }
        });
        // Both queries go out together; their answers arrive as separate events handled below.
        mActions.queryCheckremind();
        mActions.queryCheckall();
    }

    @Override
    protected MotherStore createStore(Dispatcher dispatcher) {
        return new MotherStore(dispatcher);
    }

    @Override
    protected MotherCreator createAction(Dispatcher dispatcher) {
        return new MotherCreator(dispatcher);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the reminder part is reloaded after a date change, and the stage list is left as it
        // is. Any other result, such as a cancel, changes nothing.
        if (requestCode == 1 && resultCode == 1) {
            mActions.queryCheckremind();
        }
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent storeChangeEvent) {
        switch (storeChangeEvent.getEventType()) {
            case "request_start":
                showLoading();
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                showToast((String) storeChangeEvent.getEventData());
                break;
            case "action_query_checkremind":
                // A null detail sends the user to the setup screen; return skips the break since
                // the activity is finishing.
                MotherDetailBean detail = mStore.getMotherDetailBean();
                if (detail == null) {
                    // 尚未设置预产期
                    startActivity(new Intent(this, PregnantMumActivity.class));
                    finish();
                    return;
                }
                setDetail(detail);
                break;
            case "action_query_checkall":
                setCheckList(mStore.getMotherBeenList());
                break;
        }
    }

    private void setDetail(MotherDetailBean detail) {
        txt_center_week.setText(detail.week);
        txt_birth.setText("预产期：" + detail.expected_date);
        txt_date.setText("末次月经：" + detail.menstrual);
        // Builds the window text from both weeks; e.g. 12 and 16 give "孕12-16周产检".
        txt_week.setText("孕" + detail.start_week + "-" + detail.end_week + "周产检");
        // An empty or null check date shows "未设置" instead of a blank.
        warn_date.setText(TextUtils.isEmpty(detail.for_check_date) ? "未设置" : detail.for_check_date);
        txt_pro.setText(detail.check_project);
        txt_info.setText(detail.check_explain);
        txt_warn.setText(detail.be_careful);
    }

    private void setCheckList(List<MotherBean> list) {
        // Clearing first keeps repeated list events from stacking duplicate rows; a null list
        // leaves the section empty.
        ll_more.removeAllViews();
        if (list == null) {
            return;
        }
        for (MotherBean bean : list) {
            TextView item = new TextView(this);
            item.setText("孕" + bean.start_week + "-" + bean.end_week + "周：" + bean.check_project);
            item.setTextColor(getResources().getColor(R.color.tx_color_666666));
            // setPadding takes pixels, so the 10 above and below are not scaled for screen
            // density.
            item.setPadding(0, 10, 0, 10);
            ll_more.addView(item);
        }
    }
}
