// Plain stand-in for the Flutter engine's embedding API (a host program that isn't rebuilt here): a
// plain FragmentActivity that makes an engine on create and hands it to configureFlutterEngine,
// where a subclass registers its channels. No Dart code runs; the Dart side's calls come in through
// DartExecutor.invokeMethod.
package io.flutter.embedding.android;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterFragmentActivity extends FragmentActivity {
    /**
     * The Intent extra that carries the initial route handed to the Dart side.
     */
    public static final String EXTRA_INITIAL_ROUTE = "route";

    private FlutterEngine flutterEngine;

    /**
     * A builder for an Intent that opens this activity with a new engine. Called on a subclass it
     * still targets FlutterFragmentActivity, so callers set their class on the Intent.
     */
    public static NewEngineIntentBuilder withNewEngine() {
        return new NewEngineIntentBuilder(FlutterFragmentActivity.class);
    }

    public static class NewEngineIntentBuilder {
        private final Class<? extends FlutterFragmentActivity> activityClass;
        private String initialRoute = "/";

        public NewEngineIntentBuilder(Class<? extends FlutterFragmentActivity> activityClass) {
            this.activityClass = activityClass;
        }

        public NewEngineIntentBuilder initialRoute(String initialRoute) {
            this.initialRoute = initialRoute;
            return this;
        }

        public Intent build(Context context) {
            return new Intent(context, activityClass).putExtra(EXTRA_INITIAL_ROUTE, initialRoute);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = new FlutterEngine(this);
        setContentView(new FlutterView(this));
        configureFlutterEngine(flutterEngine);
    }

    /**
     * Called once on create with this activity's engine; subclasses register their plugins here.
     */
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }

    /**
     * The engine made on create, null before.
     */
    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }
}
