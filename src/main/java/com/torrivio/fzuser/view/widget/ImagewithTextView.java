/*
 * A FrameLayout holding an image stretched to fill it, with a single line of small white centered
 * text laid over the top of the image.
 */
package com.torrivio.fzuser.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 图片上叠一行居中文字（楼层图上的候诊人数标记）
 */
public class ImagewithTextView extends FrameLayout {

    private final ImageView mImage;
    private final TextView mText;

    public ImagewithTextView(Context context) {
        super(context);
        mImage = new ImageView(context);
        // FIT_XY combined with MATCH_PARENT makes the image take the view's exact size, ignoring
        // its aspect ratio.
        mImage.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(mImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mText = new TextView(context);
        mText.setTextColor(Color.WHITE);
        mText.setTextSize(11);
        mText.setGravity(Gravity.CENTER);
        mText.setSingleLine(true);
        // 文字放在标记上部（标记下部是尖角）
        addView(mText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        // 4 dp of top padding (8 px at density 2) pushes the text down from the top edge.
        int top = Math.round(4 * context.getResources().getDisplayMetrics().density);
        mText.setPadding(0, top, 0, 0);
    }

    public void setImageResource(int resId) {
        mImage.setImageResource(resId);
    }

    public void setText(String text) {
        mText.setText(text);
    }
}
