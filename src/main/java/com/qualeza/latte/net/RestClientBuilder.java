package com.qualeza.latte.net;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.qualeza.latte.net.callback.IError;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.ui.loader.LoaderStyle;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 请求的建造者，各方法的调用顺序不限
 */
public final class RestClientBuilder {

    private static final MediaType JSON_TYPE = MediaType.parse("application/json;charset=UTF-8");
    private static final Map<String, Object> PARAMS = RestCreator.getParams();
    private String mUrl = null;
    private ISuccess mISuccess = null;
    private IError mIError = null;
    private boolean mRaw = false;
    private LoaderStyle mLoaderStyle = null;
    private Context mContext = null;
    private String mName = null;
    private File mFile = null;

    RestClientBuilder() {
    }

    public final RestClientBuilder url(String url) {
        this.mUrl = url;
        return this;
    }

    public final RestClientBuilder params(String key, Object value) {
        PARAMS.put(key, value);
        return this;
    }

    /**
     * The params go out as one JSON object in the body of postRaw().
     */
    public final RestClientBuilder raw() {
        this.mRaw = true;
        return this;
    }

    /**
     * 上传文件的表单字段名
     */
    public final RestClientBuilder name(String name) {
        this.mName = name;
        return this;
    }

    public final RestClientBuilder file(String file) {
        this.mFile = new File(file);
        return this;
    }

    public final RestClientBuilder success(ISuccess iSuccess) {
        this.mISuccess = iSuccess;
        return this;
    }

    public final RestClientBuilder error(IError iError) {
        this.mIError = iError;
        return this;
    }

    /**
     * Shows LatteLoader on this context while the request runs.
     */
    public final RestClientBuilder loader(Context context) {
        this.mContext = context;
        this.mLoaderStyle = LoaderStyle.CircleProgressIndicator;
        return this;
    }

    /**
     * The shared params are copied into the client and emptied here, so a request built later
     * never carries them, whether or not its callbacks clear the shared map after the call.
     */
    public final RestClient build() {
        final Map<String, Object> params = new LinkedHashMap<>(PARAMS);
        PARAMS.clear();
        // A raw body without params is an empty JSON object.
        final RequestBody body = mRaw ? RequestBody.create(JSON_TYPE, JSON.toJSONString(params)) : null;
        return new RestClient(mUrl, params, mISuccess, mIError, body, mLoaderStyle, mContext,
                mName, mFile);
    }
}
