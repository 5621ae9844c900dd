/*
 * An EditText that hides its own text and instead draws six rounded boxes, one digit per box. The
 * box for the next digit is highlighted while the view has focus. A length filter limits input to
 * six numeric characters, and a text watcher calls the listener whenever the text reaches exactly
 * six.
 */
package com.torrivio.fzuser.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 6 位验证码输入框：每位一个方框，输满 6 位时回调 inputFinished
 */
public class InputPasswordView extends EditText {

    public interface onPasswordListener {
        void inputFinished(String passwordStr);
    }

    private static final int LENGTH = 6;

    private final Paint mBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBox = new RectF();
    private onPasswordListener mListener;

    public InputPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        setBackground(null);
        setCursorVisible(false);
        setSingleLine(true);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        // 文字由 onDraw 画在方框里，EditText 自己的文字透明
        setTextColor(Color.TRANSPARENT);
        mBoxPaint.setStyle(Paint.Style.STROKE);
        mBoxPaint.setStrokeWidth(density);
        mBoxPaint.setColor(Color.parseColor("#CCCCCC"));
        mTextPaint.setColor(Color.parseColor("#333333"));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(20 * getResources().getDisplayMetrics().scaledDensity);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The length filter caps input at six, so this fires on the change that fills the
                // last box; deleting and retyping a digit fires it again.
                if (s.length() == LENGTH && mListener != null) {
                    mListener.inputFinished(s.toString());
                }
            }
        });
    }

    public void setComparePassword(onPasswordListener listener) {
        mListener = listener;
    }

    public String getPasswordString() {
        return getText().toString();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float gap = 8 * density;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // The box size is the smaller of the inner height and the width share left after five
        // gaps. With 300 px of inner width at density 2, the gaps take 80 px and each box is about
        // 36.7 px.
        float size = Math.min(height, (width - gap * (LENGTH - 1)) / LENGTH);
        // The leftover width is split between both sides so the row is centered. If the height
        // limits the boxes to 30 px, the row is 260 px wide and starts 20 px in.
        float left = getPaddingLeft() + (width - size * LENGTH - gap * (LENGTH - 1)) / 2f;
        float top = getPaddingTop() + (height - size) / 2f;
        String text = getText().toString();
        for (int i = 0; i < LENGTH; i++) {
            float l = left + i * (size + gap);
            mBox.set(l, top, l + size, top + size);
            // The highlighted box is the one at the current text length, which is the next to be
            // filled; once six digits are entered, no box matches.
            mBoxPaint.setColor(i == text.length() && isFocused()
                    ? Color.parseColor("#1394A9") : Color.parseColor("#CCCCCC"));
            canvas.drawRoundRect(mBox, 4 * density, 4 * density, mBoxPaint);
            if (i < text.length()) {
                // Shifting by half of descent plus ascent puts the glyph's vertical middle on the
                // box center.
                float y = mBox.centerY() - (mTextPaint.descent() + mTextPaint.ascent()) / 2f;
                canvas.drawText(String.valueOf(text.charAt(i)), mBox.centerX(), y, mTextPaint);
            }
        }
    }
}
