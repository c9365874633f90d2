// Plain stand-in for the Flutter engine's embedding API (a host program that isn't rebuilt here):
// the messenger between Java and Dart. It keeps the method-call handler set on each channel name,
// and invokeMethod delivers a call the way the Dart side sends one.
package io.flutter.embedding.engine.dart;

import android.os.Handler;
import android.os.Looper;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

public class DartExecutor {
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();

    /**
     * Binds a channel name to its handler; null unbinds it. Used by MethodChannel.
     */
    public void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /**
     * Sends call on the named channel as the Dart side would: it is handled on the main looper by
     * the handler bound to that name, and the handler's reply goes to result. With no handler the
     * reply is notImplemented; a handler that throws replies with an error.
     */
    public void invokeMethod(String channel, MethodCall call, MethodChannel.Result result) {
        new Handler(Looper.getMainLooper()).post(() -> {
            MethodChannel.MethodCallHandler handler = handlers.get(channel);
            if (handler == null) {
                result.notImplemented();
                return;
            }
            try {
                handler.onMethodCall(call, result);
            } catch (RuntimeException e) {
                result.error("error", e.getMessage(), null);
            }
        });
    }
}
