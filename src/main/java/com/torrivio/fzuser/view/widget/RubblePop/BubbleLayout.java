/*
 * Lays children out inside a white rounded bubble with a downward arrow centred on its bottom
 * edge. The constructor sets density-scaled sizes, a shadow, and padding that keeps children off
 * the arrow. onSizeChanged rebuilds mPath for each new size, and onDraw fills it before the
 * children are drawn on top, so nothing is painted before the first layout.
 */
package com.torrivio.fzuser.view.widget.RubblePop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 气泡容器：白色圆角框，底部中间一个向下的小三角；子视图放在框内
 */
public class BubbleLayout extends FrameLayout {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    private final float mArrowHeight;
    private final float mRadius;

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mArrowHeight = 8 * density;
        mRadius = 6 * density;
        mPaint.setColor(Color.WHITE);
        mPaint.setShadowLayer(2 * density, 0, density, Color.parseColor("#33000000"));
        // On older Android versions only a software layer renders a shadow layer under a filled
        // path, and a FrameLayout skips onDraw unless setWillNotDraw(false) is called.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setWillNotDraw(false);
        int pad = Math.round(8 * density);
        // 底部多留出三角的高度
        setPadding(pad, pad, pad, pad + Math.round(mArrowHeight));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float inset = 3 * getResources().getDisplayMetrics().density;
        // The 3dp inset leaves room for the shadow inside the view. Example at density 2 and
        // 200x100 px: inset 6, arrow 16, rect (6, 6, 194, 78), and the arrow runs from (84, 78) to
        // its tip at (100, 94) and back to (116, 78).
        mRect.set(inset, inset, w - inset, h - mArrowHeight - inset);
        mPath.reset();
        mPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        float cx = w / 2f;
        mPath.moveTo(cx - mArrowHeight, mRect.bottom);
        mPath.lineTo(cx, mRect.bottom + mArrowHeight);
        mPath.lineTo(cx + mArrowHeight, mRect.bottom);
        mPath.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(mPath, mPaint);
        super.onDraw(canvas);
    }
}
