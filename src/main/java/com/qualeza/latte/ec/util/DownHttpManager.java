/*
 * Implements the update library's HttpManager with a single shared OkHttpClient. asyncGet and
 * asyncPost differ only in where the params go; both hand the request to enqueue. download streams
 * the body to a file, reporting progress per chunk. Every callback is posted through HANDLER,
 * because OkHttp calls back on its own threads.
 */
package com.qualeza.latte.ec.util;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.vector.update_app.HttpManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The update check's HttpManager over OkHttp. Every answer reaches the update library's callback on
 * the main thread, since its callbacks update the views.
 */
public class DownHttpManager implements HttpManager {

    /**
     * One client is shared by all calls, so OkHttp reuses its connection pool and dispatcher
     * threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * The handler is bound to the main looper; each result is posted here rather than delivered
     * from OkHttp's thread.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    /**
     * The params go into the query string.
     */
    @Override
    public void asyncGet(@NonNull String url, @NonNull Map<String, String> params, @NonNull Callback callBack) {
        // HttpUrl.get throws IllegalArgumentException for a malformed URL; that happens on the
        // caller's thread, before anything is enqueued.
        final HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // addQueryParameter encodes each key and value, so {"v": "1 2"} becomes ?v=1%202.
            builder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        enqueue(new Request.Builder().url(builder.build()).build(), callBack);
    }

    /**
     * The params go in a form body.
     */
    @Override
    public void asyncPost(@NonNull String url, @NonNull Map<String, String> params, @NonNull Callback callBack) {
        final FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // FormBody encodes the pairs as application/x-www-form-urlencoded.
            body.add(entry.getKey(), entry.getValue());
        }
        enqueue(new Request.Builder().url(url).post(body.build()).build(), callBack);
    }

    /**
     * A reply other than 2xx is an error with its status; the body is delivered as it came.
     */
    private void enqueue(Request request, final Callback callBack) {
        CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // String.valueOf turns a null exception message into the text "null", so the
                // callback never receives null.
                HANDLER.post(() -> callBack.onError(String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // The body is read in full here, off the main thread; string() also closes it. The
                // lambdas then capture only the finished text.
                final String body = response.body().string();
                if (response.isSuccessful()) {
                    HANDLER.post(() -> callBack.onResponse(body));
                } else {
                    // Non-2xx replies become, for example, "404 Not Found"; the body read above is
                    // not passed on.
                    HANDLER.post(() -> callBack.onError(response.code() + " " + response.message()));
                }
            }
        });
    }

    /**
     * Writes the file to path/fileName, reporting progress as a fraction of the length the server
     * gives (0 when it gives none).
     */
    @Override
    public void download(@NonNull String url, @NonNull String path, @NonNull String fileName, @NonNull FileCallback callback) {
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                HANDLER.post(() -> callback.onError(String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                if (!response.isSuccessful()) {
                    // The body is not going to be read, so closing the response releases its
                    // connection.
                    response.close();
                    HANDLER.post(() -> callback.onError(response.code() + " " + response.message()));
                    return;
                }
                final File dir = new File(path);
                // The result of mkdirs is not checked; if the folder is missing, the
                // FileOutputStream below throws and the catch reports it.
                dir.mkdirs();
                final File file = new File(dir, fileName);
                // try-with-resources closes the output, the input and then the body, even when the
                // copy fails.
                try (ResponseBody body = response.body();
                     InputStream in = body.byteStream();
                     OutputStream out = new FileOutputStream(file)) {
                    final long total = body.contentLength();
                    final byte[] buffer = new byte[8192];
                    long done = 0;
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        // contentLength is -1 when the server gives no length, which gives 0. With
                        // a total of 20000, the first 8192-byte chunk reports 0.4096.
                        final float progress = total > 0 ? (float) done / total : 0;
                        // A progress post is made for every chunk read, up to 8192 bytes each, so
                        // a large file queues many main-thread messages.
                        HANDLER.post(() -> callback.onProgress(progress, total));
                    }
                } catch (IOException e) {
                    // On a write or read error, onResponse is skipped by the return.
                    HANDLER.post(() -> callback.onError(String.valueOf(e.getMessage())));
                    return;
                }
                // The file is reported only after the copy loop ends and all streams are closed.
                HANDLER.post(() -> callback.onResponse(file));
            }
        });
    }
}
