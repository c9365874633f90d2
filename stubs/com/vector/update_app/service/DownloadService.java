// Plain stand-in for the UpdateAppManager library's DownloadService (not served here): only its
// callback type; the download itself runs through the app's HttpManager
// (UpdateAppManager.download).
package com.vector.update_app.service;

import java.io.File;

public final class DownloadService {
    private DownloadService() {
    }

    public interface DownloadCallback {
        void onStart();

        /**
         * progress is the fraction done (0 to 1), totalSize the size in bytes.
         */
        void onProgress(float progress, long totalSize);

        void setMax(long totalSize);

        /**
         * Returns true to have the file installed.
         */
        boolean onFinish(File file);

        void onError(String msg);

        /**
         * Asked before installing; returns true when the callback installs it itself.
         */
        boolean onInstallAppAndAppOnForeground(File file);
    }
}
