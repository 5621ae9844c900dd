/*
 * Backs a ViewPager with a list of fragments supplied by the caller and held by reference, so page
 * n shows the list's n-th fragment.
 */
package com.torrivio.fzuser.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 选择医生页的 ViewPager 适配器：第 0 页专家门诊，第 1 页普通门诊。
 */
public class ClinicAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragments;

    public ClinicAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list reports zero pages, so the pager asks getItem for nothing.
        return mFragments == null ? 0 : mFragments.size();
    }
}
