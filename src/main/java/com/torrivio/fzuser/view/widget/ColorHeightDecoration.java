/*
 * RecyclerView decoration that reserves mHeight pixels below each item and fills that gap with a
 * solid colour across the list's padded width. getItemOffsets makes the space and onDraw paints
 * into it, so both rely on the same height.
 */
package com.torrivio.fzuser.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 竖向列表每行下方画一条指定颜色、高度（px）的分隔线
 */
public class ColorHeightDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    private final int mHeight;

    public ColorHeightDecoration(Context context, int colorRes, int height) {
        mPaint.setColor(ContextCompat.getColor(context, colorRes));
        // Height is taken as raw pixels, not dp.
        mHeight = height;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item, including the last, gets the bottom gap.
        outRect.set(0, 0, 0, mHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Adding translationY keeps each line attached to its row while the row is animating.
            int top = child.getBottom() + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + mHeight, mPaint);
        }
    }
}
