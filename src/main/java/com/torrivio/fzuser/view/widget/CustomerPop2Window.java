/*
 * Popup that lists floor names and shows itself from the constructor, so creating one is enough to
 * display it. It builds a white ListView with PopWindowGenerator.TextAdapter, using floor_name as
 * each row's text and passing current along, measures it under maxHeight, then drops it below the
 * anchor. Item taps only report the tapped FloorBean; dismissal comes from touches outside, back,
 * or the caller, and each dismissal reaches the optional dismiss listener.
 */
package com.torrivio.fzuser.view.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.torrivio.fzuser.model.FloorBean;

import java.util.List;

/**
 * 楼层选择下拉框：构造时即在 anchor 下方显示楼层名称列表。
 * 点某一层回调 onPopItemClick(该 FloorBean)（由调用方关闭）；关闭时回调 onDismissClick
 */
public class CustomerPop2Window extends PopupWindow {

    public interface OnPopItemClickListener {
        void onPopItemClick(Object item);
    }

    public interface OnPopDismissListener {
        void onDismissClick();
    }

    /**
     * @param width        宽（px）
     * @param maxHeight    最大高（px），楼层少时按内容高度
     * @param anchor       显示在其下方
     * @param xoff         相对 anchor 的横向偏移（px）
     * @param yoff         相对 anchor 的纵向偏移（px）
     * @param gravity      与 anchor 的对齐方式（Gravity 值，0 为默认左对齐）
     * @param animStyle    弹出动画样式，0 为无动画
     * @param current      当前楼层名称，该行高亮；"" 不高亮
     */
    public CustomerPop2Window(Activity activity, int width, int maxHeight, View anchor,
                              int xoff, int yoff, int gravity, int animStyle,
                              final OnPopItemClickListener itemListener,
                              final OnPopDismissListener dismissListener,
                              final List<FloorBean> list, String current) {
        super(activity);
        ListView listView = new ListView(activity);
        listView.setBackgroundColor(Color.WHITE);
        listView.setDivider(new ColorDrawable(Color.parseColor("#E5E5E5")));
        // Divider height is in pixels, so this is a 1 px line.
        listView.setDividerHeight(1);
        listView.setAdapter(new PopWindowGenerator.TextAdapter<FloorBean>(activity, list, current) {
            @Override
            String textOf(FloorBean item) {
                return item.floor_name;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (itemListener != null) {
                    // The popup stays open after a tap; the caller decides when to dismiss it.
                    itemListener.onPopItemClick(list.get(position));
                }
            }
        });
        setContentView(listView);
        setWidth(width);
        // 按内容量高度，不超过 maxHeight
        listView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST));
        // e.g. rows totalling 200 px with maxHeight 300 give 200, while rows totalling 500 px give
        // 300 and the list scrolls.
        setHeight(Math.min(listView.getMeasuredHeight(), maxHeight));
        // Focusable lets back dismiss the popup, and the background drawable makes outside touches
        // dismiss it as well.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(animStyle);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (dismissListener != null) {
                    dismissListener.onDismissClick();
                }
            }
        });
        // Shown last, so size, animation and both listeners are already in place.
        showAsDropDown(anchor, xoff, yoff, gravity);
    }
}
