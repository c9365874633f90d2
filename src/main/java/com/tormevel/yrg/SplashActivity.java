/*
 * Launch screen that prepares notification channels, requests the system configuration, and then
 * goes either to the agreement screen or straight to MainActivity. onCreate applies window
 * settings, drops duplicate launcher starts, creates channels on API 26+, and fires the
 * asynchronous configuration request before it reads the stored agreement flag. When the flag is
 * set, initSdk starts the network-status bus and the deferred init tasks, then calls showMain,
 * which opens MainActivity and finishes the splash one second later; otherwise TipSplashActivity
 * takes over that initialization.
 */
package com.tormevel.yrg;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.qualeza.latte.GlobleError;
import com.qualeza.latte.launch.DelayInitDispatcher;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.util.NotificationUtils2;
import com.qualeza.latte.util.storage.LattePreference;
import com.google.gson.Gson;
import com.tormevel.yrg.task.GetuiTask;
import com.tormevel.yrg.task.VideoCacheTask;
import com.hjq.toast.ToastUtils;
import com.sunchen.netbus.NetStatusBus;

import java.util.Timer;

import qiu.niorgai.StatusBarCompat;

public class SplashActivity extends AppCompatActivity {
    private static final String TAG = "SplashActivity";

    private boolean justShow = false;

    public static final String KEY_AD_DATA_ = "key_ad";
    public static final String KEY_SHOW_ONCE = "key_show_once";

    private static Gson gson = new Gson();
    private ADPage.DataBean.StartPageBean displayAD;
    private static final int DEFAULT_TIME = 3;

    boolean haveShowMain = false;

    private int mCount = DEFAULT_TIME;
    private Timer mTimer = null;

    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Theme and window flags are set before super.onCreate, so the full-screen, title-less
        // window is in place before the activity's window content is created.
        setTheme(R.style.AppTheme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // When the task already holds other activities and this start came from the launcher icon
        // (MAIN action with LAUNCHER category), finish at once so the running task comes back
        // instead of the splash showing again over it.
        if (!isTaskRoot()) {
            final Intent intent = getIntent();
            final String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                finish();
                return;
            }
        }
        mContext = this;
        StatusBarCompat.translucentStatusBar(this, true);
        NotificationUtils2 notificationUtils = new NotificationUtils2(this);
        // Notification channels exist only from API 26. All four channels share one group and use
        // IMPORTANCE_DEFAULT.
        if (Build.VERSION.SDK_INT >= 26) {
            String group = notificationUtils.createChannelGroup("mall.example.service", AppUtils.getAppName());
            notificationUtils.createChannel(group, "sale", "售后", NotificationManager.IMPORTANCE_DEFAULT);
            notificationUtils.createChannel(group, "order", "订单", NotificationManager.IMPORTANCE_DEFAULT);
            notificationUtils.createChannel(group, "good", "商品", NotificationManager.IMPORTANCE_DEFAULT);
            notificationUtils.createChannel(group, "system", "系统", NotificationManager.IMPORTANCE_DEFAULT);
        }
        // The configuration request is fired in both branches below and does not block them; its
        // result only lands in preferences.
        getSystemInit();

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // The flag defaults to false, so on a first run the agreement screen is opened and SDK
        // initialization is left to it.
        boolean isTipArgee = sharedPreferences.getBoolean("tip_argee", false);
        if (!isTipArgee) {
            startActivity(new Intent(this, TipSplashActivity.class));
            isGoTip = true;
        } else {
            initSdk();
        }
    }


    /**
     * Set when onCreate sent the user to the agreement screen instead of calling initSdk.
     */
    boolean isGoTip;

    private void initSdk() {
        // A failure in the network-status bus init is printed and ignored, so the rest of startup
        // still runs.
        try {
            NetStatusBus.getInstance().init(getApplication());
        } catch (Exception e) {
            e.printStackTrace();
        }
        DelayInitDispatcher delayInitDispatcher = new DelayInitDispatcher();
        delayInitDispatcher.addTask(new VideoCacheTask()).addTask(new GetuiTask()).start();
        showMain();
        Utils.init(getApplication());
    }


    protected void showMain() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing is posted 1000 ms later rather than done at once, so the splash stays in the
        // task while MainActivity starts.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1000L);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Fetches the system configuration with a GET and saves the response's data object, as a JSON
     * string, under systemItem in the app preferences. If the body lacks a data object, jsonObject
     * is null and toString throws; the catch prints the exception and shows a parse-error toast,
     * and any stored value stays unchanged. Request failures go to GlobleError's default handling.
     */
    private void getSystemInit() {
        RestClient.builder()
                .url("https://api.example/s1/index/init-system")
                .success(response -> {
                    try {
                        JSONObject object = JSON.parseObject(response);
                        JSONObject jsonObject = object.getJSONObject("data");
                        LattePreference.getAppPreference().edit().putString("systemItem", jsonObject.toString()).apply();
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.show("系统配置解析出错");
                    }
                })
                .error(new GlobleError() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                    }
                })
                .build()
                .get();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


}
