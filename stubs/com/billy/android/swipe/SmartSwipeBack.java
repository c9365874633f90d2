/*
 * Registers lifecycle callbacks that record each created activity the filter accepts (every one
 * when the filter is null) in a weakly keyed set and drop it on destroy; isSlidingBack reads that
 * set.
 */
package com.billy.android.swipe;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Stand-in for SmartSwipe's SmartSwipeBack (library not served here): follows the activities as
 * they are created and remembers the ones the filter lets swipe back. There is no gesture.
 */
public final class SmartSwipeBack {

    private static final Set<Activity> SLIDING_BACK = Collections.newSetFromMap(new WeakHashMap<>());

    private SmartSwipeBack() {
    }

    public static void activitySlidingBack(Application application, ActivitySwipeBackFilter filter, float slideFactor) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (filter == null || filter.onFilter(activity)) {
                    SLIDING_BACK.add(activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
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
                SLIDING_BACK.remove(activity);
            }
        });
    }

    public static boolean isSlidingBack(Activity activity) {
        return SLIDING_BACK.contains(activity);
    }

    public interface ActivitySwipeBackFilter {
        boolean onFilter(Activity activity);
    }
}
