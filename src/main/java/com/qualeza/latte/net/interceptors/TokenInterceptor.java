/*
 * Adds credentials and client metadata to every outgoing OkHttp request before passing it down the
 * chain. The bearer token comes from the first stored user profile. App and device fields are
 * filled only when a stored preference flag is set, and otherwise stay empty strings. Both
 * Authorization and auth-key headers are always attached. The six metadata values then go into GET
 * query strings, or are merged into POST bodies according to the body type: form, multipart or
 * other text.
 */
package com.qualeza.latte.net.interceptors;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.qualeza.latte.database.DatabaseManager;
import com.qualeza.latte.database.UserProfile;
import com.qualeza.latte.greendao.UserProfileDao;
import com.qualeza.latte.util.UidUtils;
import com.qualeza.latte.util.log.LatteLogger;
import com.qualeza.latte.util.storage.LattePreference;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class TokenInterceptor extends BaseInterceptor {

    /**
     * Serialises a body into an okio Buffer and decodes it as UTF-8. A null body gives "", and an
     * IOException gives a fixed marker text. In the form branch the result becomes part of the
     * body actually sent, not just the log text.
     */
    private static String bodyToString(final RequestBody request) {
        try {
            final Buffer buffer = new Buffer();
            if (request != null)
                request.writeTo(buffer);
            else
                return "";
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "did not work";
        }
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // Defaults keep the headers and parameters present, with empty values, when any lookup
        // below fails or is skipped.
        String tokenString = "";
        String appName = "";
        String appVersion = "";
        String mSystemType = "android";
        String mSystemVersion = "";
        String mDeviceId = "";
        String mDeviceModel = "";

        // Exceptions here are swallowed so the request still proceeds; values assigned before the
        // failure are kept.
        try {
            UserProfileDao userDao = DatabaseManager.getInstance().getDao();
            if (userDao != null) {
                List<UserProfile> data = userDao.loadAll();
                // With no stored profile the token stays empty, so the headers are sent as "Bearer
                // " with nothing after it.
                if (data.size() > 0) {
                    UserProfile userProfile = data.get(0);
                    tokenString = userProfile.getAccessToken();
                }
            }
            if (LattePreference.getAppFlag("tip_argee")) {
                mSystemVersion = DeviceUtils.getSDKVersionName();
                mDeviceId = UidUtils.getUniquePsuedoID();
                mDeviceModel = DeviceUtils.getModel();
                appName = AppUtils.getAppName();
                appVersion = AppUtils.getAppVersionName();
            }

        } catch (Exception e) {
            e.printStackTrace();
            // app name is only kept together with the app version
            appName = "";
        }
        Request originalRequest = chain.request();
        // addHeader appends, so a header of the same name already on the request is sent twice
        // rather than replaced.
        Request.Builder builder = originalRequest.newBuilder()
                .addHeader("Authorization", "Bearer " + tokenString)
                .addHeader("merchant", "wzg")
                .addHeader("auth-key", "Bearer " + tokenString);
        final Request request = builder.build();
        final String method = request.method();
        Request newRequest = request;
        // Only GET and POST are modified; other methods pass on with just the added headers.
        if ("GET".equals(method)) {
            // addQueryParameter appends and encodes each value, so a parameter already in the URL
            // gains a second occurrence.
            final HttpUrl.Builder newBuilder = request
                    .url()
                    .newBuilder()
                    .addQueryParameter("appName", appName)
                    .addQueryParameter("appVersion", appVersion)
                    .addQueryParameter("systemType", mSystemType)
                    .addQueryParameter("systemVersion", mSystemVersion)
                    .addQueryParameter("deviceId", mDeviceId)
                    .addQueryParameter("deviceModel", mDeviceModel);
            final HttpUrl url = newBuilder.build();
            newRequest = newRequest.newBuilder().url(url).build();
            LatteLogger.d("URL  GET", url.toString());
        } else if ("POST".equals(method)) {
            final RequestBody requestBody = request.body();
            // The form is rebuilt as a raw string: the old encoded form, then "&" if it was
            // non-empty, then the encoded new pairs. For example, "a=1" becomes
            // "a=1&appName=...&deviceModel=...", and an empty form gets no leading "&".
            if (requestBody instanceof FormBody) {
                FormBody.Builder formBuilder = new FormBody.Builder();
                //添加一些公共的表单键值对参数
                formBuilder.add("appName", appName)
                        .add("appVersion", appVersion)
                        .add("systemType", mSystemType)
                        .add("systemVersion", mSystemVersion)
                        .add("deviceId", mDeviceId)
                        .add("deviceModel", mDeviceModel);

                final Request.Builder requestBuilder = newRequest.newBuilder();
                FormBody addedForm = formBuilder.build();
                String oldParamsJson = bodyToString(requestBody);
                String newParamsJson = bodyToString(addedForm);
                String resultParams = oldParamsJson
                        + (oldParamsJson.length() > 0 ? "&" : "")
                        + newParamsJson;
                LatteLogger.d("URL POST FORM", newRequest.url().toString() + "?" + resultParams);
                // The content type is set explicitly, because the body is plain text rather than a
                // FormBody.
                newRequest = requestBuilder.post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=UTF-8"), resultParams)).build();
            } else if (requestBody instanceof MultipartBody) {
                List<MultipartBody.Part> parts = ((MultipartBody) requestBody).parts();
                // Original parts are copied in their order, and the six metadata parts follow
                // them, with the type forced to multipart/form-data.
                MultipartBody.Builder newMultipartBody = new MultipartBody.Builder();
                newMultipartBody.setType(MultipartBody.FORM);

                RequestBody appNamePart = RequestBody.create(MediaType.parse("text/plain"), appName);
                RequestBody appVersionPart = RequestBody.create(MediaType.parse("text/plain"), appVersion);
                RequestBody systemTypePart = RequestBody.create(MediaType.parse("text/plain"), mSystemType);
                RequestBody systemVersionPart = RequestBody.create(MediaType.parse("text/plain"), mSystemVersion);
                RequestBody deviceIdPart = RequestBody.create(MediaType.parse("text/plain"), mDeviceId);
                RequestBody deviceModelPart = RequestBody.create(MediaType.parse("text/plain"), mDeviceModel);

                String oldParamsJson = "";
                for (int i = 0, size = parts.size(); i < size; i++) {
                    newMultipartBody.addPart(parts.get(i));
                    // Each part body is serialised here only to build the log text.
                    oldParamsJson += bodyToString(parts.get(i).body()) + "\n";
                }
                oldParamsJson += bodyToString(appNamePart) + "\n";
                oldParamsJson += bodyToString(appVersionPart) + "\n";
                oldParamsJson += bodyToString(systemTypePart) + "\n";
                newMultipartBody.addPart(appNamePart);
                newMultipartBody.addPart(appVersionPart);
                newMultipartBody.addPart(systemTypePart);
                newMultipartBody.addPart(systemVersionPart);
                newMultipartBody.addPart(deviceIdPart);
                newMultipartBody.addPart(deviceModelPart);
                newRequest = request.newBuilder().post(newMultipartBody.build()).build();
                LatteLogger.d("URL POST MultipartBody", newRequest.url().toString() + "?" + oldParamsJson);
            } else {
                // Any other body, such as JSON, is read as UTF-8 text and parsed as a JSON object
                // into a map.
                final Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);
                String oldParamsJson = buffer.readUtf8();
                if (!TextUtils.isEmpty(oldParamsJson)) {
                    Map<String, Object> paramsMap = JSON.parseObject(oldParamsJson, Map.class);
                    // put overwrites keys the client already sent; for example {"id":5} becomes
                    // {"id":5,"appName":...,"deviceModel":...}.
                    paramsMap.put("appName", appName);
                    paramsMap.put("appVersion", appVersion);
                    paramsMap.put("systemType", mSystemType);
                    paramsMap.put("systemVersion", mSystemVersion);
                    paramsMap.put("systemVersion", mSystemVersion);
                    paramsMap.put("deviceId", mDeviceId);
                    paramsMap.put("deviceModel", mDeviceModel);
                    String finalParamsJson = JSON.toJSONString(paramsMap);
                    oldParamsJson = finalParamsJson;
                    LatteLogger.d("URL POST JSON", newRequest.url().toString() + "?" + oldParamsJson);
                }
                // An empty original body is sent as an empty body with a JSON content type,
                // without the metadata.
                RequestBody newRequestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), oldParamsJson);
                newRequest = newRequest.newBuilder().post(newRequestBody).build();
            }
        }
        // The rebuilt request continues down the chain.
        return chain.proceed(newRequest);
    }
}
