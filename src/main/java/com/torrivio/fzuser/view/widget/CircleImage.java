/*
 * ImageView that clips its drawing to the largest circle fitting in its padded content area. The
 * clip path is rebuilt only when the size changes and is applied around the normal ImageView
 * drawing on each frame.
 */
package com.torrivio.fzuser.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形头像：按视图内切圆裁剪所显示的图片
 */
public class CircleImage extends ImageView {

    private final Path mClipPath = new Path();

    public CircleImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mClipPath.reset();
        // Centre of the content box; e.g. width 100 with left padding 10 and right padding 0 gives
        // cx = 10 + 90 / 2 = 55.
        float cx = getPaddingLeft() + (w - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom()) / 2f;
        float radius = Math.min(w - getPaddingLeft() - getPaddingRight(),
                h - getPaddingTop() - getPaddingBottom()) / 2f;
        // Padding larger than the view makes the radius negative; it is clamped to 0 so nothing
        // shows.
        mClipPath.addCircle(cx, cy, Math.max(radius, 0), Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Save and restore keep the clip from affecting anything the canvas draws after this view.
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
