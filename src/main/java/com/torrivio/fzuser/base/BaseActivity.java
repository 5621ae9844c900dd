/*
 * Base screen for the Flux-style flow: onCreate builds a private Dispatcher, lets the subclass
 * create its store and action creator on it, and registers the store and the screen. onDestroy
 * undoes this and disposes pending requests. It also keeps a counted loading dialog and three
 * static groups of screens that can be finished together.
 */
package com.torrivio.fzuser.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.stores.Store;

import java.util.ArrayList;
import java.util.List;

/**
 * 界面基类：每个界面一个 Dispatcher，创建并注册 Store 与界面自身
 */
public abstract class BaseActivity<A extends BaseRxAction, S extends Store> extends AppCompatActivity {

    //可一起关闭的界面流程（预约/缴费、就诊卡绑定、体检预约）
    private static final List<Activity> sList = new ArrayList<>();
    private static final List<Activity> sNoList = new ArrayList<>();
    private static final List<Activity> sPhyList = new ArrayList<>();

    protected A mActions;
    protected S mStore;
    private Dispatcher mDispatcher;
    private ProgressDialog mLoadingDialog;
    private int mLoadingCount;

    protected abstract A createAction(Dispatcher dispatcher);

    protected abstract S createStore(Dispatcher dispatcher);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDispatcher = new Dispatcher();
        mStore = createStore(mDispatcher);
        mActions = createAction(mDispatcher);
        // Registration order matters: Dispatcher posts to subscribers in list order, so the store
        // handles each action before the screen's handlers are called.
        mDispatcher.register(mStore);
        mDispatcher.register(this);
    }

    @Override
    protected void onDestroy() {
        mDispatcher.unregister(this);
        mDispatcher.unregister(mStore);
        if (mActions != null) {
            // Clearing the subscriptions stops callbacks, and the actions they dispatch, from
            // arriving after the screen is gone.
            mActions.dispose();
        }
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        sList.remove(this);
        sNoList.remove(this);
        sPhyList.remove(this);
        super.onDestroy();
    }

    public void showLoading() {
        // The counter rises even while finishing so it stays matched with hideLoading; with two
        // overlapping requests the count is 2 and the dialog closes only after the second
        // hideLoading.
        mLoadingCount++;
        if (isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
            mLoadingDialog.setMessage("加载中...");
            mLoadingDialog.setCancelable(false);
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void hideLoading() {
        // The count is clamped at zero, so an extra hideLoading has no effect.
        mLoadingCount = Math.max(0, mLoadingCount - 1);
        if (mLoadingCount == 0 && mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    //隐藏第一个，显示第二个
    public void showVisibale(View hide, View show) {
        hide.setVisibility(View.GONE);
        show.setVisibility(View.VISIBLE);
    }

    public void addList(Activity activity) {
        add(sList, activity);
    }

    public void finishListActivitys() {
        finishAll(sList);
    }

    public void addNoList(Activity activity) {
        add(sNoList, activity);
    }

    public void finishNoListActivitys() {
        finishAll(sNoList);
    }

    public void addPhyList(Activity activity) {
        add(sPhyList, activity);
    }

    public void finishPhyListActivitys() {
        finishAll(sPhyList);
    }

    private static void add(List<Activity> list, Activity activity) {
        if (!list.contains(activity)) {
            list.add(activity);
        }
    }

    private static void finishAll(List<Activity> list) {
        // Iterates over a copy because finishing leads to onDestroy, which removes the screen from
        // this same list.
        for (Activity activity : new ArrayList<>(list)) {
            activity.finish();
        }
        list.clear();
    }
}
