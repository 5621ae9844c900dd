/*
 * Shows one inpatient's daily charges for a chosen day. initViews reads the patient name and
 * hospitalisation id from the intent, shows the day given by TimeUtils.addDay(-1), and queries
 * that day's expenses. Tapping the calendar icon opens a date picker; the chosen date updates the
 * label and runs the same query. The store replies through onStoreChange:
 * "get_hos_prepaiddayexpense" fills the list and the total, and "common_fail" shows a toast and
 * swaps the list and empty views. name and hosId are kept as fields so every later query reuses
 * them.
 */
package com.torrivio.fzuser.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import appframe.utils.TimeUtils;

import butterknife.ButterKnife;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.actions.creator.AppointmentActionsCreator;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.base.BaseActivity;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.HospitalizationDayExpense;
import com.torrivio.fzuser.model.HospitalizationDayExpenseItem;
import com.torrivio.fzuser.stores.AppointmentRegisterStore;
import com.torrivio.fzuser.stores.Store;
import com.torrivio.fzuser.view.adapter.DayChargeAdapter;
import com.torrivio.fzuser.view.widget.ChangeDatePopwindow;
import com.torrivio.fzuser.view.widget.HeaderBar;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 *  住院费用详情View
 */
public class HospitalizationCostActivity extends BaseActivity<AppointmentActionsCreator, AppointmentRegisterStore> {

    TextView tv_patient_name;

    TextView totle_amt;

    TextView tv_patient_date;

    ListView lstCost;

    RelativeLayout rlEmpty;

    LinearLayout ll_list;

    String hosId;
    String name;

    /**
     * Replaced by the store's list on each successful response, and the adapter is built on that
     * list.
     */
    List<HospitalizationDayExpenseItem>  list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hos_charge_detail);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("住院费用");
        headerBar.setDefaultBackIcon();
        initViews();

    }

    @Override
    protected AppointmentRegisterStore createStore(Dispatcher dispatcher) {
        return new AppointmentRegisterStore(dispatcher);
    }

    @Override
    protected AppointmentActionsCreator createAction(Dispatcher dispatcher) {
        return new AppointmentActionsCreator(dispatcher);
    }

    /**
     * The binding class wires this to the calendar icon through a debouncing listener.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.icon_calendar_white:
                ChangeDatePopwindow mChangeBirthDialog = new ChangeDatePopwindow(
                        HospitalizationCostActivity.this, true);
                mChangeBirthDialog.showAtLocation(tv_patient_date, Gravity.BOTTOM, 0, 0);
                mChangeBirthDialog.setBirthdayListener(new ChangeDatePopwindow.OnBirthListener() {

                    @Override
                    public void onClick(String year, String month, String day) {
                        // The label and the query use the same year-month-day string, made by
                        // joining the three picker strings with hyphens.
                        tv_patient_date.setText(year + "-" + month + "-" + day);
                        // Arguments follow the same order as in initViews: empty first and third
                        // arguments, then name, hosId and the date.
                        mActions.queryPrepaidDayExpense("",name,"",hosId,year + "-" + month + "-" + day);

                    }
                });
                break;
            default:
                break;
        }
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {

        switch (event.getEventType()) {
            case "request_start":
                showLoading();
                break;

            case "request_end":
                hideLoading();
                break;

            case "common_fail":
                showToast((String) event.getEventData());
                // The views are passed in the reverse order from the success case below, so
                // failure and success leave opposite views showing.
                showVisibale(ll_list,rlEmpty);
                break;

            case "get_hos_prepaiddayexpense":
                showVisibale(rlEmpty,ll_list);
                HospitalizationDayExpense dayExpensesList = mStore.getDayExpensesList();
                list.clear();
                list = dayExpensesList.list == null ? new ArrayList<HospitalizationDayExpenseItem>() : dayExpensesList.list;
                lstCost.setAdapter(new DayChargeAdapter(HospitalizationCostActivity.this,list));

                // totle_amt is parsed as a double (a missing total shows as 0). For example,
                // "1234.5" is displayed as "¥1234.50".
                BigDecimal totleAmt = BigDecimal.valueOf(Double.valueOf(TextUtils.isEmpty(dayExpensesList.totle_amt) ? "0" : dayExpensesList.totle_amt));
                double moneyTotlenumber = totleAmt.doubleValue();
                totle_amt.setText("¥" + formatDouble(moneyTotlenumber));

                break;
            default:
                break;
        }
    }

    /**
     * 初始化界面控件
     */
    private void initViews() {
        // The label shows the same default day that the query below sends.
        tv_patient_date.setText(TimeUtils.dateToStr(TimeUtils.addDay(-1)));
        name = getIntent().getStringExtra("edtName");
        hosId = getIntent().getStringExtra("edtHosId");
        // The first query is sent from onCreate, so results can arrive before the user touches
        // anything.
        mActions.queryPrepaidDayExpense("",name,"",hosId,TimeUtils.dateToStr(TimeUtils.addDay(-1)));
        tv_patient_name.setText(name);
    }

    /**
     * 转化保留两位小数
     */
    public static String formatDouble(double money) {
        // Rounds to two decimals using the default locale; for example, 3.456 gives "3.46". In
        // locales that use a decimal comma, the result contains a comma.
        return String.format("%.2f", money);
    }

}
