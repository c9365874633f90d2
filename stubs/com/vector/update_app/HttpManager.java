// Plain stand-in for the UpdateAppManager library's HttpManager (not served here): the network
// access that the app hands to the update check; the app's implementation does the requests.
package com.vector.update_app;

import java.io.File;
import java.util.Map;

public interface HttpManager {
    void asyncGet(String url, Map<String, String> params, Callback callBack);

    void asyncPost(String url, Map<String, String> params, Callback callBack);

    /**
     * Downloads url into the file fileName in the directory path.
     */
    void download(String url, String path, String fileName, FileCallback callback);

    interface Callback {
        void onResponse(String result);

        void onError(String error);
    }

    interface FileCallback {
        /**
         * progress is the fraction done (0 to 1), total the size in bytes.
         */
        void onProgress(float progress, long total);

        void onResponse(File file);

        void onError(String error);
    }
}
