/*
 * Routes the outcome of a Retrofit call with a String body to optional success, error, failure and
 * request-end callbacks. A 2xx body is parsed as JSON, and its "code" field chooses between
 * success and error. Both response paths end in onRequestFinish, which, when a loader style was
 * given, posts cleanup to the shared handler.
 */
package com.qualeza.latte.net.callback;

import android.os.Handler;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qualeza.latte.app.Latte;
import com.qualeza.latte.net.RestCreator;
import com.qualeza.latte.ui.loader.LatteLoader;
import com.qualeza.latte.ui.loader.LoaderStyle;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RequestCallbacks implements Callback<String> {

    private static final Handler HANDLER = Latte.getHandler();

    private final IRequest REQUEST;
    private final ISuccess SUCCESS;
    private final IFailure FAILURE;
    private final IError ERROR;
    private final LoaderStyle LOADER_STYLE;

    public RequestCallbacks(IRequest request, ISuccess success, IFailure failure,
                            IError error, LoaderStyle style) {
        this.REQUEST = request;
        this.SUCCESS = success;
        this.FAILURE = failure;
        this.ERROR = error;
        this.LOADER_STYLE = style;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // Stopped on every response, before any branch is taken.
        LatteLoader.newInstace().stopLoading();
        if (response.isSuccessful()) {
            if (call.isExecuted()) {
                if (SUCCESS != null) {
                    String body = response.body();
                    try {
                        JSONObject json = JSON.parseObject(body);
                        // getIntValue yields 0 when "code" is absent, so such a body counts as
                        // success; {"code":401,"message":"m"} gives onError(401, "m") and then
                        // onError with the parsed object.
                        int code = json.getIntValue("code");
                        if (code == 0) {
                            SUCCESS.onSuccess(body);
                        } else {
                            if (ERROR != null) {
                                ERROR.onError(code, json.getString("message"));
                                ERROR.onError(json);
                            }
                        }
                    } catch (Exception ex) {
                        // Reached when the body is null or not a JSON object, or when onSuccess
                        // itself throws; the HTTP status and raw body are reported instead.
                        ex.printStackTrace();
                        if (ERROR != null) {
                            ERROR.onError(response.code(), body);
                        }
                    }

                }
            }
        } else {
            if (ERROR != null) {
                ERROR.onError(response.code(), response.message());
            }
        }

        onRequestFinish();
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        if (FAILURE != null) {
            FAILURE.onFailure();
        } else if (ERROR != null) {
            ERROR.onError(t.hashCode(), t.getMessage());
        }
        if (REQUEST != null) {
            REQUEST.onRequestEnd();
        }
        onRequestFinish();
    }

    private void onRequestFinish() {
        if (LOADER_STYLE != null) {
            // A zero delay still queues the cleanup behind the handler's current message rather
            // than running it inline.
            HANDLER.postDelayed(new RequestFinishRunnable(), 0);
        }
    }


    private static class RequestFinishRunnable implements Runnable {
        @Override
        public void run() {
            //清除参数
            RestCreator.getParams().clear();
            RestCreator.getHeaders().clear();
            LatteLoader.newInstace().stopLoading();
        }
    }

}
