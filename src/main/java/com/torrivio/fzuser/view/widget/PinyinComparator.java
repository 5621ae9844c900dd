/*
 * Orders departments by their sort letters using String.compareTo. Null, empty and '#' or '@'
 * prefixed letters go after all others and count as equal to each other.
 */
package com.torrivio.fzuser.view.widget;

import com.torrivio.fzuser.model.DepartmentInfoBean;

import java.util.Comparator;

/**
 * 按首字母排序科室：A-Z 在前，"#"、"@" 及未设首字母的排在最后
 */
public class PinyinComparator implements Comparator<DepartmentInfoBean> {

    @Override
    public int compare(DepartmentInfoBean o1, DepartmentInfoBean o2) {
        String s1 = o1.getSortLetters();
        String s2 = o2.getSortLetters();
        boolean last1 = isLast(s1);
        boolean last2 = isLast(s2);
        if (last1 || last2) {
            // For example, "B" against "#" returns -1, so B sorts first.
            return last1 == last2 ? 0 : (last1 ? 1 : -1);
        }
        return s1.compareTo(s2);
    }

    private static boolean isLast(String letters) {
        return letters == null || letters.isEmpty() || letters.startsWith("#") || letters.startsWith("@");
    }
}
