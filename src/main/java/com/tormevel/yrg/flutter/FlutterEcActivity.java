package com.tormevel.yrg.flutter;

import androidx.annotation.NonNull;

import io.flutter.embedding.android.FlutterFragmentActivity;
import io.flutter.embedding.engine.FlutterEngine;

/**
 * The Flutter screen that FlutterBottomActivity opens with its initial route; the pages' calls to
 * the app come in on the "flutter_app" channel of MethodChannelPlugin.
 */
public class FlutterEcActivity extends FlutterFragmentActivity {

    @Override
    public void configureFlutterEngine(@NonNull FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        MethodChannelPlugin.registerWith(this, flutterEngine);
    }
}
