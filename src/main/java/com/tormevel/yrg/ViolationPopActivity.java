/*
 * Routed screen shown for an account violation, offering a switch-account button and a double-back
 * exit. The button finishes this screen and, unless the activity right below it is already a
 * sign-in screen, first navigates to the /mine/new/sign route. A second back press within two
 * seconds calls ExampleApp.finish.
 */
package com.tormevel.yrg;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ActivityUtils;
import com.qualeza.latte.app.Latte;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.ec.sign.SignInCodeActivity;
import com.qualeza.latte.ec.sign.SignInPhoneActivity;
import com.tormevel.yrg.databinding.ActivityViolationPopBinding;

import java.util.List;

@Route(path = "/appmodule/account/violation")
public class ViolationPopActivity extends BaseActivity<ActivityViolationPopBinding> {



    @Override
    protected ActivityViolationPopBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityViolationPopBinding.inflate(layoutInflater);
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        // Portrait is forced except on API 26 exactly.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//竖屏
        }

        getBinding().tvSwitch.setOnClickListener(view -> {
            List<Activity> activityList = ActivityUtils.getActivityList();
            // Index 1 is treated as the activity beneath this one; with only this screen in the
            // list, sign-in is always opened.
            if (activityList.size() > 1) {
                Activity activity = activityList.get(1);
                if (activity instanceof SignInCodeActivity || activity instanceof SignInPhoneActivity) {
                    finish();
                } else {
                    ARouter.getInstance()
                            .build("/mine/new/sign")
                            .navigation();
                    finish();
                }
            } else {
                ARouter.getInstance()
                        .build("/mine/new/sign")
                        .navigation();
                finish();
            }
        });
    }

    private long TOUCH_TIME = 0;
    private static final long WAIT_TIME = 2000L;
    @Override
    public void onBackPressed() {
        // TOUCH_TIME starts at 0, so the first press always shows the toast; a press at 10000 ms
        // followed by one at 11500 ms exits, while one at 12500 ms shows the toast again and
        // restarts the window.
        if ((System.currentTimeMillis() - TOUCH_TIME) < WAIT_TIME) {
            ExampleApp.finish();
        } else {
            TOUCH_TIME = System.currentTimeMillis();
            Toast.makeText(getApplicationContext(), "再触摸一次返回键退出" + Latte.getApplicationContext().getString(R.string.app_name), Toast.LENGTH_SHORT).show();
        }
    }

}
