/*
 * Wraps the search title bar that is already in the activity's layout. The constructor finds the
 * back image, the input field and the clear button by id, and the methods set the arrow, hint,
 * listeners and text on those views. It must be built after setContentView: a view that is not
 * found leaves a null field, and later calls on it fail.
 */
package com.torrivio.fzuser.view.widget;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.torrivio.fzuser.R;

/**
 * 搜索标题栏：操作界面布局中 include 的 search_title_bar（返回、输入框、清除）
 */
public class SearchHeaderBar {

    private Activity mActivity;
    private ImageView mBackImg;
    private EditText mSearchEdit;
    private View mClearBtn;

    public SearchHeaderBar(Activity activity) {
        mActivity = activity;
        mBackImg = (ImageView) activity.findViewById(R.id.search_back);
        mSearchEdit = (EditText) activity.findViewById(R.id.search_edit);
        mClearBtn = activity.findViewById(R.id.search_clear);
    }

    /**
     * 白色返回箭头，点击关闭界面
     */
    public void setDefaultBackIcon() {
        // The arrow drawable comes from HeaderBar.createBackArrow, and the image is shown even if
        // the layout hid it.
        mBackImg.setImageDrawable(HeaderBar.createBackArrow(mActivity, Color.WHITE));
        mBackImg.setVisibility(View.VISIBLE);
        mBackImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.finish();
            }
        });
    }

    public void setHintText(String hint) {
        mSearchEdit.setHint(hint);
    }

    public void setDeleteClickListener(View.OnClickListener listener) {
        mClearBtn.setOnClickListener(listener);
    }

    public void addTextWatcher(TextWatcher watcher) {
        // Watchers accumulate: each call adds one more, unlike setDeleteClickListener, which
        // replaces the click listener.
        mSearchEdit.addTextChangedListener(watcher);
    }

    /**
     * 经 EditText.setText 设置，所以会触发已加的 TextWatcher；光标移到末尾
     */
    public void setSearchContent(String content) {
        mSearchEdit.setText(content);
        mSearchEdit.setSelection(mSearchEdit.getText().length());
    }

    public String getSearchContent() {
        return mSearchEdit.getText().toString();
    }

    public void showClearBtn() {
        mClearBtn.setVisibility(View.VISIBLE);
    }

    public void hideClearBtn() {
        // GONE rather than INVISIBLE, so the button stops taking up space in the bar.
        mClearBtn.setVisibility(View.GONE);
    }
}
