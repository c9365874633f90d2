/*
 * Opens the system settings screen for this app's notifications, choosing the intent by API level.
 */
package com.qualeza.latte.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * 通知设置
 */
public final class NotificationUtils {

    /**
     * Opens this app's notification settings; before API 26 the app details page, which holds
     * them.
     */
    public static void showNotificationsSetting(Activity activity) {
        final Intent intent;
        // From API 26 this is the notification page itself, named by the package extra; earlier it
        // is the details page, addressed by a package: uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null));
        }
        // Throws ActivityNotFoundException if no settings activity handles the intent.
        activity.startActivity(intent);
    }
}
