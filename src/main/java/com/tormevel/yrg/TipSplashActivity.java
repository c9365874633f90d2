/*
 * Agreement screen that SplashActivity opens on first run: it loads the agreement text from the
 * server, shows it as HTML with clickable links, and waits for a choice. Agreeing stores the
 * tip_argee flag, repeats the SDK startup that SplashActivity skipped, opens MainActivity and
 * closes; declining ends the process. Back presses are ignored, so one of the two buttons must be
 * used.
 */
package com.tormevel.yrg;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.Utils;
import com.qualeza.latte.GlobleError;
import com.qualeza.latte.launch.DelayInitDispatcher;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.ui.WebLinkMethod;
import com.qualeza.latte.util.EmptyUtils;
import com.qualeza.latte.util.storage.LattePreference;
import com.tormevel.yrg.task.GetuiTask;
import com.tormevel.yrg.task.VideoCacheTask;
import com.sunchen.netbus.NetStatusBus;

public class TipSplashActivity extends AppCompatActivity {

    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tip_double_dialog_layout);
        mContext = this;
        // Portrait is forced on every API level except 26 (O) exactly; 25 and 27 are both locked.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//竖屏
        }
        getSystemTip();
    }
    private String content;

    private void getSystemTip() {
        RestClient.builder()
                .url("/s1/protocol/get-index-set")
                .success(response -> {
                    JSONObject object = JSON.parseObject(response);
                    JSONObject jsonObject = object.getJSONObject("data");
                    // With no data object the screen closes without opening MainActivity or saving
                    // the flag.
                    if (EmptyUtils.isEmpty(jsonObject)) {
                        finish();
                        return;
                    }
                    content = jsonObject.getString("content");
                    initView();
                })
                .error(new GlobleError() {
                    @Override
                    public void onError(int code, String msg) {
                        // A failed request skips the agreement and opens MainActivity without
                        // writing tip_argee.
                        TipSplashActivity.this.startActivity(new Intent(mContext, MainActivity.class));
                        TipSplashActivity.this.finish();
                    }
                })
                .build()
                .get();
    }

    private void initView() {
        AppCompatTextView tip_content = findViewById(R.id.tip_content);
        // Without content the text view is left as the layout defines it, but both buttons are
        // still wired.
        if (EmptyUtils.isNotEmpty(content)) {
            tip_content.setText(Html.fromHtml(
                    content
            ));
            WebLinkMethod webLinkMethod = WebLinkMethod.getInstance(mContext);
            tip_content.setMovementMethod(webLinkMethod);
        }
        findViewById(R.id.tip_agree).setOnClickListener(v -> {
            // isAgreeTip starts true and is never reassigned, so agreeing always stores true
            // before initialization runs.
            LattePreference.setAppFlag("tip_argee", isAgreeTip);
            initSdk();
            finish();
        });
        findViewById(R.id.tip_disable).setOnClickListener(v -> {
            ExampleApp.finish();
            // After ExampleApp.finish, System.exit(0) ends the process outright.
            System.exit(0);
        });
    }

    private void initSdk() {
        try {
            NetStatusBus.getInstance().init(getApplication());
        } catch (Exception e) {
            e.printStackTrace();
        }
        DelayInitDispatcher delayInitDispatcher = new DelayInitDispatcher();
        delayInitDispatcher.addTask(new VideoCacheTask()).addTask(new GetuiTask()).start();
        Utils.init(getApplication());
        // Mirrors SplashActivity.initSdk but opens MainActivity directly; the click handler
        // finishes this screen right after.
        startActivity(new Intent(this, MainActivity.class));
    }

    private boolean isAgreeTip = true;

    @Override
    public void onBackPressed() {
    }
}
