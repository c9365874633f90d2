/*
 * Application subclass that runs one-time setup in the main process, tracks the activities that
 * are alive and whether the app is in the foreground, and clears Glide's memory caches under
 * memory pressure. onCreate stores the static instance and then compares the current process name
 * with the package name. Only the main process initializes toasts, runs the five startup tasks
 * through TaskDispatcher and enables swipe-back. Every process registers the lifecycle callbacks,
 * which keep the static activity list and the started-activity counter. Foreground and background
 * changes are posted on EventBus, and a return after more than 30 minutes in the background also
 * posts "logout_token".
 */
package com.tormevel.yrg;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.billy.android.swipe.SmartSwipeBack;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.ec.sign.ShopAuthActivity;
import com.qualeza.latte.ec.sign.ShopInfoApplyStatusActivity;
import com.qualeza.latte.ec.sign.SignInPhoneActivity;
import com.qualeza.latte.launch.TaskDispatcher;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.widget.keyboard.SystemUiControll;
import com.qualeza.latte.util.storage.LattePreference;
import com.tormevel.yrg.task.ArouterTask;
import com.tormevel.yrg.task.AutoSizeTask;
import com.tormevel.yrg.task.DBTask;
import com.tormevel.yrg.task.IconsTask;
import com.tormevel.yrg.task.LatteTask;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ExampleApp extends Application {

    /**
     * Activities are added on creation and removed on destruction, so finish() closes the ones
     * that are still alive.
     */
    public static List<Activity> activities = new ArrayList<>();
    private Context mContext;
    /**
     * Set in onCreate, so app() returns null before the Application has been created.
     */
    private static ExampleApp mInstance = null;
    private static final String TAG = "ExampleApp";

    public static ExampleApp app() {
        return mInstance;
    }
    /**
     * Counts activities that are started but not yet stopped, and isBackground records whether
     * that count last dropped to zero.
     */
    private int countActivity = 0;
    private boolean isBackground = false;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate: ");
        // mContext must be set before isMainProcess runs, because isMainProcess reads it.
        mInstance = this;
        mContext = this;
        if (isMainProcess()) {
            // 在主进程初始化的逻辑
            ToastUtils.init(this);
            TaskDispatcher.init(this);
            TaskDispatcher.createInstance().addTask(new LatteTask()).addTask(new DBTask()).addTask(new ArouterTask())
                    .addTask(new AutoSizeTask()).addTask(new IconsTask()).start();
            // The predicate returns true only for activities that should get swipe-back, so the
            // six listed activity types are excluded.
            SmartSwipeBack.activitySlidingBack(this, activity -> {
                return !(activity instanceof MainActivity) && !(activity instanceof TipSplashActivity)
                        && !(activity instanceof ViolationPopActivity) && !(activity instanceof ShopAuthActivity)
                        && !(activity instanceof ShopInfoApplyStatusActivity) && !(activity instanceof SignInPhoneActivity);
            }, 0.0f);
        }
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                Log.d(activity.getLocalClassName(),"onStart");
                // A count of 1 means this is the first visible activity after none were visible,
                // and isBackground starts false, so the first launch does not count as returning
                // to the foreground.
                countActivity++;
                //如果之前在后台了
                if (countActivity == 1 && isBackground) {
                    //应用变成前台
                    Log.e("MyApplication", "onActivityStarted: " + "应用进入前台");
                    isBackground = false;
                    EventBus.getDefault().post(new MessageEvent<>("background_to_foreground", ""));
                    try {
                        // If no stamp is stored, the default is the current time, so the
                        // difference is about zero and no logout is posted.
                        long loginTime = LattePreference.getAppPreference().getLong("loginTime", System.currentTimeMillis());
                        // The limit is 30 × 60 × 1000 = 1,800,000 ms; for example, 31 minutes in
                        // the background gives 1,860,000 ms, which exceeds it, so "logout_token"
                        // is posted.
                        if (System.currentTimeMillis() - loginTime > 30 * 60 * 1000) {
                            EventBus.getDefault().post(new MessageEvent<>("logout_token", ""));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                Log.d(activity.getLocalClassName(),"onResume");
            }

            @Override
            public void onActivityPaused(Activity activity) {
                Log.d(activity.getLocalClassName(),"onPause");
            }

            @Override
            public void onActivityStopped(Activity activity) {
                Log.d(activity.getLocalClassName(),"onStop");
                countActivity--;
                //当countActivity<=0时，说明App进入了后台
                if (countActivity <= 0 && !isBackground) {
                    Log.e("MyApplication", "onActivityStarted: " + "应用进入后台");
                    isBackground = true;
                    EventBus.getDefault().post(new MessageEvent<>("foreground_to_background", ""));
                    try {
                    // Records when the app went to the background, which onActivityStarted later
                    // reads to measure the time spent away.
                    LattePreference.getAppPreference().edit().putLong("loginTime", System.currentTimeMillis()).apply();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                Log.d(activity.getLocalClassName(), "onDestroyed");
                activities.remove(activity);
            }
        });

        SystemUiControll.getInstence().register(this);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        //在低内存的设备上，在主线程中清空所有内存缓存
        //释放掉所有Glide正在使用的内存缓存资源，并且会同步调用，会阻塞主线程
        try {
            GlideApp.get(this).clearMemory();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        //在低内存的设备上，在主线程中清空所有内存缓存
        //释放掉所有Glide正在使用的内存缓存资源，并且会同步调用，会阻塞主线程
        try {
            GlideApp.get(this).clearMemory();
            // After the full clear, the level is passed on so that Glide can trim further
            // according to the system's memory pressure.
            GlideApp.get(this).trimMemory(level);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    public static void finish() {
        for (Activity activity : activities) {
            activity.finish();
        }
    }

    /**
     * The main process of an app takes the package name as its process name, so any other name
     * marks a secondary process.
     */
    private boolean isMainProcess() {
        final String PKG_NAME = mContext.getPackageName();
        String processName = getProcessName(mContext);
        Log.d(TAG, "isMainProcess: " + processName);
        return PKG_NAME.equals(processName);
    }

    /**
     * Scans the running processes for the current pid and retries every 100 ms until a non-empty
     * name is found, blocking the caller until then.
     */
    public static final String getProcessName(Context context) {
        ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        String processName = null;
        // 直到在运行进程列表中找到当前进程为止
        while (TextUtils.isEmpty(processName)) {
            List<ActivityManager.RunningAppProcessInfo> processInfoList = am.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo info : processInfoList) {
                if (info.pid == android.os.Process.myPid()) {
                    processName = info.processName;
                    break;
                }
            }
            if (!TextUtils.isEmpty(processName)) {
                break;
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return processName;
    }
}
