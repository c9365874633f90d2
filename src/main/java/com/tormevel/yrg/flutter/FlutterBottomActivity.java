/*
 * Builds a JSON start route for the Flutter screen and launches FlutterEcActivity with a new
 * engine, then finishes itself. The route carries several values: the page path, its parameters, a
 * Bearer token built from the stored user, and the user's member info parsed from JSON. It also
 * carries a base URI and the stored systemItem preference, parsed as JSON. ARouter injection has
 * to fill page and param before the map is built.
 */
package com.tormevel.yrg.flutter;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qualeza.latte.database.DataBaseUtil;
import com.qualeza.latte.database.UserProfile;
import com.qualeza.latte.util.storage.LattePreference;

import java.util.HashMap;

import qiu.niorgai.StatusBarCompat;

@Route(path = "/appmodule/flutter")
public class FlutterBottomActivity extends AppCompatActivity {
    private static final int RESULT_BACK = 1000;

    ///flutter模块相关
    String page;
    HashMap<String, Object> param;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait on every API level except 26.
        if (Build.VERSION.SDK_INT!=Build.VERSION_CODES.O){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Must run before page and param are read below; until it runs, both hold their defaults.
        ARouter.getInstance().inject(this);
        StatusBarCompat.translucentStatusBar(this,true);
        UserProfile user = DataBaseUtil.getUserInfo();
        HashMap<String,Object> map = new HashMap<>();
        JSONObject jsonObject=JSON.parseObject(user.getMemberInfo());
        map.put("path", page);
        // A missing param becomes an empty map, so the Flutter side always receives a data object.
        map.put("data",param==null?new HashMap<>():param);
        map.put("token", "Bearer " + user.getAccessToken());
        map.put("memberInfo", jsonObject);
        map.put("baseuri", "https://api.shop.example");
        map.put("systemItem", JSON.parseObject(LattePreference.getAppPreference().getString("systemItem","")));
        // The whole map is serialised into the initial route string, which the Flutter engine
        // receives when it starts.
        String initialRoute = JSON.toJSONString(map);
        Intent intent = FlutterEcActivity.withNewEngine().initialRoute(initialRoute).build(this);
        intent.setClass(this,FlutterEcActivity.class);
        startActivity(intent);
        // Finishing here keeps this launcher screen out of the back stack once FlutterEcActivity
        // is open.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results returned to this activity are only logged.
        Log.d("hjb", "onActivityResult: requestCode = "+requestCode+"---resultCode = "+resultCode);
    }
}
