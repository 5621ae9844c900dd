/*
 * Horizontal scroll view that reports its x offset to its GlobalScrollViewObserver on every scroll
 * and re-aligns to the group's offset after each layout; with no observer it behaves as a plain
 * HorizontalScrollView.
 */
package com.torrivio.fzuser.view.widget.globalscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * 联动横向滚动：滚动时告诉 GlobalScrollViewObserver，由它让同组的其他视图滚到同一位置
 */
public class MyHScrollView extends HorizontalScrollView {

    private GlobalScrollViewObserver mObserver;

    public MyHScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 加入一组联动（重复调用无害；换组时先退出旧组），并滚到该组当前位置
     */
    public void setGlobalScrollObserver(GlobalScrollViewObserver observer) {
        // Passing null leaves the old group and joins none. Passing the current group again only
        // re-aligns, because add keeps one entry per view.
        if (mObserver != null && mObserver != observer) {
            mObserver.remove(this);
        }
        mObserver = observer;
        if (observer != null) {
            observer.add(this);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mObserver != null) {
            mObserver.onScrollChanged(this, l);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // 布局前滚动会被截到 0，布局后再对齐一次
        if (mObserver != null) {
            mObserver.align(this);
        }
    }
}
