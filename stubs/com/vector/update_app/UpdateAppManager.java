// Plain stand-in for the UpdateAppManager library (not served here): checks for an update through
// the app's HttpManager, lets the app's UpdateCallback parse the reply and show its own dialog, and
// downloads the apk into the cache through the same HttpManager. It has no dialog or service of its
// own.
package com.vector.update_app;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vector.update_app.service.DownloadService;
import com.vector.update_app.utils.AppUpdateUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class UpdateAppManager {
    private final Activity activity;
    private final HttpManager httpManager;
    private final String updateUrl;
    private final boolean post;
    private final Map<String, String> params;
    private UpdateAppBean updateApp;

    private UpdateAppManager(Builder builder) {
        activity = builder.activity;
        httpManager = builder.httpManager;
        updateUrl = builder.updateUrl;
        post = builder.post;
        params = builder.params;
    }

    /**
     * onBefore, then a GET (or POST, per setPost) of the update url with the params; on the reply
     * onAfter, parseJson, and hasNewApp when the bean says "Yes", else noNewApp. A failed request
     * or parse gives onAfter and noNewApp with the error. The callbacks run on the main thread.
     */
    public void checkNewApp(final UpdateCallback callback) {
        callback.onBefore();
        HttpManager.Callback reply = new HttpManager.Callback() {
            @Override
            public void onResponse(String result) {
                onMain(() -> {
                    callback.onAfter();
                    UpdateAppBean bean;
                    try {
                        bean = callback.parseJson(result);
                    } catch (RuntimeException e) {
                        callback.noNewApp(String.valueOf(e.getMessage()));
                        return;
                    }
                    if (bean != null && bean.isUpdate()) {
                        updateApp = bean;
                        callback.hasNewApp(bean, UpdateAppManager.this);
                    } else {
                        callback.noNewApp("没有新版本");
                    }
                });
            }

            @Override
            public void onError(String error) {
                onMain(() -> {
                    callback.onAfter();
                    callback.noNewApp(error);
                });
            }
        };
        if (post) {
            httpManager.asyncPost(updateUrl, params, reply);
        } else {
            httpManager.asyncGet(updateUrl, params, reply);
        }
    }

    /**
     * Downloads the apk url of the update found by checkNewApp into the cache directory "update",
     * reporting to callback on the main thread. When onFinish returns true the apk is installed,
     * unless onInstallAppAndAppOnForeground says the callback did it.
     */
    public void download(final DownloadService.DownloadCallback callback) {
        if (updateApp == null || updateApp.getApkFileUrl() == null) {
            callback.onError("no update to download");
            return;
        }
        String url = updateApp.getApkFileUrl();
        File dir = new File(activity.getCacheDir(), "update");
        dir.mkdirs();
        String fileName = url.replaceAll("[?#].*", "");
        fileName = fileName.substring(fileName.lastIndexOf('/') + 1);
        if (!fileName.endsWith(".apk")) {
            fileName = "update_" + updateApp.getNewVersion() + ".apk";
        }
        callback.onStart();
        httpManager.download(url, dir.getPath(), fileName, new HttpManager.FileCallback() {
            private long max = -1;

            @Override
            public void onProgress(float progress, long total) {
                onMain(() -> {
                    if (total != max) {
                        max = total;
                        callback.setMax(total);
                    }
                    callback.onProgress(progress, total);
                });
            }

            @Override
            public void onResponse(File file) {
                onMain(() -> {
                    if (callback.onFinish(file) && !callback.onInstallAppAndAppOnForeground(file)) {
                        AppUpdateUtils.installApp(activity, file);
                    }
                });
            }

            @Override
            public void onError(String error) {
                onMain(() -> callback.onError(error));
            }
        });
    }

    private static void onMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    public static class Builder {
        private Activity activity;
        private HttpManager httpManager;
        private String updateUrl;
        private boolean post;
        private Map<String, String> params = new HashMap<>();

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder setPost(boolean post) {
            this.post = post;
            return this;
        }

        public Builder setParams(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public UpdateAppManager build() {
            if (activity == null || httpManager == null || updateUrl == null) {
                throw new IllegalStateException("activity, http manager and update url must be set");
            }
            return new UpdateAppManager(this);
        }
    }
}
