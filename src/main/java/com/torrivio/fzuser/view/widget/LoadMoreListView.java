/*
 * A ListView that acts as its own scroll listener, forwarding every scroll event to an
 * OnLoadMoreListener and starting a load when scrolling stops at the end. mLoading blocks further
 * loads until loadMoreComplete clears it and removes the footer. mLoadMore lets the caller stop
 * loading once no data remains.
 */
package com.torrivio.fzuser.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 上拉加载更多：开启加载更多（setLoadMore(true)）后，用户滑到底部停下时显示“正在加载…”
 * 并回调 onLoadMoreData，直到 loadMoreComplete() 才会再次触发
 */
public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {

    public interface OnLoadMoreListener {
        void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);

        void onScrollStateChanged(AbsListView view, int scrollState);

        void onLoadMoreData();
    }

    private OnLoadMoreListener mLoadMoreListener;
    private boolean mLoadMore;
    private boolean mLoading;
    /**
     * The footer is created once and then added or removed for each load, so it is never rebuilt.
     */
    private TextView mFooter;

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The super call registers this view as the scroll listener, and load detection depends on
        // it.
        super.setOnScrollListener(this);
        int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);
        mFooter = new TextView(context);
        mFooter.setGravity(Gravity.CENTER);
        mFooter.setPadding(0, padding, 0, padding);
        mFooter.setTextColor(Color.parseColor("#999999"));
        mFooter.setText("正在加载…");
    }

    public void setLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    /**
     * 是否还有更多数据可加载
     */
    public void setLoadMore(boolean loadMore) {
        mLoadMore = loadMore;
    }

    /**
     * 本次加载结束：去掉底部提示，允许下一次加载
     */
    public void loadMoreComplete() {
        mLoading = false;
        removeFooterView(mFooter);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onScrollStateChanged(view, scrollState);
        }
        // 只在用户滑动停下、且最后一行可见时加载，布局刷新不会触发
        if (scrollState == SCROLL_STATE_IDLE && mLoadMore && !mLoading && mLoadMoreListener != null
                && getAdapter() != null && getCount() > 0
                && getLastVisiblePosition() >= getCount() - 1) {
            // mLoading is set and the footer added before the callback, so a callback that
            // completes at once still finds the footer to remove.
            mLoading = true;
            // Passing false makes the footer unselectable, so taps on it do not count as item
            // clicks.
            addFooterView(mFooter, null, false);
            mLoadMoreListener.onLoadMoreData();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
