/*
 * Builds the app's selection popups from layout resources: option lists sharing one click
 * listener, adapter-backed lists of symptoms or visit times, and a card-number example panel.
 * Every builder ends in newPop, which makes a focusable popup that closes on outside touches and
 * wraps its content height. List popups pass through limitRows, so long lists scroll instead of
 * growing. Highlighting compares each row's text with a string supplied by the caller.
 */
package com.torrivio.fzuser.view.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.model.PatientPartBean;
import com.torrivio.fzuser.model.PatientPartSymptomBean;
import com.torrivio.fzuser.model.VisitTimeBean;
import com.torrivio.fzuser.view.listener.OnItemClickListener;

import java.util.List;

/**
 * 各种选择弹窗。返回的 PopupWindow 尚未显示，由调用方 showAsDropDown / showAtLocation；
 * 点外部可关闭。与 current 文字相同的选项高亮
 */
public class PopWindowGenerator {

    /**
     * Shared by bindOptions and TextAdapter, so option rows and list rows use the same two colors.
     */
    static final int COLOR_SELECTED = Color.parseColor("#1394A9");
    static final int COLOR_NORMAL = Color.parseColor("#333333");
    // 列表弹窗最多同时显示的行数
    private static final int MAX_ROWS = 6;

    /**
     * 医生职称：doctor_title_all / doctor_title_director / doctor_title_vice_director
     */
    public static PopupWindow createSelectDoctorTitlePop(Activity activity, String current,
                                                         View.OnClickListener listener) {
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_select_doctor_title, null);
        // Every option, including "all", gets the same listener, which receives the clicked view
        // and can branch on its id.
        bindOptions(view, current, listener,
                R.id.doctor_title_all, R.id.doctor_title_director, R.id.doctor_title_vice_director);
        return newPop(view, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * 就诊人关系（含新生儿）：relationship_self / relationship_child / relationship_others / cancel；
     * 新增、修改就诊人（CommonPatientEditActivity）与线上建卡（PatientAddCardActivity）共用
     */
    public static PopupWindow createSelectRelationshipPop(Activity activity, String current,
                                                          View.OnClickListener listener) {
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_select_relationship, null);
        // The child option is made visible here, so this popup offers it whatever visibility the
        // layout gives it.
        view.findViewById(R.id.relationship_child).setVisibility(View.VISIBLE);
        // cancel gets the same listener as the options, but bindOptions leaves it out of
        // highlighting.
        bindOptions(view, current, listener,
                R.id.relationship_self, R.id.relationship_child, R.id.relationship_others, R.id.cancel);
        return newPop(view, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * 某部位的症状列表；点中一项先关闭弹窗再回调 (位置, 症状)
     */
    public static PopupWindow createSelectSymptomPop(Activity activity, PatientPartBean part,
                                                     final OnItemClickListener<PatientPartSymptomBean> listener) {
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_select_symptom, null);
        ((TextView) view.findViewById(R.id.pop_title)).setText(part.part_name);
        // part.symptomList is used directly as the adapter data, so the clicked position indexes
        // into it.
        final List<PatientPartSymptomBean> symptoms = part.symptomList;
        ListView listView = (ListView) view.findViewById(R.id.pop_list);
        // A null selected text means no row is highlighted.
        listView.setAdapter(new TextAdapter<PatientPartSymptomBean>(activity, symptoms, null) {
            @Override
            String textOf(PatientPartSymptomBean item) {
                return item.symptom_name;
            }
        });
        limitRows(listView, symptoms.size());
        // 宽度为屏幕的一半，靠右显示在人体图旁
        int width = activity.getResources().getDisplayMetrics().widthPixels / 2;
        // Example: on a 1080 px wide screen the popup is 540 px wide.
        final PopupWindow pop = newPop(view, width);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Dismissing first means the popup is already closed when the listener runs.
                pop.dismiss();
                if (listener != null) {
                    listener.onItemClick(position, symptoms.get(position));
                }
            }
        });
        return pop;
    }

    /**
     * 就诊时间点列表；选中项高亮，取消键 id 为 cancel。点击行直接交给 itemListener（位置即 list 下标）
     */
    public static PopupWindow createSelectVisitTimePop(Activity activity, String selectedVisitTime,
                                                       List<VisitTimeBean> list,
                                                       View.OnClickListener cancelListener,
                                                       AdapterView.OnItemClickListener itemListener) {
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_select_visit_time, null);
        ListView listView = (ListView) view.findViewById(R.id.pop_list);
        listView.setAdapter(new TextAdapter<VisitTimeBean>(activity, list, selectedVisitTime) {
            @Override
            String textOf(VisitTimeBean item) {
                return item.visit_time;
            }
        });
        limitRows(listView, list.size());
        // The caller's listener receives the row position, which is the index into list; this
        // method does not dismiss the popup on a row click.
        listView.setOnItemClickListener(itemListener);
        view.findViewById(R.id.cancel).setOnClickListener(cancelListener);
        return newPop(view, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * 卡号样例说明，关闭键交给 closeListener
     */
    public static PopupWindow showExamplePop(Activity activity, View.OnClickListener closeListener) {
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_example, null);
        view.findViewById(R.id.example_close).setOnClickListener(closeListener);
        return newPop(view, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * 给各选项设同一个点击监听，文字等于 current 的选项高亮
     */
    static void bindOptions(View root, String current, View.OnClickListener listener, int... ids) {
        for (int id : ids) {
            TextView option = (TextView) root.findViewById(id);
            option.setOnClickListener(listener);
            // The cancel entry keeps the color from its layout; only real options are compared
            // with current.
            if (id != R.id.cancel) {
                // The comparison is exact string equality with the option's displayed text, so a
                // null or differently worded current highlights nothing.
                boolean selected = current != null && current.equals(option.getText().toString());
                option.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
            }
        }
    }

    /**
     * 可获焦点、点外部关闭的弹窗，高度随内容
     */
    static PopupWindow newPop(View content, int width) {
        PopupWindow pop = new PopupWindow(content, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pop.setOutsideTouchable(true);
        return pop;
    }

    /**
     * 行数多时把列表高度限制为 MAX_ROWS 行，其余靠滚动
     */
    private static void limitRows(ListView listView, int count) {
        // Example: at density 2, six rows give 6 × 49 × 2 = 588 px; lists of six or fewer rows
        // keep their layout height.
        if (count > MAX_ROWS) {
            float density = listView.getResources().getDisplayMetrics().density;
            // 行高 48dp + 分隔线 1dp
            int height = Math.round(MAX_ROWS * 49 * density);
            ViewGroup.LayoutParams lp = listView.getLayoutParams();
            lp.height = height;
            listView.setLayoutParams(lp);
        }
    }

    /**
     * 单行文字列表（item_pop_text），文字等于 selected 的行高亮
     */
    abstract static class TextAdapter<T> extends ArrayAdapter<T> {
        /**
         * Text of the row to highlight, compared with textOf of each item; null highlights none.
         */
        private final String mSelected;

        TextAdapter(Activity activity, List<T> items, String selected) {
            super(activity, R.layout.item_pop_text, items);
            mSelected = selected;
        }

        abstract String textOf(T item);

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A row view passed back by the list is reused, so the color is set on every bind,
            // both highlighted and normal, or a recycled row would keep a stale highlight.
            TextView tv = (TextView) (convertView != null ? convertView
                    : LayoutInflater.from(getContext()).inflate(R.layout.item_pop_text, parent, false));
            String text = textOf(getItem(position));
            tv.setText(text);
            tv.setTextColor(mSelected != null && mSelected.equals(text) ? COLOR_SELECTED : COLOR_NORMAL);
            return tv;
        }
    }
}
