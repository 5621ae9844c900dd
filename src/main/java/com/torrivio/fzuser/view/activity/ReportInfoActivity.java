/*
 * Lists a patient's reports grouped by month and then by day, limited to a chosen look-back
 * window. onCreate reads the query type and the patient from the Intent, fills the name and card
 * labels, selects the 7-day window and requests the report list; the store answers through
 * onStoreChange. doChangeBg stores the window in mDays and, when a list is already loaded, runs
 * the "get_report" handling itself, so a new range refilters the held list. That handler keeps the
 * reports dated within the window and builds the month groups, day rows and flat model list that
 * the expandable adapter takes.
 */
package com.torrivio.fzuser.view.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import appframe.utils.TimeUtils;

import butterknife.ButterKnife;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.actions.creator.ReportActionsCreator;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.base.BaseActivity;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.PatientInfoBean;
import com.torrivio.fzuser.model.ReportBean;
import com.torrivio.fzuser.model.ReportModel;
import com.torrivio.fzuser.stores.ReportStore;
import com.torrivio.fzuser.stores.Store;
import com.torrivio.fzuser.view.adapter.ReportInfoExAdapter;
import com.torrivio.fzuser.view.widget.HeaderBar;

import java.util.ArrayList;
import java.util.List;

public class ReportInfoActivity extends BaseActivity<ReportActionsCreator,ReportStore> {
    ReportInfoExAdapter mAdapter;
    ExpandableListView lstInfo;
    TextView txtName;
    TextView txtCard;
    TextView txt_week;
    TextView txt_month;
    TextView txt_months;
    TextView txt_year;
    TextView txt_years;
    ImageView img1;
    ImageView img2;
    ImageView img3;
    ImageView img4;
    ImageView img5;
    RelativeLayout rl_empty;

