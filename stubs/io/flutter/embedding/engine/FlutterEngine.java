// Plain stand-in for the Flutter engine's embedding API (a host program that isn't rebuilt here):
// an engine that runs no Dart code and only holds the messenger its channels are bound to.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();

    public FlutterEngine(Context context) {
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }
}
