// Plain stand-in for the Flutter engine's embedding API (a host program that isn't rebuilt here):
// the view the Dart UI would draw into, here a plain empty FrameLayout.
package io.flutter.embedding.android;

import android.content.Context;
import android.widget.FrameLayout;

public class FlutterView extends FrameLayout {
    public FlutterView(Context context) {
        super(context);
    }
}
