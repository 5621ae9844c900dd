/*
 * A vertical index bar that draws a deduplicated, sorted set of letters in equal-height slots and
 * reports the letter under the finger. setLetter turns the input into the slot list, and onDraw
 * sizes the text to the slot height. onTouchEvent maps the touch y to a slot and highlights it
 * until the finger lifts.
 */
package com.torrivio.fzuser.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * 右侧字母索引条：显示传入字母去重排序后的 A-Z（其他字符归到末尾的 "#"），
 * 手指按下或滑过某个字母时回调该字母
 */
public class LetterView extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter);
    }

    private final List<String> mLetters = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener mListener;
    /**
     * Index of the highlighted slot, or -1 while nothing is touched.
     */
    private int mChoose = -1;

    public LetterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 每个科室一个首字母（可重复），只显示去重后的字母
     */
    public void setLetter(List<String> letters) {
        TreeSet<String> set = new TreeSet<>();
        boolean hasOther = false;
        for (String s : letters) {
            // Null entries become empty and, like multi-character or non-letter entries, only turn
            // on the "#" slot.
            String letter = s == null ? "" : s.trim().toUpperCase();
            if (letter.length() == 1 && letter.charAt(0) >= 'A' && letter.charAt(0) <= 'Z') {
                set.add(letter);
            } else {
                hasOther = true;
            }
        }
        mLetters.clear();
        // The TreeSet both removes duplicates and sorts; for the input b, A, b, 3 the slots are A,
        // B and #.
        mLetters.addAll(set);
        if (hasOther) {
            mLetters.add("#");
        }
        mChoose = -1;
        invalidate();
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mLetters.isEmpty()) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float itemHeight = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / mLetters.size();
        // The text is 80% of the slot height but never larger than 13 dp, so a short bar gets
        // smaller letters.
        mPaint.setTextSize(Math.min(itemHeight * 0.8f, 13 * density));
        float x = getWidth() / 2f;
        for (int i = 0; i < mLetters.size(); i++) {
            mPaint.setColor(i == mChoose ? Color.parseColor("#1394A9") : Color.parseColor("#666666"));
            mPaint.setFakeBoldText(i == mChoose);
            float y = getPaddingTop() + itemHeight * i + itemHeight / 2f - (mPaint.descent() + mPaint.ascent()) / 2f;
            canvas.drawText(mLetters.get(i), x, y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mLetters.isEmpty()) {
            return false;
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mChoose = -1;
            invalidate();
            return true;
        }
        float itemHeight = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / mLetters.size();
        // Example: 260 px of inner height and 26 letters give 10 px slots, so y 35 maps to index
        // 3. Touches above or below the bar are clamped to the first or last slot.
        int index = itemHeight <= 0 ? 0 : (int) ((event.getY() - getPaddingTop()) / itemHeight);
        index = Math.max(0, Math.min(mLetters.size() - 1, index));
        // The listener fires only when the slot changes, not for every move within the same
        // letter.
        if (index != mChoose) {
            mChoose = index;
            invalidate();
            if (mListener != null) {
                mListener.onTouchingLetterChanged(mLetters.get(index));
            }
        }
        return true;
    }
}
