/*
 * Gives every item, the first included, a top offset of mSpace pixels and draws nothing, so the
 * gap shows whatever lies behind the item.
 */
package com.torrivio.fzuser.view.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 卡片式列表：每一项上方留 space（px）的空白
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;

    public SpaceItemDecoration(int space) {
        mSpace = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, mSpace, 0, 0);
    }
}
