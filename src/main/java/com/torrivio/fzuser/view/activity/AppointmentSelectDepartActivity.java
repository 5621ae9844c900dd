/*
 * Lists every hospital department sorted by pinyin with a letter side bar, plus a list of recent
 * fast-appointment departments, and opens a follow-up screen chosen by the "flag" extra. onCreate
 * reads flag in initViews and requests the departments. The store's "get_department" event merges
 * each category's departments, filterData sets their sort letters, and the list is then sorted and
 * shown, with the side bar scrolling it. onResume asks for the fast list only when a login token
 * exists and flag is neither "doctorsrecommend" nor "doctorIntroduce". OnCLick, called by
 * SortAdapter, picks the target screen from flag.
 */
package com.torrivio.fzuser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.actions.creator.AppointmentActionsCreator;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.app.MyApplication;
import com.torrivio.fzuser.base.BaseActivity;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.DepartmentCategory;
import com.torrivio.fzuser.model.DepartmentInfoBean;
import com.torrivio.fzuser.model.SubscriptionRegisterInfoBean;
import com.torrivio.fzuser.stores.AppointmentRegisterStore;
import com.torrivio.fzuser.stores.Store;
import com.torrivio.fzuser.view.adapter.FastAppointmentAdapter;
import com.torrivio.fzuser.view.adapter.SortAdapter;
import com.torrivio.fzuser.view.listener.OnItemClickListener;
import com.torrivio.fzuser.view.widget.CharacterParser;
import com.torrivio.fzuser.view.widget.HeaderBar;
import com.torrivio.fzuser.view.widget.LetterView;
import com.torrivio.fzuser.view.widget.ListViewDecoration;
import com.torrivio.fzuser.view.widget.PinyinComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppointmentSelectDepartActivity extends BaseActivity<AppointmentActionsCreator, AppointmentRegisterStore>
        implements SortAdapter.OnCLick {

    private CharacterParser characterParser;

    TextView edtSearch;
    RecyclerView mFasterAppointmentList;
    LinearLayout mFasterAppointmentContent;
    FastAppointmentAdapter mFastAppointmentAdapter;
    RelativeLayout rlEmpty;

    RelativeLayout rlSearch;
    ListView listDepartment;
    LetterView sidrBar;
    FrameLayout frameList;
    /**
     * Read once in initViews. Every check calls equals on it, so the launching intent must supply
     * a "flag" extra.
     */
    String flag;// Appointment 预约挂号 ，  doctorsrecommend 专家推荐

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appoint_doctor);
        // Binding must come before initViews, because that method uses the view fields
        // immediately.
        ButterKnife.bind(this);
        characterParser = CharacterParser.getInstance();
        initViews();

        // The result comes back as a "get_department" or "listsize_none" store event.
        mActions.getHospitalDepartment("");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each return to the screen, so the fast list is refreshed. It is skipped when the
        // token is empty and for the two department-introduction flags.
        if (!TextUtils.isEmpty(MyApplication.getInstance().getToken()) && !flag.equals("doctorsrecommend") && !flag.equals("doctorIntroduce")) {
            mActions.getFastAppointment();
        }
    }

    @Override
    protected AppointmentRegisterStore createStore(Dispatcher dispatcher) {
        return new AppointmentRegisterStore(dispatcher);
    }

    @Override
    protected AppointmentActionsCreator createAction(Dispatcher dispatcher) {
        return new AppointmentActionsCreator(dispatcher);
    }

    private void initViews() {
        flag = getIntent().getStringExtra("flag");

        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        // 预约挂号时显示搜索科室一行，科室列表（介绍、名医）时隐藏
        if (flag.equals("Appointment")) {
            rlSearch.setVisibility(View.VISIBLE);
            headerBar.setTitle("预约挂号");
        } else {
            headerBar.setTitle("科室列表");
            rlSearch.setVisibility(View.GONE);
        }

        edtSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 跳转到搜索界面
                Intent intent = new Intent();
                intent.setClass(AppointmentSelectDepartActivity.this, SearchActivity.class);
                startActivity(intent);
            }
        });

        mFasterAppointmentList.setLayoutManager(new LinearLayoutManager(AppointmentSelectDepartActivity.this));
        mFasterAppointmentList.addItemDecoration(new ListViewDecoration(0));
        // Tapping a fast-appointment record opens doctor selection for that record's department.
        mFastAppointmentAdapter = new FastAppointmentAdapter(new OnItemClickListener<SubscriptionRegisterInfoBean>() {
            @Override
            public void onItemClick(int position, SubscriptionRegisterInfoBean bean) {
                DepartmentInfoBean infoBean = new DepartmentInfoBean();
                infoBean.department_id = bean.department_id;
                infoBean.department_name = bean.department_name;
                Intent intent = new Intent();
                intent.setClass(AppointmentSelectDepartActivity.this, AppointmentSelectDoctorActivity.class);
                intent.putExtra("DepartmentInfoBean", infoBean);
                startActivity(intent);
                addList(AppointmentSelectDepartActivity.this);
            }
        });
        mFasterAppointmentList.setAdapter(mFastAppointmentAdapter);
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
                String errorMsg = (String) event.getEventData();
                showToast(errorMsg);
                break;

            case "get_department":
                // The two views are passed in the opposite order to the "listsize_none" case,
                // which switches between the department list and the empty view.
                showVisibale(rlEmpty, frameList);
                // 全部科室：各一级分类下的科室合在一起
                List<DepartmentInfoBean> all = new ArrayList<>();
                // Categories whose departmentList is null are skipped, but getDepartmentList
                // itself must return a non-null list.
                for (DepartmentCategory category : mStore.getDepartmentList()) {
                    if (category.departmentList != null) all.addAll(category.departmentList);
                }
                List<DepartmentInfoBean> list = filterData(all);

                // Sorting happens after filterData because the comparator works on the sort
                // letters that filterData sets.
                Collections.sort(list, new PinyinComparator());
                // Each "get_department" event creates a new adapter, and the side bar listener
                // below is rebound to it.
                SortAdapter mDepartmentAdapter = new SortAdapter(this, list, this);
                listDepartment.setAdapter(mDepartmentAdapter);
                mDepartmentAdapter.setData(list);
                mDepartmentAdapter.notifyDataSetChanged();
                sidrBar.setOnTouchingLetterChangedListener(new LetterView.OnTouchingLetterChangedListener() {
                    @Override
                    public void onTouchingLetterChanged(String s) {
                        // The first character of the touched letter is mapped to the first row of
                        // that section. A result of -1 means no department falls under that
                        // letter, and the list stays where it is.
                        int position = mDepartmentAdapter.getPositionForSection(s.charAt(0));
                        if (position != -1) {
                            listDepartment.setSelection(position);
                        }
                    }
                });
                break;
            case "fast_appoint":
                List<SubscriptionRegisterInfoBean> infoBeanList = mStore.getFastAppointmentList();
                mFastAppointmentAdapter.setData(infoBeanList);
                if (infoBeanList == null || infoBeanList.size() == 0) {
                    // 空view
                    mFasterAppointmentContent.setVisibility(View.GONE);
                } else {
                    mFasterAppointmentContent.setVisibility(View.VISIBLE);
                }
                break;
            case "listsize_none":
                showVisibale(frameList, rlEmpty);
                break;
            default:
                break;
        }
    }

    /**
     * Returns the same list it received after setting each bean's sort letter, and gives the side
     * bar one letter per bean, duplicates included. A null list yields a new empty list and leaves
     * the side bar untouched.
     */
    private List<DepartmentInfoBean> filterData(List<DepartmentInfoBean> list) {
        if (list == null) {
            return new ArrayList<DepartmentInfoBean>();
        } else {
            List<String> nameList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                DepartmentInfoBean bean = list.get(i);
                String pinyin = characterParser.getSelling(bean.department_name);
                // This one department name is forced under "d", whatever its converted pinyin is.
                if (bean.department_name.equals("癫痫门诊")) {
                    pinyin = "d";
                }
                // Names that start with "(" are grouped under "#".
                if (bean.department_name.startsWith("(")) {
                    pinyin = "#";
                }
                // Requires a non-empty pinyin. For example, "neike" gives "N", which passes the
                // [A-Z] test; "#" stays "#", fails that test, and keeps the letter set just above.
                String sortString = pinyin.substring(0, 1).toUpperCase();
                if (pinyin.contains("#")) {
                    bean.setSortLetters(pinyin);
                }
                if (sortString.matches("[A-Z]")) {
                    bean.setSortLetters(sortString.toUpperCase());
                }
                // Every bean adds its letter, so nameList can hold repeats such as "N", "N", "K".
                nameList.add(sortString.toUpperCase());
            }
            sidrBar.setLetter(nameList);
            return list;
        }
    }

    @Override
    public void OnCLick(DepartmentInfoBean info) {

        Intent intent = new Intent();
        intent.putExtra("DepartmentInfoBean", info);
        if (flag.equals("doctorsrecommend")) {
            intent.setClass(AppointmentSelectDepartActivity.this, DepartmentIntroduceActivity.class);
        } else if (flag.equals("doctorIntroduce")) {
            intent.setClass(AppointmentSelectDepartActivity.this, DoctorListActivity.class);
        } else {
            intent.setClass(AppointmentSelectDepartActivity.this, AppointmentSelectDoctorActivity.class);
        }
        startActivity(intent);

    }
}
