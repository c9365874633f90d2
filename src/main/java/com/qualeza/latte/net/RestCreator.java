package com.qualeza.latte.net;

import android.os.Handler;
import android.os.Looper;

import com.qualeza.latte.app.ConfigKeys;
import com.qualeza.latte.app.Latte;
import com.qualeza.latte.net.interceptors.TokenInterceptor;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * 创建 Retrofit 和 OkHttp，各实例只创建一次
 */
public final class RestCreator {

    /**
     * 参数容器
     */
    private static final class ParamsHolder {
        private static final Map<String, Object> PARAMS = new LinkedHashMap<>();
    }

    /**
     * The params and headers are shared by every builder; RestClientBuilder fills PARAMS and
     * build() takes them over.
     */
    public static Map<String, Object> getParams() {
        return ParamsHolder.PARAMS;
    }

    private static final class HeadersHolder {
        private static final Map<String, Object> HEADERS = new LinkedHashMap<>();
    }

    public static Map<String, Object> getHeaders() {
        return HeadersHolder.HEADERS;
    }

    /**
     * 构建全局Retrofit客户端
     */
    private static final class RetrofitHolder {
        /**
         * Retrofit needs a base URL that ends with "/". Relative paths resolve against it, so
         * "/s1/x" and "s1/x" reach the same URL, and absolute URLs are used as they are.
         */
        private static final String BASE_URL = baseUrl(Latte.getConfiguration(ConfigKeys.API_HOST));
        /**
         * Callbacks are posted to the main looper, as Retrofit does on Android; on a plain JVM it
         * would call back on the OkHttp thread.
         */
        private static final Handler MAIN = new Handler(Looper.getMainLooper());
        private static final Retrofit RETROFIT_CLIENT = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(OKHttpHolder.OK_HTTP_CLIENT)
                .callbackExecutor(MAIN::post)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();

        private static String baseUrl(String host) {
            return host.endsWith("/") ? host : host + "/";
        }
    }

    private static final class OKHttpHolder {
        private static final int TIME_OUT = 60;
        private static final OkHttpClient OK_HTTP_CLIENT = new OkHttpClient.Builder()
                .addInterceptor(new TokenInterceptor())
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Service接口
     */
    private static final class RestServiceHolder {
        private static final RestService REST_SERVICE =
                RetrofitHolder.RETROFIT_CLIENT.create(RestService.class);
    }

    public static RestService getRestService() {
        return RestServiceHolder.REST_SERVICE;
    }
}
