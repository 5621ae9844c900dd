/*
 * Fragment counterpart of BaseActivity, with the same per-fragment Dispatcher, store and
 * action-creator wiring and teardown, plus onVisible and onHidden hooks driven by resume,
 * show/hide and visibility hints. Loading requests go to the host activity's counted dialog, while
 * a local counter records how many this fragment has not yet released so that onDestroy can
 * release them.
 */
package com.torrivio.fzuser.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.stores.Store;

/**
 * Fragment 基类：与 BaseActivity 相同的 Flux 结构，另有可见/隐藏回调
 */
public abstract class BaseFragment<A extends BaseRxAction, S extends Store> extends Fragment {

    protected A mActions;
    protected S mStore;
    private Dispatcher mDispatcher;
    //本界面尚未结束的加载（界面销毁时一并结束）
    private int mLoadingCount;

    protected abstract A createAction(Dispatcher dispatcher);

    protected abstract S createStore(Dispatcher dispatcher);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDispatcher = new Dispatcher();
        mStore = createStore(mDispatcher);
        mActions = createAction(mDispatcher);
        mDispatcher.register(mStore);
        mDispatcher.register(this);
    }

    @Override
    public void onDestroy() {
        mDispatcher.unregister(this);
        mDispatcher.unregister(mStore);
        if (mActions != null) {
            mActions.dispose();
        }
        // Releases each loading this fragment started so the host's counter is not left raised;
        // two unfinished requests mean two hideLoading calls.
        while (mLoadingCount > 0) {
            hideLoading();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onVisible fires on resume only if the fragment is neither hidden nor marked invisible by
        // its hint, so pages not on screen stay quiet.
        if (!isHidden() && getUserVisibleHint()) {
            onVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Without a view the change happened before the view was created, so no hook runs;
        // onResume handles the first display.
        if (getView() == null) {
            return;
        }
        if (hidden) {
            onHidden();
        } else {
            onVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints set before the view exists or before resume are ignored; onResume checks the hint
        // itself later.
        if (getView() == null || !isResumed()) {
            return;
        }
        if (isVisibleToUser) {
            onVisible();
        } else {
            onHidden();
        }
    }

    //界面变为可见
    protected void onVisible() {
    }

    //界面变为不可见
    protected void onHidden() {
    }

    public void showLoading() {
        // The counter is raised only when the call is actually forwarded, keeping it equal to what
        // the host received.
        if (getActivity() instanceof BaseActivity) {
            mLoadingCount++;
            ((BaseActivity) getActivity()).showLoading();
        }
    }

    public void hideLoading() {
        // The positive-count check keeps this fragment from closing loadings started by the
        // activity or by other fragments.
        if (getActivity() instanceof BaseActivity && mLoadingCount > 0) {
            mLoadingCount--;
            ((BaseActivity) getActivity()).hideLoading();
        }
    }

    public void showToast(String msg) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 显示或隐藏无数据视图，并把 msg 写入其中的第一个 TextView
     */
    public void showNoDataView(Context context, View emptyView, boolean show, String msg) {
        emptyView.setVisibility(show ? View.VISIBLE : View.GONE);
        TextView textView = findTextView(emptyView);
        if (textView != null) {
            textView.setText(msg);
        }
    }

    /**
     * Depth-first search that returns the first TextView in child order, or null if there is none.
     */
    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
