/*
 * Draws a divider after every item of a RecyclerView. getItemOffsets reserves a gap of mSize
 * pixels to the right of each item in a horizontal LinearLayoutManager list, or below it
 * otherwise, and onDraw paints a rectangle in mPaint's color into that same gap. Both methods call
 * isHorizontal on every pass, so a changed layout manager takes effect on the next layout and
 * draw.
 */
package com.torrivio.fzuser.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 按 LinearLayoutManager 方向画 1px 分隔线：横向列表画竖线，竖向列表画横线
 */
public class RecyclerViewDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    private final int mSize;

    public RecyclerViewDecoration(Context context) {
        mPaint.setColor(Color.parseColor("#E5E5E5"));
        // Half the screen density, rounded, and never under 1 px: density 0.75 gives 0 and becomes
        // 1, density 2 gives 1, and density 3 rounds 1.5 up to 2.
        mSize = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density / 2));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isHorizontal(parent)) {
            outRect.set(0, 0, mSize, 0);
        } else {
            outRect.set(0, 0, 0, mSize);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        boolean horizontal = isHorizontal(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (horizontal) {
                // Adding the translation keeps the line with its item while the item is animating.
                int left = child.getRight() + Math.round(child.getTranslationX());
                c.drawRect(left, child.getTop(), left + mSize, child.getBottom(), mPaint);
            } else {
                int top = child.getBottom() + Math.round(child.getTranslationY());
                c.drawRect(child.getLeft(), top, child.getRight(), top + mSize, mPaint);
            }
        }
    }

    private static boolean isHorizontal(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // A null or non-linear layout manager counts as vertical; GridLayoutManager extends
        // LinearLayoutManager, so its orientation is read too.
        return lm instanceof LinearLayoutManager
                && ((LinearLayoutManager) lm).getOrientation() == LinearLayoutManager.HORIZONTAL;
    }
}
