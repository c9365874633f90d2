package com.qualeza.latte.ui.widget.keyboard;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Keeps the soft keyboard tied to the screen that opened it: when an activity goes to the
 * background (another screen opens over it, or the app leaves), its keyboard is hidden, so it
 * doesn't stay up over the next screen. Registered once by the Application.
 */
public class SystemUiControll implements Application.ActivityLifecycleCallbacks {

    private static final SystemUiControll INSTANCE = new SystemUiControll();

    private boolean mRegistered;

    public static SystemUiControll getInstence() {
        return INSTANCE;
    }

    public void register(Application application) {
        if (mRegistered) return;
        mRegistered = true;
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus == null) return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
