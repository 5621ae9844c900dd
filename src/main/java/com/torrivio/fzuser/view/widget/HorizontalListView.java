/*
 * Lays adapter items side by side in one row and moves them with horizontal drags. mScrollX is the
 * single scroll state: onLayout places each child at its content offset minus mScrollX, and
 * scrolling shifts the already laid-out children instead of laying them out again. Adapter changes
 * rebuild every child through rebuildChildren, reusing the old child at the same index, and each
 * child reports clicks through performItemClick. Touches reach the children until a move passes
 * the touch slop, after which the gesture becomes a drag.
 */
package com.torrivio.fzuser.view.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * 横向列表：按 adapter 的顺序从左到右排列各项，内容比视图宽时可左右拖动；
 * 点某一项回调 OnItemClickListener
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter mAdapter;
    /**
     * Horizontal distance the content is scrolled; scrollToX and onLayout keep it between 0 and
     * maxScroll().
     */
    private int mScrollX;
    private int mContentWidth;
    private float mLastX;
    private float mDownX;
    private boolean mDragging;
    private final int mTouchSlop;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuildChildren();
        }

        @Override
        public void onInvalidated() {
            rebuildChildren();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The observer moves from the old adapter to the new one, so only the current adapter
        // triggers rebuilds. The scroll is reset because the old offset belongs to the old
        // content.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        mScrollX = 0;
        rebuildChildren();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
        // The child index equals the adapter position because every item gets a child. The target
        // is the child's unscrolled offset from the left padding, so the child is brought to the
        // start of the visible area, clamped by scrollToX.
        View child = getChildAt(position);
        if (child != null) {
            scrollToX(child.getLeft() + mScrollX - getPaddingLeft());
        }
    }

    /**
     * 重新向 adapter 取每一项（旧的同位置视图作为 convertView 复用）
     */
    private void rebuildChildren() {
        // Children are remembered by index before removal, so the adapter can recycle each one as
        // convertView for the same position.
        SparseArray<View> old = new SparseArray<>();
        for (int i = 0; i < getChildCount(); i++) {
            old.put(i, getChildAt(i));
        }
        removeAllViewsInLayout();
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            View child = mAdapter.getView(i, old.get(i), this);
            LayoutParams lp = child.getLayoutParams();
            if (lp == null) {
                lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            }
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    performItemClick(v, position, mAdapter.getItemId(position));
                }
            });
            // addViewInLayout skips a layout request for each child; a single requestLayout
            // follows once all children are added.
            addViewInLayout(child, -1, lp, true);
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            // Children without a fixed width are measured unconstrained, so each takes its full
            // wanted width. The row can therefore end up wider than the view, which is what makes
            // dragging possible.
            int childWidthSpec = lp.width >= 0
                    ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int childHeightSpec;
            if (lp.height >= 0) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
            } else if (heightMode == MeasureSpec.UNSPECIFIED) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            } else {
                // Children that wrap or match their height are capped at the parent height;
                // MATCH_PARENT children are stretched to the exact inner height later in onLayout.
                childHeightSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.AT_MOST);
            }
            child.measure(childWidthSpec, childHeightSpec);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        int height = heightMode == MeasureSpec.EXACTLY ? heightSize
                : maxHeight + getPaddingTop() + getPaddingBottom();
        if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(height, heightSize);
        }
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int x = getPaddingLeft();
        int childTop = getPaddingTop();
        int innerHeight = bottom - top - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getLayoutParams().height == LayoutParams.MATCH_PARENT
                    ? innerHeight : child.getMeasuredHeight();
            if (h != child.getMeasuredHeight()) {
                child.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            }
            child.layout(x - mScrollX, childTop, x - mScrollX + w, childTop + h);
            x += w;
        }
        // Example: children 120, 200 and 180 px wide give a content width of 500, and with 300 px
        // visible maxScroll() is 200.
        mContentWidth = x - getPaddingLeft();
        // 数据变少时把滚动位置收回到范围内
        int maxScroll = maxScroll();
        if (mScrollX > maxScroll) {
            // Example: the content shrinks to 250 px while mScrollX is 120. maxScroll() becomes 0,
            // dx is 120, and every child moves 120 px right, back to its unscrolled place.
            int dx = mScrollX - maxScroll;
            mScrollX = maxScroll;
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).offsetLeftAndRight(dx);
            }
        }
    }

    private int maxScroll() {
        int visible = getWidth() - getPaddingLeft() - getPaddingRight();
        return Math.max(0, mContentWidth - visible);
    }

    private void scrollToX(int x) {
        int target = Math.max(0, Math.min(maxScroll(), x));
        // dx is the old scroll minus the new one, so scrolling from 50 to 80 gives -30 and the
        // children move 30 px left.
        int dx = mScrollX - target;
        if (dx != 0) {
            mScrollX = target;
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).offsetLeftAndRight(dx);
            }
            invalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // 横向移动超过 touchSlop 就由列表接管，当作拖动而不是点击
                if (Math.abs(ev.getX() - mDownX) > mTouchSlop && maxScroll() > 0) {
                    mDragging = true;
                    // mLastX restarts here so the first scroll step does not jump by the slop
                    // distance. Asking the parent not to intercept keeps an enclosing scroller
                    // from taking over the drag.
                    mLastX = ev.getX();
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true on down is needed to receive the following moves when the touch
                // starts on the list itself rather than on a child.
                mDownX = mLastX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (mDragging) {
                    // Moving the finger left lowers x, so mLastX minus x is positive and mScrollX
                    // grows, revealing the items further right.
                    scrollToX(mScrollX + (int) (mLastX - ev.getX()));
                    mLastX = ev.getX();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
