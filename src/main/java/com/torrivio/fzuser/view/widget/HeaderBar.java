/*
 * Wraps the back icon, title and right icon of an included title bar. The views are looked up
 * once, either in the activity's content or in a fragment's root, and the setters change their
 * text, images, click actions and visibility. The back arrow is drawn as a density-scaled stroked
 * path rather than loaded from a resource, and its default action finishes the activity.
 */
package com.torrivio.fzuser.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrivio.fzuser.R;

/**
 * 标题栏：操作界面布局中 include 的 common_title_bar（返回图标、标题、右侧图标）
 */
public class HeaderBar {

    private AppCompatActivity mActivity;
    private ImageView mBackImg;
    private TextView mTitleText;
    private ImageView mRightImg;

    /**
     * 界面自己的标题栏，须在 setContentView 之后创建
     */
    public HeaderBar(AppCompatActivity activity) {
        mActivity = activity;
        // findViewById searches the activity's current content view, which is why construction
        // must follow setContentView; each cast requires the id to belong to a view of that type.
        mBackImg = (ImageView) activity.findViewById(R.id.title_back);
        mTitleText = (TextView) activity.findViewById(R.id.title_text);
        mRightImg = (ImageView) activity.findViewById(R.id.title_right);
    }

    /**
     * Fragment 的标题栏：在 root（Fragment 的布局）里找
     */
    public HeaderBar(AppCompatActivity activity, View root) {
        mActivity = activity;
        mBackImg = (ImageView) root.findViewById(R.id.title_back);
        mTitleText = (TextView) root.findViewById(R.id.title_text);
        mRightImg = (ImageView) root.findViewById(R.id.title_right);
    }

    public void setTitle(String title) {
        mTitleText.setText(title);
    }

    public void setTitle(@StringRes int titleRes) {
        mTitleText.setText(titleRes);
    }

    /**
     * 白色返回箭头，点击关闭界面
     */
    public void setDefaultBackIcon() {
        // The listener finishes mActivity, so with the fragment constructor it closes the hosting
        // activity and with it the whole screen.
        setDefaultBackIcon(Color.WHITE, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.finish();
            }
        });
    }

    /**
     * 指定颜色的返回箭头与点击动作
     */
    public void setDefaultBackIcon(int color, View.OnClickListener listener) {
        // Each call builds a new drawable, so the color can differ per call. The icon is made
        // visible again because setBackImgInVisible may have hidden it.
        mBackImg.setImageDrawable(createBackArrow(mActivity, color));
        mBackImg.setOnClickListener(listener);
        mBackImg.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏返回图标（首页各 tab）
     */
    public void setBackImgInVisible() {
        // The listener is cleared together with INVISIBLE rather than GONE, so the title keeps its
        // position and the hidden icon does not react to taps.
        mBackImg.setOnClickListener(null);
        mBackImg.setVisibility(View.INVISIBLE);
    }

    public void setRightImage(@DrawableRes int imageRes, View.OnClickListener listener) {
        mRightImg.setImageResource(imageRes);
        mRightImg.setOnClickListener(listener);
        mRightImg.setVisibility(View.VISIBLE);
    }

    /**
     * 画出的返回箭头 "<"，大小 24dp，不依赖图片资源
     */
    static Drawable createBackArrow(Context context, int color) {
        return new BackArrowDrawable(color, context.getResources().getDisplayMetrics().density);
    }

    private static class BackArrowDrawable extends Drawable {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int mSize;

        BackArrowDrawable(int color, float density) {
            // Intrinsic size and stroke width both scale with density; at density 3 the arrow is
            // 72 px square with a 6 px stroke.
            mSize = Math.round(24 * density);
            mPaint.setColor(color);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(2 * density);
            mPaint.setStrokeCap(Paint.Cap.ROUND);
            mPaint.setStrokeJoin(Paint.Join.ROUND);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float w = b.width();
            float h = b.height();
            Path path = new Path();
            // The three points are fractions of the bounds, so the chevron scales to whatever
            // bounds the ImageView gives it; in 72 px bounds they are (44.64, 14.4), (23.04, 36)
            // and (44.64, 57.6).
            path.moveTo(b.left + w * 0.62f, b.top + h * 0.2f);
            path.lineTo(b.left + w * 0.32f, b.top + h * 0.5f);
            path.lineTo(b.left + w * 0.62f, b.top + h * 0.8f);
            canvas.drawPath(path, mPaint);
        }

        @Override
        public int getIntrinsicWidth() {
            return mSize;
        }

        @Override
        public int getIntrinsicHeight() {
            return mSize;
        }

        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
            invalidateSelf();
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
            invalidateSelf();
        }

        @Override
        public int getOpacity() {
            // Reported as translucent because only the stroke is painted and the rest of the
            // bounds stays transparent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
