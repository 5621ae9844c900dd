/*
 * InputFilter that builds the text as it would look after the edit and checks the part after its
 * first dot. Edits leaving no dot pass, edits that would leave two dots are rejected whole, and
 * edits leaving too many decimals are trimmed from the end of the inserted text when the extra
 * digits come from it.
 */
package com.torrivio.fzuser.view.widget;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 金额输入：只允许一个小数点，小数点后最多 digits 位；
 * 超出的位数从插入内容末尾截掉（setText("12.345") 得 "12.34"）
 */
public class DecimalDigitsInputFilter implements InputFilter {

    private final int mDigits;

    public DecimalDigitsInputFilter(int digits) {
        mDigits = digits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence inserted = source.subSequence(start, end);
        // Kept text before the edit, then the insertion, then the kept text after it.
        String result = dest.subSequence(0, dstart).toString() + inserted + dest.subSequence(dend, dest.length());
        int dot = result.indexOf('.');
        if (dot < 0) {
            return null;
        }
        if (result.indexOf('.', dot + 1) >= 0) {
            return "";
        }
        // e.g. "12.345" with 2 digits: dot at 2, length 6, excess = 6 - 2 - 1 - 2 = 1.
        int excess = result.length() - dot - 1 - mDigits;
        if (excess <= 0) {
            return null;
        }
        // 插入内容中位于小数点之后的字符数
        int insertedEnd = dstart + inserted.length();
        // For setText("12.345") on empty text, dstart 0 and dot 2 give 6 - 3 = 3 inserted digits
        // after the dot, enough to drop 1 and keep "12.34".
        int insertedAfterDot = insertedEnd - Math.max(dot + 1, dstart);
        if (insertedAfterDot >= excess) {
            return inserted.subSequence(0, inserted.length() - excess);
        }
        // The extra digits are not all from this insertion, e.g. adding a dot in front of existing
        // digits, so the whole edit is rejected.
        return "";
    }
}
