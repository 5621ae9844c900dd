/*
 * HorizontalScrollView subclass that only adds the inflation constructor, so it is created from
 * XML layouts rather than from code.
 */
package com.torrivio.fzuser.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * 排班日期横向滚动容器（包着日期 GridView），在布局里使用
 */
public class CHScrollView extends HorizontalScrollView {

    public CHScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
