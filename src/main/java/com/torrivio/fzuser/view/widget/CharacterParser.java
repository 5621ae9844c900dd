/*
 * Converts text to pinyin one char at a time with pinyin4j, through one lazily created shared
 * instance whose output format is set once in the constructor. Each input char yields either a
 * non-empty reading or the char itself, so the result is never shorter than the input.
 */
package com.torrivio.fzuser.view.widget;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音（pinyin4j）：小写、不带声调，多音字取第一个读音；非汉字原样保留，
 * 所以非空输入得到非空结果
 */
public class CharacterParser {

    private static CharacterParser sInstance;

    /**
     * Configured only in the constructor and reused for every char of every call.
     */
    private final HanyuPinyinOutputFormat mFormat = new HanyuPinyinOutputFormat();

    private CharacterParser() {
        mFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        mFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        mFormat.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    /**
     * Synchronized so two threads asking for the first time cannot each create a parser.
     */
    public static synchronized CharacterParser getInstance() {
        if (sInstance == null) {
            sInstance = new CharacterParser();
        }
        return sInstance;
    }

    /**
     * 例如 "儿科" 得 "erke"，"B超室" 得 "Bchaoshi"
     */
    public String getSelling(String chinese) {
        // Null input gives an empty string instead of throwing.
        if (chinese == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // Walks UTF-16 chars; surrogate halves get no reading and are copied through, so such
        // characters come out intact.
        for (int i = 0; i < chinese.length(); i++) {
            char c = chinese.charAt(i);
            String[] pinyins = null;
            try {
                pinyins = PinyinHelper.toHanyuPinyinStringArray(c, mFormat);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // 上面的格式组合是合法的，不会走到这里
            }
            // A char with several readings uses only the first one returned; no reading or an
            // empty one falls back to the char itself.
            if (pinyins != null && pinyins.length > 0 && pinyins[0].length() > 0) {
                sb.append(pinyins[0]);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
