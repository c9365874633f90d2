/*
 * Holds one request's settings, fixed by RestClientBuilder, and sends it through the shared
 * RestService in one of three forms. These are a GET with the params as the query, a POST of a
 * prebuilt body, or a multipart upload of FILE. Each form ends in request, which shows the loader
 * when a style is set and then enqueues the call with the success and error callbacks.
 */
package com.qualeza.latte.net;

import android.content.Context;

import com.qualeza.latte.net.callback.IError;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.net.callback.RequestCallbacks;
import com.qualeza.latte.ui.loader.LatteLoader;
import com.qualeza.latte.ui.loader.LoaderStyle;

import java.io.File;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

/**
 * 网络请求的入口：RestClient.builder()...build() 后调用 get()、postRaw() 或 upload()。
 * 每个方法都返回已发出的 Call，调用方可以取消它。
 */
public final class RestClient {

    private final String URL;
    private final Map<String, Object> PARAMS;
    private final ISuccess SUCCESS;
    private final IError ERROR;
    private final RequestBody BODY;
    private final LoaderStyle LOADER_STYLE;
    private final Context CONTEXT;
    private final String NAME;
    private final File FILE;

    /**
     * Package-private, so clients are made through RestClientBuilder.build rather than by outside
     * code.
     */
    RestClient(String url, Map<String, Object> params, ISuccess success, IError error,
               RequestBody body, LoaderStyle loaderStyle, Context context, String name, File file) {
        this.URL = url;
        this.PARAMS = params;
        this.SUCCESS = success;
        this.ERROR = error;
        this.BODY = body;
        this.LOADER_STYLE = loaderStyle;
        this.CONTEXT = context;
        this.NAME = name;
        this.FILE = file;
    }

    public static RestClientBuilder builder() {
        return new RestClientBuilder();
    }

    /**
     * GET with the params as the query. A null value has no query form and is left out.
     */
    public final Call<String> get() {
        // The LinkedHashMap keeps the params' insertion order, so the query keys go out in the
        // order params() was called.
        final Map<String, Object> query = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : PARAMS.entrySet()) {
            if (entry.getValue() != null) {
                query.put(entry.getKey(), entry.getValue());
            }
        }
        return request(RestCreator.getRestService().get(URL, query));
    }

    /**
     * POST with the JSON body that raw() made from the params; without raw() the body is empty.
     */
    public final Call<String> postRaw() {
        final RequestBody body = BODY != null ? BODY
                : RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), "");
        return request(RestCreator.getRestService().postRaw(URL, body));
    }

    /**
     * Multipart POST of FILE as the form field NAME.
     */
    public final Call<String> upload() {
        // The MIME type is guessed from the file name's extension, so "a.png" gives image/png; an
        // unknown or missing extension falls back to a generic byte stream.
        String type = URLConnection.guessContentTypeFromName(FILE.getName());
        if (type == null) {
            type = "application/octet-stream";
        }
        final RequestBody requestBody = RequestBody.create(MediaType.parse(type), FILE);
        final MultipartBody.Part part =
                MultipartBody.Part.createFormData(NAME, FILE.getName(), requestBody);
        return request(RestCreator.getRestService().upload(URL, part));
    }

    private Call<String> request(Call<String> call) {
        if (LOADER_STYLE != null) {
            // The loader is shown before enqueue, so it is already on screen when the asynchronous
            // call delivers any callback.
            LatteLoader.newInstace().showLoading(CONTEXT);
        }
        call.enqueue(new RequestCallbacks(null, SUCCESS, null, ERROR, LOADER_STYLE));
        return call;
    }
}