    /**
     * Patient from the "mPatient" extra. Its id and card type go into each request, and its id
     * goes into every ReportModel.
     */
    PatientInfoBean mPatient;
    /**
     * Only "1" selects the first title; any other value selects the second, and the extra must be
     * supplied.
     */
    String query_type;
    //所选时间范围（天）
    int mDays = 7;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_info);
        ButterKnife.bind(this);

        HeaderBar mHeaderBar = new HeaderBar(this);
        query_type = getIntent().getStringExtra("query_type");
        if (query_type.equals("1")){
            mHeaderBar.setTitle("检验报告列表");
        }else {
            mHeaderBar.setTitle("检查报告列表");
        }

        mHeaderBar.setDefaultBackIcon();
        mPatient= (PatientInfoBean)getIntent().getSerializableExtra("mPatient");
        txtName.setText(mPatient.real_name);
        txtCard.setText("卡号："+mPatient.patient_card);
        // Starts with the 7-day range highlighted and requests the patient's outpatient reports; the
        // list shows the reports of the chosen range.
        doChangeBg(txt_week, "7", img1);
        // Uses the same patient-scoped argument pattern as ReportListActivity's scope "1" request:
        // empty name and serial number, scope "1".
        mActions.getReportInfo(mPatient.patient_id, "", "1", "", mPatient.card_type);

    }


    /**
     * The binding wires this to all five range labels. Only the week label also sends a new
     * request; the other ranges refilter the list the store already holds.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_week:
                doChangeBg(txt_week, "7", img1);
        mActions.getReportInfo(mPatient.patient_id, "", "1", "", mPatient.card_type);

                break;
            case R.id.txt_month:
                doChangeBg(txt_month, "30", img2);
                break;
            case R.id.txt_months:
                doChangeBg(txt_months, "90", img3);
                break;
            case R.id.txt_year:
                doChangeBg(txt_year, "365", img4);
                break;
            case R.id.txt_years:
                doChangeBg(txt_years, "1095", img5);
                break;
        }
    }

    /**
     * Resets all five range labels and markers, then highlights only the chosen pair, so exactly
     * one range appears selected, and shows the reports of the last lastday days.
     */
    private void doChangeBg(TextView text, String lastday, ImageView img) {
        // Every caller passes a numeric literal, so parseInt succeeds. mDays has to be set before
        // the refilter below reads it.
        mDays = Integer.parseInt(lastday);
        // Skips the refilter while the store holds no list. The handler is called directly with a
        // locally built event, so it runs at once on the calling thread.
        if (mStore.getReportList() != null) {
            onStoreChange(new Store.StoreChangeEvent("get_report", null));
        }
        txt_week.setTextColor(getResources().getColor(R.color.light_bfe1cc));
        txt_month.setTextColor(getResources().getColor(R.color.light_bfe1cc));
        txt_months.setTextColor(getResources().getColor(R.color.light_bfe1cc));
        txt_year.setTextColor(getResources().getColor(R.color.light_bfe1cc));
        txt_years.setTextColor(getResources().getColor(R.color.light_bfe1cc));
        img1.setVisibility(View.INVISIBLE);
        img2.setVisibility(View.INVISIBLE);
        img3.setVisibility(View.INVISIBLE);
        img4.setVisibility(View.INVISIBLE);
        img5.setVisibility(View.INVISIBLE);
        img.setVisibility(View.VISIBLE);
        text.setTextColor(getResources().getColor(R.color.white));
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent changeEvent){
        switch (changeEvent.getEventType()){
            case "request_start":
                showLoading();
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                showToast((String) changeEvent.getEventData());
                break;
            case "get_report":
                // compareTo compares strings character by character, so the filter is only right
                // when report_date and this cutoff share the zero-padded, year-first layout that
                // getDate and getDay also assume.
                String from = TimeUtils.dateToStr(TimeUtils.addDay(-mDays));
                List<ReportBean> list = new ArrayList<>();
                for (ReportBean bean : ((ReportStore)mStore).getReportList()) {
                    if (bean.report_date.compareTo(from) >= 0) {
                        list.add(bean);
                    }
                }
                // Returning false leaves group clicks to the list's default handling, so tapping a
                // month header still collapses or expands it.
                lstInfo.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                    @Override
                    public boolean onGroupClick(ExpandableListView parent, View v,
                                                int groupPosition, long id) {

                        return false;
                    }
                });
                // An empty filtered list shows the empty panel in place of the list.
                if (list.size() <= 0) {
                    rl_empty.setVisibility(View.VISIBLE);
                    lstInfo.setVisibility(View.GONE);
                }else {
                    rl_empty.setVisibility(View.GONE);
                    lstInfo.setVisibility(View.VISIBLE);
                // month holds the previous report's month label, and a new group starts only when
                // the label changes. Reports must therefore arrive grouped by month: the order
                // March, April, March would produce March twice.
                String month="";
                List<String> monthList = new ArrayList<>();
                List<List<String>> dayList = new ArrayList<>();
                List<ReportModel> carList = new ArrayList<>();
                // Every kept report becomes a ReportModel in carList, whatever group it falls
                // into.
                for (int i=0;i<list.size();i++){
                    Log.i("size",""+list.size()+i+list.get(i).report_name);
                    String month1= getDate(list.get(i).report_date);
                    String day = list.get(i).report_date;
                    ReportModel reportModel = new ReportModel();
                    reportModel.day = getDay(list.get(i).report_date);
                    reportModel.year = getDate(list.get(i).report_date);
                    reportModel.name = list.get(i).report_name;
                    reportModel.real_name = list.get(i).real_name;
                    reportModel.report_type = list.get(i).report_type;
                    reportModel.report_id = list.get(i).report_id;
                    reportModel.patient_id = mPatient.patient_id;
                    carList.add(reportModel);
                    // For each new month the whole list is scanned for that month's days. day1
                    // holds the last day added, so consecutive reports on the same day add one
                    // row, e.g. days 05, 05, 03 give rows 05 and 03. A day that repeats after a
                    // different day is added again.
                    if (!month1.equals(month)) {
                        monthList.add(month1);
                        Log.i("month",""+month);
                        List<String> aList = new ArrayList<>();
                        String day1 = "";
                        for (int j = 0; j < list.size(); j++) {
                            String day2 = getDay(list.get(j).report_date);
                            String month2 = getDate(list.get(j).report_date);
                                if (!day1.equals(day2)) {
                                    if (month2.equals(month1)) {
                                        aList.add(day2);
                                        day1 = day2;

                                }
                            }
                        }
                        dayList.add(aList);
                        month = month1;
                    }
                }
                ReportInfoExAdapter adapter = new ReportInfoExAdapter(this, monthList, dayList, carList);
                lstInfo.setAdapter(adapter);//装载适配器
                lstInfo.setGroupIndicator(null);//系统自带图标去掉
                // 将所有项设置成默认展开
                int groupCount = lstInfo.getCount();
                for (int i = 0; i < groupCount; i++) {
                    lstInfo.expandGroup(i);
                }
                }
                break;
        }
    }

    /**
     * Returns the two characters at indexes 8 and 9 of report_date; a shorter string throws
     * StringIndexOutOfBoundsException.
     */
    private String getDay(String day) {
        return day.substring(8, 10);
    }

    /**
     * Builds the group label from indexes 0 to 3 (year) and 5 to 6 (month), each followed by its
     * unit character. The result is also used as ReportModel.year.
     */
    private String getDate(String day) {

        return day.substring(0, 4) + "年" + day.substring(5, 7) + "月";
    }


    @Override
    protected ReportStore createStore(Dispatcher dispatcher) {
        return new ReportStore(dispatcher);
    }

    @Override
    protected ReportActionsCreator createAction(Dispatcher dispatcher) {
        return new ReportActionsCreator(dispatcher);
    }
}
