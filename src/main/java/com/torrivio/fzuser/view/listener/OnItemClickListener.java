/*
 * Generic row-click callback carrying the position and the item.
 */
package com.torrivio.fzuser.view.listener;

/**
 * Description : 通用列表点击监听
 */
public interface  OnItemClickListener<T> {
    void onItemClick(int index,T item);
}
