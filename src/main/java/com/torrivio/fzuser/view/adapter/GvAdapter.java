/*
 * Pages through a fixed list of ready-made views. instantiateItem attaches the view for a position
 * and returns that same view as the page key, and isViewFromObject matches keys by identity.
 * destroyItem detaches the view again, so a view needs no other parent when its page is created.
 */
package com.torrivio.fzuser.view.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class GvAdapter extends PagerAdapter {

    private List<View> list;

    public GvAdapter(List<View> list) {
        super();
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(list.get(position));
        return list.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(list.get(position));
    }
}
