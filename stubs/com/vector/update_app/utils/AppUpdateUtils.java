// Plain stand-in for the UpdateAppManager library's AppUpdateUtils (not served here): hands a
// downloaded apk to the system installer.
package com.vector.update_app.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class AppUpdateUtils {
    /**
     * Opens the installer for appFile, through the app's FileProvider ("<package>.fileprovider")
     * when the manifest declares one, else by its file uri.
     */
    public static void installApp(Context context, File appFile) {
        Uri uri;
        try {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", appFile);
        } catch (IllegalArgumentException e) {
            uri = Uri.fromFile(appFile);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
