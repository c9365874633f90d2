// Plain stand-in for the Flutter engine's embedding API (a host program that isn't rebuilt here): a
// method call from Dart, its name and its arguments as the codec gives them (null, a value, or a
// Map).
package io.flutter.plugin.common;

import java.util.Map;

public final class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    @SuppressWarnings("unchecked")
    public <T> T arguments() {
        return (T) arguments;
    }

    /**
     * The value under key when the arguments are a Map, null when there are none.
     */
    @SuppressWarnings("unchecked")
    public <T> T argument(String key) {
        if (arguments == null) {
            return null;
        }
        if (arguments instanceof Map) {
            return (T) ((Map<?, ?>) arguments).get(key);
        }
        throw new ClassCastException("arguments are not a Map: " + arguments.getClass().getName());
    }
}
