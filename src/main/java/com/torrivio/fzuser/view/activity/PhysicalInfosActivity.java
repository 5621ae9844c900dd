/*
 * Shows one exam report in two tabs, the summary and the item details, each in its own fragment
 * under one container. The report arrives as an Intent extra, and the fragments read it back
 * through getReportBean. Switching tabs goes through showFragment, which keeps one current
 * fragment and hides or shows the others instead of replacing them.
 */
package com.torrivio.fzuser.view.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioGroup;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.actions.creator.ReportActionsCreator;
import com.torrivio.fzuser.base.BaseActivity;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.ReportBean;
import com.torrivio.fzuser.stores.ReportStore;
import com.torrivio.fzuser.view.fragment.PhysicalErrFragment;
import com.torrivio.fzuser.view.fragment.PhysicalInfoFragment;
import com.torrivio.fzuser.view.fragment.PhysicalReportFragment;
import com.torrivio.fzuser.view.widget.HeaderBar;

/**
 * 体检报告：总检结论与检查明细两个 tab；检查未完成（status "0"）时只显示提示
 */
public class PhysicalInfosActivity extends BaseActivity<ReportActionsCreator, ReportStore> {

    ReportBean mReportBean;
    RadioGroup mTabGroup;
    /**
     * The fragment now shown; showFragment compares against it and hides it before showing the
     * next.
     */
    Fragment mCurrent;
    PhysicalReportFragment mReportFragment;
    PhysicalInfoFragment mInfoFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_physical_infos);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("体检报告");
        headerBar.setDefaultBackIcon();
        mReportBean = (ReportBean) getIntent().getSerializableExtra("ReportBean");
        mTabGroup = (RadioGroup) findViewById(R.id.rg_tab);
        // A missing report or status "0" shows only the error fragment; the tabs are hidden and no
        // tab listener is set.
        if (mReportBean == null || "0".equals(mReportBean.status)) {
            mTabGroup.setVisibility(View.GONE);
            showFragment(PhysicalErrFragment.newInstance());
            return;
        }
        mTabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_report) {
                    // Each tab fragment is created on its first selection and kept, so returning
                    // to a tab reuses it.
                    if (mReportFragment == null) {
                        mReportFragment = PhysicalReportFragment.newInstance();
                    }
                    showFragment(mReportFragment);
                } else if (checkedId == R.id.rb_info) {
                    if (mInfoFragment == null) {
                        mInfoFragment = PhysicalInfoFragment.newInstance();
                    }
                    showFragment(mInfoFragment);
                }
            }
        });
        // Checking the report tab fires the listener above, and that is what first shows the
        // summary.
        mTabGroup.check(R.id.rb_report);
    }

    /**
     * 供 PhysicalReportFragment / PhysicalInfoFragment 在 onAttach 时读取
     */
    public ReportBean getReportBean() {
        return mReportBean;
    }

    // 已加过的 Fragment 只隐藏/显示，不重复请求
    private void showFragment(Fragment fragment) {
        // RadioGroup.check 会回调两次，同一 Fragment 不再重复添加
        if (fragment == mCurrent) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (mCurrent != null) {
            ft.hide(mCurrent);
        }
        // A fragment added before is only shown again, never added to the container a second time.
        if (fragment.isAdded()) {
            ft.show(fragment);
        } else {
            ft.add(R.id.fl_content, fragment);
        }
        // The commit runs later, but mCurrent is updated at once, so a repeat call with the same
        // fragment returns early instead of adding it twice.
        ft.commit();
        mCurrent = fragment;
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
