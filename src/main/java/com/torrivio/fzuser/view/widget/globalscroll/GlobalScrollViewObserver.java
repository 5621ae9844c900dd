/*
 * Keeps a group of MyHScrollView rows at one horizontal offset. onScrollChanged stores a member's
 * new x in mScrollX and scrolls every other member there, while add and align move a single view
 * to it. mSyncing marks scrolls the observer makes itself, so their reports coming back through
 * MyHScrollView.onScrollChanged are ignored instead of looping.
 */
package com.torrivio.fzuser.view.widget.globalscroll;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * 一组联动的 MyHScrollView：其中一个滚动，其余滚到同一横向位置。
 * 用弱引用集合保存，回收复用的行重复加入也只记一次
 */
public class GlobalScrollViewObserver {

    /**
     * Weak keys let a row that is no longer referenced drop out of the group without a remove
     * call.
     */
    private final Set<MyHScrollView> mViews =
            Collections.newSetFromMap(new WeakHashMap<MyHScrollView, Boolean>());
    private int mScrollX;
    private boolean mSyncing;

    public GlobalScrollViewObserver() {
    }

    void add(MyHScrollView view) {
        mViews.add(view);
        align(view);
    }

    /**
     * 把 view 滚到本组的位置；未布局的视图会被截短，此时不向其他视图传播
     */
    void align(MyHScrollView view) {
        if (view.getScrollX() == mScrollX) {
            return;
        }
        // The previous flag is restored rather than cleared, so an align reached during
        // onScrollChanged's loop leaves it set.
        boolean syncing = mSyncing;
        mSyncing = true;
        try {
            view.scrollTo(mScrollX, view.getScrollY());
        } finally {
            mSyncing = syncing;
        }
    }

    void remove(MyHScrollView view) {
        mViews.remove(view);
    }

    void onScrollChanged(MyHScrollView source, int x) {
        if (mSyncing) {
            return;
        }
        mScrollX = x;
        mSyncing = true;
        try {
            // A copy is iterated, so an add or remove reached from inside a scrollTo does not
            // disturb the loop.
            List<MyHScrollView> views = new ArrayList<>(mViews);
            for (MyHScrollView view : views) {
                if (view != source && view.getScrollX() != x) {
                    view.scrollTo(x, view.getScrollY());
                }
            }
        } finally {
            mSyncing = false;
        }
    }
}
