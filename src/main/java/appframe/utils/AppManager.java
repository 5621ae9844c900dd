package appframe.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.torrivio.fzuser.app.MyApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 界面栈：通过 ActivityLifecycleCallbacks 记录已创建、未销毁的界面，最近显示的在栈顶
 */
public class AppManager {

    private static AppManager sInstance;

    private final List<Activity> mActivityStack = new ArrayList<>();
    private Application mApplication;

    private final Application.ActivityLifecycleCallbacks mCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            moveToTop(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            moveToTop(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            synchronized (mActivityStack) {
                mActivityStack.remove(activity);
            }
        }
    };

    private AppManager() {
    }

    /**
     * 首次调用时向 Application 注册界面生命周期回调，之后创建的界面都会入栈
     */
    public static synchronized AppManager getAppManager() {
        if (sInstance == null) {
            sInstance = new AppManager();
        }
        sInstance.attach(MyApplication.getInstance());
        return sInstance;
    }

    private void attach(Application application) {
        if (application == null || application == mApplication) {
            return;
        }
        if (mApplication != null) {
            mApplication.unregisterActivityLifecycleCallbacks(mCallbacks);
        }
        synchronized (mActivityStack) {
            mActivityStack.clear();
        }
        mApplication = application;
        application.registerActivityLifecycleCallbacks(mCallbacks);
    }

    private void moveToTop(Activity activity) {
        synchronized (mActivityStack) {
            mActivityStack.remove(activity);
            mActivityStack.add(activity);
        }
    }

    //栈顶界面，没有时为 null
    public Activity currentActivity() {
        synchronized (mActivityStack) {
            return mActivityStack.isEmpty() ? null : mActivityStack.get(mActivityStack.size() - 1);
        }
    }

    //关闭指定界面并出栈
    public void finishActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        synchronized (mActivityStack) {
            mActivityStack.remove(activity);
        }
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
