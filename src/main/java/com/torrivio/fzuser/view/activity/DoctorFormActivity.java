/*
 * Shows a seven-day doctor schedule table, grouped by department, under a header row of seven date
 * cells. onCreate binds the views and then initViews wires everything. It sets up the RecyclerView
 * with a DoctorScheduleAdapter, passing it the header's scroll view. It then asks mActions for the
 * form, writes the date range and adds the header cells. The result arrives later through
 * onStoreChange: on "get_doctor_table" the adapter receives the store's department list. Tapping a
 * doctor whose clinic date is not today opens AppointmentSelectDoctorActivity with that doctor's
 * department.
 */
package com.torrivio.fzuser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import appframe.utils.TimeUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.actions.creator.DoctorActionsCreator;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.base.BaseActivity;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.DepartmentInfoBean;
import com.torrivio.fzuser.model.TablesByDeptBean;
import com.torrivio.fzuser.model.TablesDoctorBean;
import com.torrivio.fzuser.stores.DoctorStore;
import com.torrivio.fzuser.stores.Store;
import com.torrivio.fzuser.view.adapter.DoctorScheduleAdapter;
import com.torrivio.fzuser.view.listener.OnItemClickListener;
import com.torrivio.fzuser.view.widget.ColorHeightDecoration;
import com.torrivio.fzuser.view.widget.HeaderBar;
import com.torrivio.fzuser.view.widget.globalscroll.MyHScrollView;

import java.util.Date;

/**
 * The type parameters tie this screen to DoctorActionsCreator, which issues requests, and
 * DoctorStore, which holds the results. The createAction and createStore overrides below build
 * them, and the code then reaches them as mActions and mStore.
 */
public class DoctorFormActivity extends BaseActivity<DoctorActionsCreator,DoctorStore>{
    @BindView(R.id.roa_title)
    RelativeLayout roaTitle;
    @BindView(R.id.lst_table)
    RecyclerView mScheduleList;
    @BindView(R.id.horizontalScrollView1)
    MyHScrollView mHeadScrollView;
    @BindView(R.id.ll_date)
    LinearLayout mHeadScrollContent;
    @BindView(R.id.schedule_time)
    TextView mScheduleTime;

    /**
     * Created in initViews before the request is sent, so it already exists when the store reports
     * data in onStoreChange.
     */
    DoctorScheduleAdapter mAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_form);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, because initViews uses every bound field.
        initViews();
    }

    @Override
    protected DoctorStore createStore(Dispatcher dispatcher) {
        return new DoctorStore(dispatcher);
    }

    @Override
    protected DoctorActionsCreator createAction(Dispatcher dispatcher) {
        return new DoctorActionsCreator(dispatcher);
    }


    private void initViews() {
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle(R.string.hospital_name);
        headerBar.setDefaultBackIcon();
        mScheduleList.setLayoutManager(new LinearLayoutManager(this));

        mScheduleList.addItemDecoration(new ColorHeightDecoration(this,
                R.color.dark_1394A9,
                getResources().getDimensionPixelSize(R.dimen.px2_divider)));

        // The adapter is given the same MyHScrollView that holds the seven date cells added at the
        // end of initViews.
        mAdapter = new DoctorScheduleAdapter(this,mHeadScrollView);
        mAdapter.setOnDoctorClickListener(new OnItemClickListener<TablesDoctorBean>() {
            @Override
            public void onItemClick(int position, TablesDoctorBean data) {
                String today = TimeUtils.getCurrentDate();
                System.out.println("clinic_date:"+data.clinic_date );
                System.out.println("today:"+today);
                // Navigation happens only when clinic_date is empty or differs from today's date,
                // so tapping a same-day entry does nothing. The check is exact string equality, so
                // both dates must use the format TimeUtils.getCurrentDate returns.
                if(TextUtils.isEmpty(data.clinic_date) || !data.clinic_date.equals(today)){
                    // The tap's position is used as an index into the store's department list, the
                    // same list handed to the adapter on "get_doctor_table".
                    TablesByDeptBean byDeptBean = mStore.getTablesByDeptList().get(position);
                    Intent intent = new Intent();
                    intent.setClass(DoctorFormActivity.this,AppointmentSelectDoctorActivity.class);
                    // 选择医生页读取的是 DepartmentInfoBean
                    DepartmentInfoBean infoBean = new DepartmentInfoBean();
                    infoBean.department_id = byDeptBean.department_id;
                    infoBean.department_name = byDeptBean.department_name;
                    intent.putExtra("DepartmentInfoBean", infoBean);
                    startActivity(intent);
                }

            }
        });
        mScheduleList.setAdapter(mAdapter);

        // The request is sent after the adapter is attached. Loading, failure and data all come
        // back as events in onStoreChange.
        mActions.getDoctorForm();

        // Offsets 0 and 6 cover seven days including today, matching the seven header cells. For
        // example, if today is a Monday the range ends on Sunday.
        Date start = TimeUtils.addDay(0);
        Date end = TimeUtils.addDay(6);

        String startString = TimeUtils.dateToChineseStrAll(start);
        String endString = TimeUtils.dateToChineseStrAll(end);
        // Shows the range as "(start至end)", using the Chinese date format of both ends.
        mScheduleTime.setText("("+startString + "至" + endString+")");

        //补充7个日期展示的item,保证与时间一一对应
        for (int i = 0; i < 7; i++) {
            mHeadScrollContent.addView(createTitleDayView(i));
        }
    }

    /**
     * Receives the string-typed events posted by the store. Unknown types are ignored, and for
     * "common_fail" the event data is expected to be the message String.
     */
    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event){
        String type =event.getEventType();
        switch (type){
            case "request_start":
                showLoading();
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                showToast((String) event.getEventData());
                break;
            case "get_doctor_table":
                // Replaces the adapter's data with the store's whole department list each time the
                // event arrives.
                mAdapter.setData(mStore.getTablesByDeptList());
                break;
            default:
                break;
        }
    }

    /**
     * Builds one header cell for today plus `day` days. The weekday is looked up from the
     * dateToStr form of the date, and the cell text is the Chinese-format date followed by
     * "(weekday)".
     */
    private View createTitleDayView(int day){
        Date date = TimeUtils.addDay(day);
        String dateStr =TimeUtils.dateToStr(date);
        String week = TimeUtils.getWeekDay(dateStr);
        String text = TimeUtils.dateToChineseStr(date)+"("+ week +")";
        View titleDayView = LayoutInflater.from(this).inflate(R.layout.item_roa_title_weekday,null);
        ((TextView)titleDayView.findViewById(R.id.date)).setText(text);
        return titleDayView;
    }

}
