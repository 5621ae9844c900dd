/*
 * Reserves one pixel under every row except the last and paints that gap as a gray line, starting
 * mLeftInset pixels right of the left padding.
 */
package com.torrivio.fzuser.view.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表行间 1px 灰色分隔线；leftInset（px）为分隔线左侧缩进，0 为通栏
 */
public class ListViewDecoration extends RecyclerView.ItemDecoration {

    private final int mLeftInset;
    private final Paint mPaint = new Paint();

    public ListViewDecoration(int leftInset) {
        mLeftInset = leftInset;
        mPaint.setColor(Color.parseColor("#E5E5E5"));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The offset leaves room below the row, and onDraw fills exactly that 1 px strip.
        if (!isLast(view, parent, state)) {
            outRect.set(0, 0, 0, 1);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + mLeftInset;
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent, state)) {
                continue;
            }
            // Adding translationY keeps the line attached to rows that an item animation is
            // moving.
            int top = child.getBottom() + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + 1, mPaint);
        }
    }

    private static boolean isLast(View view, RecyclerView parent, RecyclerView.State state) {
        // A view with no adapter position, such as one being removed, is treated like the last row
        // and gets no line.
        int position = parent.getChildAdapterPosition(view);
        return position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1;
    }
}
